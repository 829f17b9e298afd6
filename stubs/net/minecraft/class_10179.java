// Stand-in for Minecraft's EntityConversionContext and its Finalizer.
package net.minecraft;

public final class class_10179 {
	public interface class_10180<T> {
	}
}

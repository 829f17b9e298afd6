// Stand-in for Minecraft 1.21.11's EnvironmentAttributes.
package net.minecraft;

public final class class_12206<T> {
	public static final class_12206<Boolean> field_63755 = new class_12206<>();
	public static final class_12206<Boolean> field_63759 = new class_12206<>();
}

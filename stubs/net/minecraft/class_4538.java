// Stand-in for Minecraft's WorldView.
package net.minecraft;

public interface class_4538 {
	class_12204 method_75598();
}

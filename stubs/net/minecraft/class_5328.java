// Stand-in for Minecraft's ItemUsage.
package net.minecraft;

public final class class_5328 {
	/**
	 * Leftover output is discarded, unlike Minecraft.
	 */
	public static class_1799 method_30012(class_1799 input, class_1657 player, class_1799 output) {
		if (player.method_56992()) {
			return input;
		}
		input.method_7934(1);
		return input.method_7960() ? output : input;
	}
}

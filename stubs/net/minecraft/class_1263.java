// Stand-in for Minecraft's Inventory.
package net.minecraft;

import java.util.Arrays;

public class class_1263 {
	private final class_1799[] stacks;
	private final class_1703 handler;

	public class_1263(int size, class_1703 handler) {
		this.stacks = new class_1799[size];
		Arrays.fill(this.stacks, class_1799.field_8037);
		this.handler = handler;
	}

	public class_1799 method_5438(int slot) {
		return stacks[slot];
	}

	public void method_5447(int slot, class_1799 stack) {
		stacks[slot] = stack;
		if (handler != null) {
			handler.method_7609(this);
		}
	}
}

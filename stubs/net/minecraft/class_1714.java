// Stand-in for Minecraft's CraftingScreenHandler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1714 extends class_1703 {
	private final List<class_1735> inputSlots = new ArrayList<>();
	private final class_1735 outputSlot = new class_1735(new class_1263(1, null), 0);

	public class_1714() {
		class_1263 grid = new class_1263(9, this);
		for (int slot = 0; slot < 9; slot++) {
			inputSlots.add(new class_1735(grid, slot));
		}
	}

	public List<class_1735> method_61628() {
		return inputSlots;
	}

	public class_1735 method_61627() {
		return outputSlot;
	}

	/**
	 * Always clears the output instead of matching a recipe like Minecraft.
	 */
	@Override
	public void method_7609(class_1263 inventory) {
		outputSlot.method_53512(class_1799.field_8037);
	}
}

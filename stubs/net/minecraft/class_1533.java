// Stand-in for Minecraft's ItemFrameEntity.
package net.minecraft;

public class class_1533 extends class_1297 {
	private class_1799 heldStack = class_1799.field_8037;
	private boolean field_22476;

	public class_1533(class_1937 world) {
		super(world);
	}

	public class_1799 method_6940() {
		return heldStack;
	}

	/**
	 * An already held item is not rotated here, unlike Minecraft.
	 */
	public class_1269 method_5688(class_1657 player, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		if (field_22476) {
			return class_1269.field_5811;
		}
		if (heldStack.method_7960() && !stack.method_7960()) {
			heldStack = new class_1799(stack.method_7909());
			if (!player.method_56992()) {
				stack.method_7934(1);
			}
		}
		return class_1269.field_5812;
	}

	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		if (field_22476 && !source.method_5530()) {
			return false;
		}
		method_6889(world, source.method_5529());
		method_31472();
		return true;
	}

	public void method_6889(class_3218 world, class_1297 breaker) {
		if (!heldStack.method_7960()) {
			world.method_8649(new class_1542(world, x, y, z, heldStack));
		}
	}

	/**
	 * Empty: no frame data is saved or loaded, unlike Minecraft.
	 */
	public void method_5652(class_11372 view) {
	}

	public void method_5749(class_11368 view) {
	}
}

// Stand-in for Minecraft's VillagerEntity.
package net.minecraft;

public class class_1646 extends class_1308 {
	public class_1646(class_1937 world) {
		super(world);
	}

	@Override
	public void method_6078(class_1282 source) {
		super.method_6078(source);
	}

	/**
	 * Always turns into a witch, ignoring difficulty.
	 */
	public void method_5800(class_3218 world, class_1538 lightning) {
		method_63631(class_1299.field_6145, null, class_3730.field_16468, null);
	}
}

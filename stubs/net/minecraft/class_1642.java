// Stand-in for Minecraft's ZombieEntity.
package net.minecraft;

public class class_1642 extends class_1308 {
	public class_1642(class_1937 world) {
		super(world);
	}

	/**
	 * Always converts villagers, ignoring difficulty, unlike Minecraft.
	 */
	@Override
	public boolean method_5874(class_3218 world, class_1309 other) {
		if (other instanceof class_1646 villager && villager.method_63631(class_1299.field_6054, null, class_3730.field_16468, null) != null) {
			return false;
		}
		return super.method_5874(world, other);
	}
}

// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
	public class_1309(class_1937 world) {
		super(world);
	}

	/**
	 * Only calls the attacker's kill hook here.
	 */
	public void method_6078(class_1282 source) {
		if (source.method_5529() != null) {
			source.method_5529().method_5874((class_3218) method_73183(), this);
		}
	}
}

// Stand-in for Minecraft's WitchEntity.
package net.minecraft;

public class class_1640 extends class_1308 {
	public class_1640(class_1937 world) {
		super(world);
	}
}

// Stand-in for Minecraft's LavaFluid.
package net.minecraft;

public class class_3616 extends class_3609 {
	@Override
	public int method_15789(class_4538 world) {
		return world.method_75598().method_75694(class_12206.field_63759) ? 10 : 30;
	}
}

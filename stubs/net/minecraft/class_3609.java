// Stand-in for Minecraft's FlowableFluid, with water's tick rate.
package net.minecraft;

public class class_3609 extends class_3611 {
	/**
	 * Only flows downward, not sideways like Minecraft.
	 */
	public void method_15778(class_3218 world, class_2338 pos, class_2680 blockState, class_3610 state) {
		class_2338 below = pos.method_10074();
		if (world.method_8316(below).method_15772() == null) {
			world.fluids.put(below, this);
			world.method_64312(below, this, method_15789(world));
		}
	}

	@Override
	public int method_15789(class_4538 world) {
		return 5;
	}
}

// Stand-in for Minecraft's BlockItem.
package net.minecraft;

public class class_1747 extends class_1792 {
	public boolean method_7708(class_1750 context, class_2680 state) {
		return context.method_8045().method_8652(context.method_8037(), state, 11);
	}
}

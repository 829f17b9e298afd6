// Stand-in for Minecraft's MobEntity.
package net.minecraft;

public class class_1308 extends class_1309 {
	public class_1308(class_1937 world) {
		super(world);
	}

	/**
	 * Ignores context and finalizer and never returns null, unlike Minecraft.
	 */
	public <T extends class_1308> T method_63631(class_1299<T> type, class_10179 context, class_3730 reason, class_10179.class_10180<T> finalizer) {
		T mob = type.factory().apply(method_73183());
		((class_3218) method_73183()).method_8649(mob);
		this.method_31472();
		return mob;
	}
}

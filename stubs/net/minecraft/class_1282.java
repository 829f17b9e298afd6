// Stand-in for Minecraft's DamageSource.
package net.minecraft;

/**
 * Omits DamageSource's damage type.
 */
public record class_1282(class_1297 method_5529) {
	public boolean method_5530() {
		return method_5529 instanceof class_1657 player && player.method_56992();
	}
}

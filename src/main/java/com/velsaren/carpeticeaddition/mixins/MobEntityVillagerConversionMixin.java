/*
 * Wraps two calls inside method_63631 so a class_1646 that implements VillagerEventState and
 * reports an active conversion records the outcome: whether the world accepted a spawned
 * class_1641 or class_1640, and that the source mob was discarded. Each wrapper makes the original
 * call first and returns its result unchanged.
 */
package com.velsaren.carpeticeaddition.mixins;

import com.velsaren.carpeticeaddition.villagerevents.VillagerEventState;
import com.velsaren.carpeticeaddition.villagerevents.VillagerEventsCompatibility;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1640;
import net.minecraft.class_1641;
import net.minecraft.class_1646;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1308.class)
public abstract class MobEntityVillagerConversionMixin {
	@Redirect(
		method = "method_63631(Lnet/minecraft/class_1299;Lnet/minecraft/class_10179;Lnet/minecraft/class_3730;Lnet/minecraft/class_10179$class_10180;)Lnet/minecraft/class_1308;",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_3218;method_8649(Lnet/minecraft/class_1297;)Z"
		)
	)
	private boolean carpetIceAddition$observeVillagerSpawn(class_3218 world, class_1297 target) {
		// The spawn runs before any check, so the entity is added whether or not recording
		// applies.
		boolean accepted = world.method_8649(target);
		try {
			// Going through Object lets the mixin test for types the mixin class is not declared
			// as.
			Object self = this;
			if (self instanceof class_1646 && self instanceof VillagerEventState state && state.carpetIceAddition$conversionActive()
				&& (target instanceof class_1641 || target instanceof class_1640)) {
				state.carpetIceAddition$recordConversionSpawn(accepted);
			}
		} catch (Throwable error) {
			// Recording errors are reported under a tag and swallowed, leaving the completed spawn
			// and its result in place.
			VillagerEventsCompatibility.report("conversion_spawn", error);
		}
		return accepted;
	}

	@Redirect(
		method = "method_63631(Lnet/minecraft/class_1299;Lnet/minecraft/class_10179;Lnet/minecraft/class_3730;Lnet/minecraft/class_10179$class_10180;)Lnet/minecraft/class_1308;",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_1308;method_31472()V"
		)
	)
	private void carpetIceAddition$observeVillagerDiscard(class_1308 source) {
		// The discard happens first, so it takes effect even when recording then fails.
		source.method_31472();
		try {
			Object self = this;
			if (self instanceof class_1646 && self instanceof VillagerEventState state && state.carpetIceAddition$conversionActive()) {
				state.carpetIceAddition$recordConversionDiscard();
			}
		} catch (Throwable error) {
			VillagerEventsCompatibility.report("conversion_discard", error);
		}
	}
}

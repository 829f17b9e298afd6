/*
 * Cancels the fluid tick at its start for the fluids the code groups as water while waterFrozen is
 * set, and for those grouped as lava while lavaFrozen is set; other fluids and settings fall
 * through to the normal tick.
 */
package com.velsaren.carpeticeaddition.mixins;

import com.velsaren.carpeticeaddition.settings.CarpetIceAdditionFluidSettings;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3609.class)
public abstract class FlowableFluidFreezeMixin {
	@Inject(
		method = "method_15778(Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_3610;)V",
		at = @At("HEAD"),
		cancellable = true
	)
	private void carpetIceAddition$freezeFluidTick(class_3218 world, class_2338 pos, class_2680 blockState, class_3610 state, CallbackInfo ci) {
		class_3611 self = (class_3611) (Object) this;
		// Each group holds two fluid instances, so either instance counts as the same kind.
		boolean isWater = self == class_3612.field_15910 || self == class_3612.field_15909;
		boolean isLava = self == class_3612.field_15908 || self == class_3612.field_15907;
		boolean shouldFreeze = (isWater && CarpetIceAdditionFluidSettings.waterFrozen) || (isLava && CarpetIceAdditionFluidSettings.lavaFrozen);

		if (!shouldFreeze) {
			return;
		}

		// The fluid is read back from the world rather than taken from this instance, so a
		// position that no longer holds this group gets no new tick.
		class_3611 currentFluid = world.method_8316(pos).method_15772();
		boolean stillTarget = (isWater && (currentFluid == class_3612.field_15910 || currentFluid == class_3612.field_15909))
			|| (isLava && (currentFluid == class_3612.field_15908 || currentFluid == class_3612.field_15907));

		// Reschedule the tick so the frozen fluid resumes once the rule is turned off
		if (stillTarget) {
			// If the call reaches the lava tick-rate hook, that hook returns early while
			// lavaFrozen is set, so the normal delay applies.
			world.method_64312(pos, currentFluid, currentFluid.method_15789(world));
		}

		ci.cancel();
	}
}

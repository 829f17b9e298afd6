/*
 * Replaces the delay method_15789 returns for the fluids field_15908 and field_15907 with
 * FluidTickDelayUtil.getLavaDelay, fed by the lavaDelay setting and a world lookup of
 * class_12206.field_63759; other fluids keep the normal delay.
 */
package com.velsaren.carpeticeaddition.mixins;

import com.velsaren.carpeticeaddition.rules.FluidTickDelayUtil;
import com.velsaren.carpeticeaddition.settings.CarpetIceAdditionFluidSettings;

import net.minecraft.class_12206;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3616;
import net.minecraft.class_4538;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3616.class)
public abstract class LavaFluidTickRateMixin {
	@Inject(
		method = "method_15789(Lnet/minecraft/class_4538;)I",
		at = @At("HEAD"),
		cancellable = true
	)
	private void carpetIceAddition$lavaTickRate(class_4538 world, CallbackInfoReturnable<Integer> cir) {
		class_3611 self = (class_3611) (Object) this;
		if (self != class_3612.field_15908 && self != class_3612.field_15907) {
			return;
		}

		// While lavaFrozen is set the normal delay is kept, and the freeze hook reschedules frozen
		// lava with it.
		if (CarpetIceAdditionFluidSettings.lavaFrozen) {
			return;
		}

		Boolean fastLava = world.method_75598().method_75694(class_12206.field_63759);
		// A null lookup result counts as false.
		boolean ultrawarm = fastLava != null && fastLava;
		cir.setReturnValue(FluidTickDelayUtil.getLavaDelay(CarpetIceAdditionFluidSettings.lavaDelay, ultrawarm));
	}
}

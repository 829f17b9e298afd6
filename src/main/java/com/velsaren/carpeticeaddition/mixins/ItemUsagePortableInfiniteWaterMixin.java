/*
 * At the start of the stack-exchange helper, outside creative mode and with portableInfiniteWater
 * on, returns the input stack unchanged when a field_8705 stack would be swapped for field_8550
 * while both hands hold field_8705.
 */
package com.velsaren.carpeticeaddition.mixins;

import com.velsaren.carpeticeaddition.settings.CarpetIceAdditionSettings;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_5328;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5328.class)
public abstract class ItemUsagePortableInfiniteWaterMixin {
	@Inject(
		method = "method_30012(Lnet/minecraft/class_1799;Lnet/minecraft/class_1657;Lnet/minecraft/class_1799;)Lnet/minecraft/class_1799;",
		at = @At("HEAD"),
		cancellable = true
	)
	private static void carpetIceAddition$keepVanillaWaterBucket(class_1799 inputStack, class_1657 player, class_1799 replacementStack, CallbackInfoReturnable<class_1799> cir) {
		// Creative players and a disabled rule fall straight through to the normal exchange.
		if (!CarpetIceAdditionSettings.portableInfiniteWater || player.method_56992()) {
			return;
		}

		// Water buckets in both hands never turn into empty buckets
		class_1799 mainHandStack = player.method_6047();
		class_1799 offHandStack = player.method_6079();
		if (inputStack.method_7909() == class_1802.field_8705
			&& replacementStack.method_7909() == class_1802.field_8550
			&& mainHandStack.method_7909() == class_1802.field_8705
			&& offHandStack.method_7909() == class_1802.field_8705) {
			// The identity test requires the input to be the very stack held in a hand, not an
			// equal copy; otherwise the normal exchange runs.
			if (inputStack == mainHandStack || inputStack == offHandStack) {
				cir.setReturnValue(inputStack);
			}
		}
	}
}

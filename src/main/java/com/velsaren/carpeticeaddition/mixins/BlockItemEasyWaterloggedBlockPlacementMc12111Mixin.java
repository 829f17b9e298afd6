/*
 * Hands the placement context from the start of method_7708 to a later argument hook through a
 * per-thread slot, because the hook that rewrites the block state passed to the world's
 * method_8652 call receives only that state. The state is changed only when
 * easyWaterloggedBlockPlacement is on, a context was cached, the class_12206.field_63755 check on
 * the context's world and position is false, the player's off-hand item matches
 * class_1802.field_8705, and the state has property class_2741.field_12508, which is then set to
 * true.
 */
package com.velsaren.carpeticeaddition.mixins;

import com.velsaren.carpeticeaddition.CarpetIceAdditionMod;
import com.velsaren.carpeticeaddition.settings.CarpetIceAdditionSettings;

import net.minecraft.class_12206;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1802;
import net.minecraft.class_2680;
import net.minecraft.class_2741;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1747.class)
public abstract class BlockItemEasyWaterloggedBlockPlacementMc12111Mixin {
	/**
	 * A ThreadLocal keeps placements on separate threads from reading each other's context.
	 */
	@Unique
	private static final ThreadLocal<class_1750> CARPET_ICE_ADDITION$PLACEMENT_CONTEXT = new ThreadLocal<>();

	@Inject(method = "method_7708(Lnet/minecraft/class_1750;Lnet/minecraft/class_2680;)Z", at = @At("HEAD"))
	private void carpetIceAddition$cachePlacementContext(class_1750 context, class_2680 state, CallbackInfoReturnable<Boolean> cir) {
		CARPET_ICE_ADDITION$PLACEMENT_CONTEXT.set(context);
	}

	@ModifyArg(
			method = "method_7708(Lnet/minecraft/class_1750;Lnet/minecraft/class_2680;)Z",
			at = @At(
				value = "INVOKE",
				target = "Lnet/minecraft/class_1937;method_8652(Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;I)Z"
			),
			index = 1
	)
	private class_2680 carpetIceAddition$enableWaterlogging(class_2680 state) {
		try {
			if (!CarpetIceAdditionSettings.easyWaterloggedBlockPlacement) {
				return state;
			}

			class_1750 context = CARPET_ICE_ADDITION$PLACEMENT_CONTEXT.get();
			if (context == null) {
				return state;
			}

			if (context.method_8045().method_75728().method_75697(class_12206.field_63755, context.method_8037())) {
				return state;
			}

			class_1657 player = context.method_8036();
			if (player == null || !player.method_6079().method_31574(class_1802.field_8705)) {
				return state;
			}

			if (!state.method_28498(class_2741.field_12508)) {
				return state;
			}

			return state.method_11657(class_2741.field_12508, true);
		} catch (Throwable throwable) {
			// On any failure the rule is reported by name and the unchanged state is placed.
			CarpetIceAdditionMod.reportFeatureCompatibilityIssue("easyWaterloggedBlockPlacement", throwable);
			return state;
		} finally {
			// Clearing here means a second method_8652 call within the same method_7708 run finds
			// no context and keeps its state.
			CARPET_ICE_ADDITION$PLACEMENT_CONTEXT.remove();
		}
	}

	@Inject(method = "method_7708(Lnet/minecraft/class_1750;Lnet/minecraft/class_2680;)Z", at = @At("RETURN"))
	private void carpetIceAddition$clearPlacementContext(class_1750 context, class_2680 state, CallbackInfoReturnable<Boolean> cir) {
		// Clearing again at return covers runs that never reach method_8652.
		CARPET_ICE_ADDITION$PLACEMENT_CONTEXT.remove();
	}
}

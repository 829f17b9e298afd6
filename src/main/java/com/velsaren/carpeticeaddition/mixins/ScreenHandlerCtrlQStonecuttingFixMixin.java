/*
 * Injects at the head of class_1703's method_30010 and, when the setting is on, replaces the
 * handling of one specific click with its own loop. That click is a class_1713.field_7795 action
 * with button 1 on slot index 1, in a class_3971 handler, while method_34255 returns an empty
 * stack. For it, the code repeatedly takes the slot's stack via method_32753, passes each result
 * to the player's method_7328, and then cancels the original method.
 */
package com.velsaren.carpeticeaddition.mixins;

import com.velsaren.carpeticeaddition.settings.CarpetIceAdditionLowVersionSettings;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_3971;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1703.class)
public abstract class ScreenHandlerCtrlQStonecuttingFixMixin {
    @Shadow
    @Final
    public class_2371<class_1735> field_7761;

    @Shadow
    public abstract class_1799 method_34255();

    @Inject(method = "method_30010(IILnet/minecraft/class_1713;Lnet/minecraft/class_1657;)V", at = @At("HEAD"), cancellable = true)
    private void carpetIceAddition$ctrlQStonecuttingFix(
        int slotIndex,
        int button,
        class_1713 actionType,
        class_1657 player,
        CallbackInfo ci
    ) {
        // Returns early when the player's world reports method_8608 as true, so the replacement
        // runs only where it is false and the original method proceeds unchanged.
        if (player.method_37908().method_8608()) {
            return;
        }

        if (!CarpetIceAdditionLowVersionSettings.ctrlQStonecuttingFix) {
            return;
        }
        // All three values must match; any other action, button or slot falls through to the
        // unmodified method.
        if (actionType != class_1713.field_7795 || button != 1 || slotIndex != 1) {
            return;
        }
        // The cast to Object is needed because Java rejects an instanceof test between this mixin
        // class and the unrelated class_3971.
        if (!method_34255().method_7960() || !((Object) this instanceof class_3971)) {
            return;
        }

        class_1735 slot = field_7761.get(slotIndex);
        // The count is read once here and reused as the amount for every method_32753 call in the
        // loop.
        int stackCount = slot.method_7677().method_7947();
        class_1799 itemStack = slot.method_32753(stackCount, Integer.MAX_VALUE, player);
        player.method_7328(itemStack, true);
        // Keep dropping results while the output slot still yields the same item.
        while (!itemStack.method_7960() && class_1799.method_7984(slot.method_7677(), itemStack)) {
            itemStack = slot.method_32753(stackCount, Integer.MAX_VALUE, player);
            player.method_7328(itemStack, true);
        }

        // Cancelling at the head stops method_30010's own handling of this click from also
        // running.
        ci.cancel();
    }
}

/*
 * Hooks the start of class_473's method_2446(III)Z and, only when the
 * disableIllegalTextCharacterCheck setting is on and class_437.method_25437 accepts the key code,
 * handles the key itself and returns true. In that case the vanilla method body never runs;
 * otherwise it runs unchanged.
 */
package com.velsaren.carpeticeaddition.mixins;

import com.velsaren.carpeticeaddition.settings.CarpetIceAdditionSettings;

import net.minecraft.class_3728;
import net.minecraft.class_437;
import net.minecraft.class_473;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_473.class)
public abstract class BookEditScreenDisableIllegalTextCharacterCheckMixin {

    @Shadow
    @Final
    private class_3728 field_24270;

    @Shadow
    private boolean field_2837;

    /**
     * Exposes the target's method_2413 so the injected handler can call it directly.
     */
    @Invoker("method_2413")
    protected abstract void carpetIceAddition$invokeUpdateButtons();

    @Inject(method = "method_2446(III)Z", at = @At("HEAD"), cancellable = true)
    private void carpetIceAddition$pasteIllegalBookTitleCharacters(
            int keyCode,
            int scanCode,
            int modifiers,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // If either condition fails, returning without setting a value leaves the original method
        // to run normally.
        if (!CarpetIceAdditionSettings.disableIllegalTextCharacterCheck || !class_437.method_25437(keyCode)) {
            return;
        }

        // Paste straight into the title, bypassing the vanilla character filter
        this.field_24270.method_27554();
        this.carpetIceAddition$invokeUpdateButtons();
        this.field_2837 = true;
        // Setting a return value cancels the injected method, so its original body is skipped.
        cir.setReturnValue(true);
    }
}

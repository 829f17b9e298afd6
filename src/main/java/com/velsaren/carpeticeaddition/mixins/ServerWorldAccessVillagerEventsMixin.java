/*
 * After class_3218's method_8649 returns, this passes the entity and the returned boolean to
 * VillagerEventConversionScope121.recordSpawn.
 */
package com.velsaren.carpeticeaddition.mixins;

import com.velsaren.carpeticeaddition.villagerevents.VillagerEventConversionScope121;
import com.velsaren.carpeticeaddition.villagerevents.VillagerEventsCompatibility;

import net.minecraft.class_1297;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3218.class)
public abstract class ServerWorldAccessVillagerEventsMixin {
    @Inject(method = "method_8649(Lnet/minecraft/class_1297;)Z", at = @At("RETURN"))
    private void carpetIceAddition$observePassengerSpawn(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        try {
            VillagerEventConversionScope121.recordSpawn(entity, cir.getReturnValue());
        } catch (Throwable error) {
            VillagerEventsCompatibility.report("conversion_spawn", error);
        }
    }
}

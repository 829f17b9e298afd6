/*
 * Logs villager deaths and conversions while the villagerEvents rule is on. At the start of
 * method_6078 (death) and method_5800 (lightning) it snapshots the villager's UUID and block
 * position and opens a conversion window. The VillagerEventState methods record whether a
 * replacement mob spawned and whether the villager was discarded. At each method's return,
 * finishEvent counts a conversion only if both happened inside the window, logs the outcome and
 * clears all five fields. An exception is reported once per stage, and the villager's own method
 * carries on.
 */
package com.velsaren.carpeticeaddition.mixins;

import com.velsaren.carpeticeaddition.CarpetIceAdditionMod;
import com.velsaren.carpeticeaddition.settings.CarpetIceAdditionSettings;
import com.velsaren.carpeticeaddition.villagerevents.VillagerEventSnapshot;
import com.velsaren.carpeticeaddition.villagerevents.VillagerEventState;
import com.velsaren.carpeticeaddition.villagerevents.VillagerEventsCompatibility;

import net.minecraft.class_1646;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1646.class)
public abstract class VillagerEntityVillagerEventsMixin implements VillagerEventState {
	/**
	 * Non-null only between begin and finish; finishEvent reads null as no event started, either
	 * because the rule was off or because begin failed.
	 */
	@Unique
	private VillagerEventSnapshot carpetIceAddition$snapshot;

	@Unique
	private boolean carpetIceAddition$conversionActive;

	@Unique
	private boolean carpetIceAddition$conversionSpawned;

	@Unique
	private boolean carpetIceAddition$conversionDiscarded;

	/**
	 * Set only when a death finishes, and picks the zombie villager message over died.
	 */
	@Unique
	private boolean carpetIceAddition$convertedDuringDeath;

	@Inject(method = {"method_6078(Lnet/minecraft/class_1282;)V", "method_5800(Lnet/minecraft/class_3218;Lnet/minecraft/class_1538;)V"}, at = @At("HEAD"))
	private void carpetIceAddition$beginEvent(CallbackInfo ci) {
		// Throwable is caught so a failure here never stops the villager's own method.
		// abortConversion then leaves no snapshot, so the return hook logs nothing.
		try {
			if (CarpetIceAdditionSettings.villagerEvents) {
				class_1646 self = (class_1646) (Object) this;
				carpetIceAddition$beginConversion(new VillagerEventSnapshot(self.method_5667(), self.method_24515()));
			}
		} catch (Throwable error) {
			VillagerEventsCompatibility.report("begin", error);
			carpetIceAddition$abortConversion();
		}
	}

	@Inject(method = "method_6078(Lnet/minecraft/class_1282;)V", at = @At("RETURN"))
	private void carpetIceAddition$finishDeath(CallbackInfo ci) {
		carpetIceAddition$finishEvent(true);
	}

	@Inject(method = "method_5800(Lnet/minecraft/class_3218;Lnet/minecraft/class_1538;)V", at = @At("RETURN"))
	private void carpetIceAddition$finishLightning(CallbackInfo ci) {
		carpetIceAddition$finishEvent(false);
	}

	@Unique
	private void carpetIceAddition$finishEvent(boolean zombieActive) {
		try {
			VillagerEventSnapshot snapshot = carpetIceAddition$snapshot;
			if (snapshot == null) {
				return;
			}
			boolean converted = carpetIceAddition$finishConversion(zombieActive);
			if (zombieActive || converted) {
				// A death with spawn and discard gives the zombie villager message, and a death
				// without them gives died. A lightning strike is logged only when it converted, as
				// a witch.
				String event = !zombieActive ? "was converted to a witch" : carpetIceAddition$convertedDuringDeath() ? "was converted to a zombie villager" : "died";
				CarpetIceAdditionMod.LOGGER.info("Villager {} at {} {}", snapshot.uuid(), snapshot.pos(), event);
			}
		} catch (Throwable error) {
			VillagerEventsCompatibility.report("finish", error);
		} finally {
			// Runs on the early return and after errors too, so no flag leaks into the next event.
			carpetIceAddition$clearVillagerEventState();
		}
	}

	@Override
	public void carpetIceAddition$beginConversion(VillagerEventSnapshot snapshot) {
		// Clearing first drops spawn or discard records left by an unfinished event, so they
		// cannot count toward this one.
		carpetIceAddition$clearVillagerEventState();
		carpetIceAddition$snapshot = snapshot;
		carpetIceAddition$conversionActive = true;
	}

	@Override
	public boolean carpetIceAddition$conversionActive() {
		return carpetIceAddition$conversionActive;
	}

	@Override
	public void carpetIceAddition$recordConversionSpawn(boolean succeeded) {
		carpetIceAddition$conversionSpawned = succeeded;
	}

	@Override
	public void carpetIceAddition$recordConversionDiscard() {
		carpetIceAddition$conversionDiscarded = true;
	}

	@Override
	public boolean carpetIceAddition$finishConversion(boolean zombieActive) {
		// All three must hold: a discard without a spawn, or any finish after abortConversion,
		// gives false.
		boolean converted = carpetIceAddition$conversionActive && carpetIceAddition$conversionSpawned && carpetIceAddition$conversionDiscarded;
		carpetIceAddition$conversionActive = false;
		if (zombieActive) {
			carpetIceAddition$convertedDuringDeath = converted;
		}
		return converted;
	}

	@Override
	public void carpetIceAddition$abortConversion() {
		carpetIceAddition$conversionActive = false;
		carpetIceAddition$snapshot = null;
	}

	@Override
	public boolean carpetIceAddition$convertedDuringDeath() {
		return carpetIceAddition$convertedDuringDeath;
	}

	@Override
	public void carpetIceAddition$clearVillagerEventState() {
		carpetIceAddition$snapshot = null;
		carpetIceAddition$conversionActive = false;
		carpetIceAddition$conversionSpawned = false;
		carpetIceAddition$conversionDiscarded = false;
		carpetIceAddition$convertedDuringDeath = false;
	}
}

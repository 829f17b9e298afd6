/*
 * Connects the mod to Carpet. Initialization registers it as an extension and adds a global rule
 * observer, and game start gives both settings classes to Carpet so their @Rule fields become
 * rules. When craftableCoralBlocks changes, the observer asks each listed player's open screen
 * handler that implements CraftableCoralCraftingRefresher to recompute its result. Features that
 * fail at run time report through one warning per feature.
 */
package com.velsaren.carpeticeaddition;

import carpet.CarpetExtension;
import carpet.CarpetServer;
import carpet.api.settings.SettingsManager;
import com.velsaren.carpeticeaddition.rules.CraftableCoralCraftingRefresher;
import com.velsaren.carpeticeaddition.settings.CarpetIceAdditionFluidSettings;
import com.velsaren.carpeticeaddition.settings.CarpetIceAdditionSettings;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CarpetIceAdditionMod implements ModInitializer, CarpetExtension {
	public static final Logger LOGGER = LoggerFactory.getLogger("carpet-ice-addition");
	/**
	 * Concurrent, so a feature is recorded, and warned about, only once even if several threads
	 * fail at the same moment.
	 */
	private static final Set<String> REPORTED_FEATURES = ConcurrentHashMap.newKeySet();

	@Override
	public void onInitialize() {
		CarpetServer.manageExtension(this);
		// Open crafting screens show or drop the coral block as soon as the rule changes
		SettingsManager.registerGlobalRuleObserver((source, rule, userInput) -> {
			if (!rule.name().equals("craftableCoralBlocks")) {
				return;
			}
			for (class_3222 player : source.method_9211().method_3760().method_14571()) {
				if (player.field_7512 instanceof CraftableCoralCraftingRefresher refresher) {
					refresher.carpetIceAddition$refreshCraftingResult();
				}
			}
		});
	}

	@Override
	public void onGameStarted() {
		CarpetServer.settingsManager.parseSettingsClass(CarpetIceAdditionSettings.class);
		CarpetServer.settingsManager.parseSettingsClass(CarpetIceAdditionFluidSettings.class);
	}

	public static void reportFeatureCompatibilityIssue(String feature, Throwable error) {
		// The error follows the filled placeholder, so SLF4J logs it with its stack trace.
		if (REPORTED_FEATURES.add(feature)) {
			LOGGER.warn("{} does not work on this game version and stays vanilla", feature, error);
		}
	}
}

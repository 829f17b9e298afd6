/*
 * Prefixes the stage with villagerEvents/, so begin failures and finish failures each warn once,
 * separately.
 */
package com.velsaren.carpeticeaddition.villagerevents;

import com.velsaren.carpeticeaddition.CarpetIceAdditionMod;

public final class VillagerEventsCompatibility {
	private VillagerEventsCompatibility() {
	}

	public static void report(String stage, Throwable error) {
		CarpetIceAdditionMod.reportFeatureCompatibilityIssue("villagerEvents/" + stage, error);
	}
}

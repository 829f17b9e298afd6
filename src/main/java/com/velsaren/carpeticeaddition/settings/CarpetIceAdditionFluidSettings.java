/*
 * Three ice-category Carpet rules for fluids: two freeze switches and the lava tick delay, which
 * defaults to vanilla's 30.
 */
package com.velsaren.carpeticeaddition.settings;

import carpet.api.settings.Rule;

public final class CarpetIceAdditionFluidSettings {
	private static final String ICE = "ice";

	@Rule(categories = ICE)
	public static boolean waterFrozen = false;

	@Rule(categories = ICE)
	public static boolean lavaFrozen = false;

	@Rule(categories = ICE)
	public static int lavaDelay = 30;

	private CarpetIceAdditionFluidSettings() {
	}
}

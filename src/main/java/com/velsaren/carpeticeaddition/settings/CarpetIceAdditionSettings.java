/*
 * Six ice-category Carpet rules, all off by default. Carpet writes these static fields and the mod
 * reads them directly.
 */
package com.velsaren.carpeticeaddition.settings;

import carpet.api.settings.Rule;

public final class CarpetIceAdditionSettings {
	private static final String ICE = "ice";

	@Rule(categories = ICE)
	public static boolean easyWaterloggedBlockPlacement = false;

	@Rule(categories = ICE)
	public static boolean portableInfiniteWater = false;

	@Rule(categories = ICE)
	public static boolean itemFrameInvisible = false;

	@Rule(categories = ICE)
	public static boolean itemFrameFixed = false;

	/**
	 * The rule observer matches this name as a string, so renaming the field stops the crafting
	 * refresh.
	 */
	@Rule(categories = ICE)
	public static boolean craftableCoralBlocks = false;

	@Rule(categories = ICE)
	public static boolean villagerEvents = false;

	private CarpetIceAdditionSettings() {
	}
}

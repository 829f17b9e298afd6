package com.velsaren.carpeticeaddition.rules;

public final class FluidTickDelayUtil {
	private FluidTickDelayUtil() {
	}

	/**
	 * Integer division, floored at 1: 30 gives 10, and 2 gives 0, raised to 1.
	 */
	public static int getLavaDelay(int lavaDelay, boolean ultrawarm) {
		// Fast lava ticks three times as often, as vanilla's 30 and 10 do
		return Math.max(1, ultrawarm ? lavaDelay / 3 : lavaDelay);
	}
}

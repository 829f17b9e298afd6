/*
 * Implemented by screen handlers that the coral rule observer asks to recompute their result.
 */
package com.velsaren.carpeticeaddition.rules;

public interface CraftableCoralCraftingRefresher {
	void carpetIceAddition$refreshCraftingResult();
}

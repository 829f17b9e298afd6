/*
 * Declares conversion-tracking state that an implementing object keeps: started from a
 * VillagerEventSnapshot, updated with spawn and discard records, then ended by finish, abort or
 * clear.
 */
package com.velsaren.carpeticeaddition.villagerevents;

public interface VillagerEventState {
	void carpetIceAddition$beginConversion(VillagerEventSnapshot snapshot);

	boolean carpetIceAddition$conversionActive();

	void carpetIceAddition$recordConversionSpawn(boolean succeeded);

	void carpetIceAddition$recordConversionDiscard();

	boolean carpetIceAddition$finishConversion(boolean zombieActive);

	void carpetIceAddition$abortConversion();

	boolean carpetIceAddition$convertedDuringDeath();

	void carpetIceAddition$clearVillagerEventState();
}

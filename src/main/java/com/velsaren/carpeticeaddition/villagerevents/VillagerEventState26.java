package com.velsaren.carpeticeaddition.villagerevents;

public interface VillagerEventState26 {
	void carpetIceAddition$beginConversion(VillagerEventSnapshot26 snapshot);

	boolean carpetIceAddition$conversionActive();

	void carpetIceAddition$recordConversionSpawn(boolean succeeded);

	void carpetIceAddition$recordConversionDiscard();

	boolean carpetIceAddition$finishConversion(boolean zombieActive);

	void carpetIceAddition$abortConversion();

	boolean carpetIceAddition$convertedDuringDeath();

	void carpetIceAddition$clearVillagerEventState();
}

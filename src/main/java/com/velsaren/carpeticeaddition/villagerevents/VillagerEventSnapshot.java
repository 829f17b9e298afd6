/*
 * Villager UUID and block position, taken when a tracked event starts.
 */
package com.velsaren.carpeticeaddition.villagerevents;

import net.minecraft.class_2338;

import java.util.UUID;

public record VillagerEventSnapshot(UUID uuid, class_2338 pos) {
}

/*
 * Non-instantiable helper wrapping one boolean server query.
 */
package com.velsaren.carpeticeaddition.rules;

import net.minecraft.server.MinecraftServer;

public final class LegacyPvpRuleHelper {
	private LegacyPvpRuleHelper() {
	}

	public static boolean isPvpEnabled(final MinecraftServer server) {
		// Null server short-circuits to false, skipping method_3852.
		return server != null && server.method_3852();
	}
}

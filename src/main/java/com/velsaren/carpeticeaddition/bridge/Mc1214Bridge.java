/*
 * Static, non-instantiable holder returning a fixed platform identifier string.
 */
package com.velsaren.carpeticeaddition.bridge;

public final class Mc1214Bridge {
	private Mc1214Bridge() {
	}

	public static String platformId() {
		return "mc1214";
	}
}

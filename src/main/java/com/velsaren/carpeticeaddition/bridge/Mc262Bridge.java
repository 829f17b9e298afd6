/*
 * Holds a fixed platform identifier string in a static, non-instantiable class.
 */
package com.velsaren.carpeticeaddition.bridge;

public final class Mc262Bridge {
	private Mc262Bridge() {
	}

	public static String platformId() {
		return "mc262";
	}
}

/*
 * Exposes a fixed platform identifier string through a static utility class that cannot be
 * instantiated.
 */
package com.velsaren.carpeticeaddition.bridge;

public final class Mc1211Bridge {

    private Mc1211Bridge() {
    }

    public static String platformId() {
        return "mc1211";
    }

}

/*
 * Non-instantiable holder whose one static method returns a fixed platform identifier.
 */
package com.velsaren.carpeticeaddition.bridge;

public final class Mc12111Bridge {
    private Mc12111Bridge() {
    }

    public static String platformId() {
        return "mc12111";
    }
}

/*
 * Returns a fixed platform identifier; the class holds no state and cannot be instantiated.
 */
package com.velsaren.carpeticeaddition.bridge;

public final class Mc1215Bridge {
    private Mc1215Bridge() {
    }

    public static String platformId() {
        return "mc1215";
    }
}

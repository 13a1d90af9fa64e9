/*
 * Holds the C2D_MESSAGE permission name, scoped to this package, as a constant.
 */
package com.aldeto.ahmed.rewaya;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.aldeto.ahmed.rewaya.permission.C2D_MESSAGE";
    }
}

/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.zenlemex.flight;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.zenlemex.flight.permission.C2D_MESSAGE";
    }
}

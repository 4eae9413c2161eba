package com.applovin.impl;

public final class HxkYkBcT6wnvxn_2 {

    /**
     * Does nothing when both arguments are the same instance; otherwise calls
     * {@code b(null)} on the second and {@code a(null)} on the first, skipping nulls.
     */
    public static void rZnThwbhzn(final z6 oldComponent, final z6 newComponent) {
        if (oldComponent == newComponent) {
            return;
        }

        if (newComponent != null) {
            newComponent.b(null);
        }
        if (oldComponent != null) {
            oldComponent.a((a7.a) null);
        }
    }

}

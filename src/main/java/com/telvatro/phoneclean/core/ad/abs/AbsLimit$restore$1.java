package com.telvatro.phoneclean.core.ad.abs;

/** The limit counters' reset on a new day, as the platforms' check hands it to the settings store. */
public final class AbsLimit$restore$1 {
    public static final AbsLimitRestore INSTANCE = new AbsLimitRestore();
}

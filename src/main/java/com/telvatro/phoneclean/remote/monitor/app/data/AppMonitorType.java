package com.telvatro.phoneclean.remote.monitor.app.data;

import java.util.Locale;

/**
 * The install/uninstall monitor's events.
 */
public enum AppMonitorType {
    INSTALL, UNINSTALL;

    /** The close broadcast's names of the two types. */
    public static final AppMonitorType DEFAULT = INSTALL;
    public static final AppMonitorType ALTERNATE = UNINSTALL;

    public final String value = name().toLowerCase(Locale.ROOT);
}

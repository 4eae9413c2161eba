package com.telvatro.phoneclean.remote.monitor.charge.data;

import java.util.Locale;

/**
 * The charging monitor's notifications, in the order ChargeMonitor.dispatchByType branches on.
 */
public enum ChargeMonitorType {
    CHARGING_START, CHARGING_REPORT, LOW_BATTERY;

    /** What a close broadcast without a type reports. */
    public static final ChargeMonitorType DEFAULT = CHARGING_START;

    public final String value = name().toLowerCase(Locale.ROOT);
}

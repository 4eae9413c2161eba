/*
 * A stateless config-update step shared through INSTANCE: applied to a Config.Builder, it sets the
 * charging time to now and returns Unit.
 */
package com.telvatro.phoneclean.remote.monitor.charge;

import com.telvatro.phoneclean.Config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Charging started: remember when, for the charging report's duration. */
public final class BatteryStatusManager$doChargingThings$1 implements Function1<Config.Builder, Unit> {
    public static final BatteryStatusManager$doChargingThings$1 INSTANCE = new BatteryStatusManager$doChargingThings$1();

    @Override
    public Unit invoke(Config.Builder builder) {
        // Wall-clock milliseconds, so a clock change moves this start time.
        builder.setChargingTime(System.currentTimeMillis());
        return Unit.INSTANCE;
    }
}

/*
 * Applied to a Config.Builder, the step puts the captured state into the charging report reminder
 * flag alone and returns Unit.
 */
package com.telvatro.phoneclean.ui.app.setting.adapter.holder;

import com.telvatro.phoneclean.Config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Saves the switch state of the ChargingReportReminder setting. */
public final class SettingsSwitchHolder$saveStatus$2 implements Function1<Config.Builder, Unit> {
    /**
     * Fixed once the step is made, so a later switch change needs a new step.
     */
    public final boolean checked;

    public SettingsSwitchHolder$saveStatus$2(boolean checked) {
        this.checked = checked;
    }

    @Override
    public Unit invoke(Config.Builder builder) {
        builder.setChargingReportReminderStatus(checked);
        return Unit.INSTANCE;
    }
}

/*
 * When a Config.Builder is passed in, this step sets only the security reminder flag, from the
 * state given at construction, and returns Unit.
 */
package com.telvatro.phoneclean.ui.app.setting.adapter.holder;

import com.telvatro.phoneclean.Config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Saves the switch state of the SecurityReminder setting. */
public final class SettingsSwitchHolder$saveStatus$12 implements Function1<Config.Builder, Unit> {
    public final boolean checked;

    public SettingsSwitchHolder$saveStatus$12(boolean checked) {
        this.checked = checked;
    }

    @Override
    public Unit invoke(Config.Builder builder) {
        // The same step applied twice writes the same value.
        builder.setSecurityReminderStatus(checked);
        return Unit.INSTANCE;
    }
}

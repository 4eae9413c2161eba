/*
 * Applied to a Config.Builder, this step sets the speaker cleaner reminder flag to the captured
 * state, changes nothing else and returns Unit.
 */
package com.telvatro.phoneclean.ui.app.setting.adapter.holder;

import com.telvatro.phoneclean.Config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Saves the switch state of the SpeakerCleanerReminder setting. */
public final class SettingsSwitchHolder$saveStatus$10 implements Function1<Config.Builder, Unit> {
    /**
     * Set once in the constructor and never changed.
     */
    public final boolean checked;

    public SettingsSwitchHolder$saveStatus$10(boolean checked) {
        this.checked = checked;
    }

    @Override
    public Unit invoke(Config.Builder builder) {
        builder.setSpeakerCleanerReminderStatus(checked);
        return Unit.INSTANCE;
    }
}

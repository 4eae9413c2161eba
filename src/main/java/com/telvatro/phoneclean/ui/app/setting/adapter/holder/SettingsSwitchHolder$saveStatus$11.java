/*
 * Applied to a Config.Builder, it copies the stored state into the photo compress reminder flag
 * and returns Unit; other fields stay as they are.
 */
package com.telvatro.phoneclean.ui.app.setting.adapter.holder;

import com.telvatro.phoneclean.Config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Saves the switch state of the PhotoCompressReminder setting. */
public final class SettingsSwitchHolder$saveStatus$11 implements Function1<Config.Builder, Unit> {
    /**
     * Taken when the step is built.
     */
    public final boolean checked;

    public SettingsSwitchHolder$saveStatus$11(boolean checked) {
        this.checked = checked;
    }

    @Override
    public Unit invoke(Config.Builder builder) {
        builder.setPhotoCompressReminderStatus(checked);
        return Unit.INSTANCE;
    }
}

package com.telvatro.phoneclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvatro.phoneclean.ui.app.setting.adapter.data.ItemType;
import com.telvatro.phoneclean.ui.app.setting.adapter.holder.SettingsSwitchHolder$saveStatus$1;
import com.telvatro.phoneclean.ui.app.setting.adapter.holder.SettingsSwitchHolder$saveStatus$6;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.setting.holder.SwitchViewHolder;

/** The reminder switches: each settings row saves its own field of the settings store. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class SettingsSwitchTest {
    @Test
    public void eachReminderSwitchSavesItsOwnSetting() {
        int[] mapping = SwitchViewHolder.ItemTypeMapping.$SwitchMap$com$telvatro$phoneclean$ui$app$setting$adapter$data$ItemType;
        assertEquals(1, mapping[ItemType.CHARGING_REMINDER.ordinal()]);
        assertEquals(6, mapping[ItemType.JUNK_REMINDER.ordinal()]);
        com.telvatro.phoneclean.Config.Builder builder = com.telvatro.phoneclean.Config.getDefaultInstance().toBuilder();
        new SettingsSwitchHolder$saveStatus$1(false).invoke(builder);
        new SettingsSwitchHolder$saveStatus$6(false).invoke(builder);
        assertFalse(builder.getChargingReminderStatus());
        assertFalse(builder.getJunkReminderStatus());
        assertTrue(builder.getLowBatteryReminderStatus());
    }
}

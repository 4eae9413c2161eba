/*
 * Shows a settings screen whose list is rebuilt whenever the page changes: a main page with
 * battery, uninstall and notification sections, and a notification sub-page with three reminder
 * entries. showingNotificationSettings chooses which list refreshSettingList builds; the adapter's
 * notification click sets it and a back press clears it, each time updating the title and
 * rebuilding. Reminder statuses are read from ConfigGetter at build time, so each rebuild shows
 * the values stored at that moment.
 */
package com.telvatro.phoneclean.ui.app.setting;

import analytics.event.ViewBindingActivity;

import app.settings.item.IconItem;
import app.settings.item.SettingItem;
import app.settings.item.NotificationSetting;

import adapter.SettingAdapter;

import listener.OnNotificationSettingClick;

import com.applovin.impl.mediation.debugger.ui.testmode.HhNEnHBkMQxkvhrYHMMMcEY_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.databinding.ActivityAppSettingsBinding;
import com.telvatro.phoneclean.ui.app.setting.adapter.data.ItemType;

import java.util.ArrayList;

public final class SettingsActivity extends ViewBindingActivity<ActivityAppSettingsBinding> {
    public static final int STABLE;
    /**
     * Starts false, so initPage first builds the main page.
     */
    public boolean showingNotificationSettings;

    static {
        STABLE = 0;
    }

    /**
     * Builds a new list and a new adapter on every call instead of updating the existing one.
     */
    public final void refreshSettingList() {
        ArrayList items;
        if (this.showingNotificationSettings) {
            ArrayList notificationItems = new ArrayList();
            // Sub-page order is junk, booster, then battery draining; each item carries its icon,
            // title, subtitle, current status and ItemType.
            notificationItems.add(new SettingItem(R.drawable.icon_settings_junk, R.string.junk_reminder, R.string.junk_reminder_sub, ConfigGetter.get().getJunkReminderStatus(), ItemType.JUNK_REMINDER));
            notificationItems.add(new SettingItem(R.drawable.icon_settings_boost, R.string.ram_reminder, R.string.ram_reminder_sub, ConfigGetter.get().getBoosterReminderStatus(), ItemType.BOOSTER_REMINDER));
            notificationItems.add(new SettingItem(R.drawable.icon_settings_drain, R.string.battery_draining_reminder, R.string.battery_draining_reminder_sub, ConfigGetter.get().getBatteryReminderStatus(), ItemType.BATTERY_DRAINING_REMINDER));
            items = notificationItems;
        } else {
            ArrayList settingItems = new ArrayList();
            // The main page has eight entries: three IconItem headers, each followed by its group,
            // with a NotificationSetting closing the list.
            settingItems.add(new IconItem(R.string.battery_reminder));
            settingItems.add(new SettingItem(R.drawable.icon_settings_charge, R.string.charging_reminder, R.string.charging_reminder_sub, ConfigGetter.get().getChargingReminderStatus(), ItemType.CHARGING_REMINDER));
            settingItems.add(new SettingItem(R.drawable.icon_settings_report, R.string.charging_report_reminder, R.string.charging_report_reminder_sub, ConfigGetter.get().getChargingReportReminderStatus(), ItemType.CHARGING_REPORT_REMINDER));
            settingItems.add(new SettingItem(R.drawable.icon_settings_low, R.string.low_battery_reminder, R.string.low_battery_reminder_sub, ConfigGetter.get().getLowBatteryReminderStatus(), ItemType.LOW_BATTERY_REMINDER));
            settingItems.add(new IconItem(R.string.uninstall_reminder));
            settingItems.add(new SettingItem(R.drawable.icon_settings_uninstall, R.string.uninstall_reminder, R.string.uninstall_reminder_sub, ConfigGetter.get().getUninstallReminderStatus(), ItemType.UNINSTALL_REMINDER));
            settingItems.add(new IconItem(R.string.notification_reminder));
            // Unlike the SettingItem entries, this one is constructed with no status value.
            settingItems.add(new NotificationSetting());
            items = settingItems;
        }
        SettingAdapter listAdapter = new SettingAdapter(items);
        // Opening the notification entry switches the list to the reminder sub-page
        listAdapter.onNotificationSettingClick = new OnNotificationSettingClick() {
            @Override
            public final void onClick() {
                // The flag is set before the rebuild so refreshSettingList picks the sub-page
                // list; the new adapter gets its own listener.
                SettingsActivity.this.showingNotificationSettings = true;
                SettingsActivity.this.getBinding().viewTitle.tvTitle.setText(SettingsActivity.this.getString(R.string.notification_settings));
                SettingsActivity.this.refreshSettingList();
            }
        };
        RecyclerView recyclerView = getBinding().rvSettings;
        // Replaces whatever adapter the RecyclerView held before.
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public final void initPage() {
        // The back icon is made visible and the title set before the first list build.
        getBinding().viewTitle.imgBack.setVisibility(View.VISIBLE);
        getBinding().viewTitle.tvTitle.setText(getString(R.string.settings));
        getBinding().viewTitle.imgBack.setOnClickListener(new HhNEnHBkMQxkvhrYHMMMcEY_2(this, 5));
        refreshSettingList();
    }

    @Override
    public final void onPageExit() {
    }

    @Override
    public final void onBackPressed() {
        // On the sub-page, back returns to the main page and consumes the event; only on the main
        // page does the default back handling run.
        if (this.showingNotificationSettings) {
            this.showingNotificationSettings = false;
            getBinding().viewTitle.tvTitle.setText(getString(R.string.settings));
            refreshSettingList();
            return;
        }
        super.onBackPressed();
    }
}

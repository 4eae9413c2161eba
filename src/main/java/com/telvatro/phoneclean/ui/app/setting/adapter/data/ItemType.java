package com.telvatro.phoneclean.ui.app.setting.adapter.data;

/** The reminder switches of the settings page, in the order of their fields in the settings store. */
public enum ItemType {
    CHARGING_REMINDER,
    CHARGING_REPORT_REMINDER,
    LOW_BATTERY_REMINDER,
    INSTALL_REMINDER,
    UNINSTALL_REMINDER,
    JUNK_REMINDER,
    BOOSTER_REMINDER,
    BATTERY_DRAINING_REMINDER,
    LARGE_FILE_REMINDER,
    SPEAKER_CLEANER_REMINDER,
    PHOTO_COMPRESS_REMINDER,
    SECURITY_REMINDER
}

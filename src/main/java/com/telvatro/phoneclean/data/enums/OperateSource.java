/*
 * Each constant carries its lower-cased name as value and its ordinal as detail text.
 */
package com.telvatro.phoneclean.data.enums;

import java.util.Locale;

/**
 * 页面的打开来源；ViewBindingActivity 按序号分支上报
 */
public enum OperateSource {
    NOTIFICATION, RESIDENT_NOTIFICATION, APP_MONITOR_PUSH, APP_MONITOR_SCAN, INSTALL_POPUP, PUSH, UNINSTALL_POPUP,
    FUN_POP, POPUP, DEFAULT, HOME, EXTERNAL, SHORTCUT, SPECIAL_ENTRY, APP_LAUNCH, DESKTOP, RESULT_PAGE,
    BATTER_FULL_CHARGE, ScanResumeAlert, ScanResumeAlert_IMMEDIATELY;

    public final String value = name().toLowerCase(Locale.ROOT);
    /**
     * HOME gives "10"; reordering the constants changes every later detail.
     */
    public final String detail = String.valueOf(ordinal());
}

package com.telvatro.phoneclean.data.enums;

import java.util.Locale;

/**
 * 功能/动作类型，用于页面跳转和事件上报
 */
public enum ActionType {
    DEFAULT, JUNK_CLEAN, OPTIMIZE, APP_PROCESS, PROCESS_CLEAN, BATTERY, BATTERY_OPTIMIZATION,
    VIRUS_SCAN, WIFI_TEST, COMPRESS, LARGE_FILE, SPEAKER, BATTERY_INFO, INSTALL,
    CLEAN_NOTIFY, NOTIFY_CLEAN, OPEN_BLOCK, VIP_BLOCK, LONG_TIME_CLICK,
    CLICK, OPERATE, REQUEST, FAILED, AD_REQUEST, AD_FAILED, PAGE_EXIT,
    Recommend_Junk, Recommend_Booster, Recommend_Battery, Recommend_LongTimeJunk;

    /** The result list's names of the features it recommends. */
    public static final ActionType xMNYnN6nYxkzQnwxYxwn = JUNK_CLEAN;
    public static final ActionType QNQzNwxNv6wrYv6zw = OPTIMIZE;
    public static final ActionType cwkchcYMwnjGnZwBnn6n = BATTERY;
    public static final ActionType zZkHnHnB6YBrNnB = COMPRESS;
    public static final ActionType vhMYHNzBtsBsxxn6wh = SPEAKER;
    public static final ActionType kxnNrBtEwGkjkhx = APP_PROCESS;
    public static final ActionType s6YcMnxnnQ = BATTERY_INFO;

    /** The reminders' names in the reminder monitor: junk, booster, battery and long-unused junk. */
    public static final ActionType AFTER_EVENT = Recommend_Junk;
    public static final ActionType NOT_OPEN = Recommend_Booster;
    public static final ActionType UNINSTALL = Recommend_Battery;
    public static final ActionType LONG_TIME = Recommend_LongTimeJunk;

    /** The result page's names of the features whose result it shows. */
    public static final ActionType JUNK = JUNK_CLEAN;
    public static final ActionType BOOST = OPTIMIZE;
    public static final ActionType SAFE = VIRUS_SCAN;
    public static final ActionType NOTIFICATION = CLEAN_NOTIFY;

    public final String value = name().toLowerCase(Locale.ROOT);
    public final String analyticsName = value;
}

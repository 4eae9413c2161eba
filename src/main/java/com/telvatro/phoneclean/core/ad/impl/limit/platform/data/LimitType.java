package com.telvatro.phoneclean.core.ad.impl.limit.platform.data;

// Counted ad actions: the key of their cap in the limit config and the bit a reached cap sets; a show or a click
// counts against its daily and its hourly cap
public enum LimitType {
    DAILY_SHOW("daily_show", 1),
    HOURLY_SHOW("hourly_show", 2),
    DAILY_CLICK("daily_click", 4),
    HOURLY_CLICK("hourly_click", 8),
    ERROR("error", 16),
    IMPRESSION("impression", 32),
    SHOW("show", 0, DAILY_SHOW, HOURLY_SHOW),
    CLICK("click", 0, DAILY_CLICK, HOURLY_CLICK);

    public final String key;

    public final int value;

    public final LimitType[] caps;

    LimitType(String key, int value, LimitType... caps) {
        this.key = key;
        this.value = value;
        this.caps = caps;
    }
}

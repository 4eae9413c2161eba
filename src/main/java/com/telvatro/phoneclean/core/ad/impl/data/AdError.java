package com.telvatro.phoneclean.core.ad.impl.data;

// Error codes of the app's ad layer
public enum AdError {
    NO_AD(1001),
    NO_AD_CONFIG(1002),
    ACTIVITY_NULL(1003),
    CHANNEL_LIMITED(1004),
    LIMIT_EXCEEDED(1005),
    UNSUPPORTED_TYPE(1006),
    UNSUPPORTED(1007),
    INVALID_TYPE(1008),
    INVALID_PARAM(1009),
    INVALID_CONTEXT(1010),
    INVALID_CONTAINER(1011),
    PLACEMENT_INVALID(1012),
    LOAD_FAILED(1013),
    LOAD_FAILED_NULL_ERROR(1014),
    EMPTY_AD(1015),
    AD_NULL(1016),
    NOT_READY(1017),
    nullNativeAd(1018),
    nativeLoadFail(1019),
    fillNull(1020),
    timeout(1021),
    per_show_callback_failed(1022),
    unknown(1023);

    public final int code;

    AdError(int code) {
        this.code = code;
    }
}

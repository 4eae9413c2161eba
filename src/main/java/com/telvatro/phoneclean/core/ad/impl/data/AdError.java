package com.telvatro.phoneclean.core.ad.impl.data;

// Error codes of the app's ad layer
public enum AdError {
    NO_AD(1001),
    LIMIT_EXCEEDED(1005),
    INVALID_CONTAINER(1011),
    LOAD_FAILED(1013),
    nullNativeAd(1018),
    nativeLoadFail(1019),
    unknown(1023);

    public final int code;

    AdError(int code) {
        this.code = code;
    }
}

// Stand-in for the AdMob SDK's error.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The domain is dropped here, unlike AdMob's AdError, which returns it from getDomain.
     */
    public AdError(int code, String message, String domain) {
        this(code, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

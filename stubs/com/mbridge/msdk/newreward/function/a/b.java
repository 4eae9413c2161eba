// Stand-in for the ad SDK's obfuscated tracking parse result (types from the callers): holds the code and message it is given.
package com.mbridge.msdk.newreward.function.a;

public class b {
    private int code;
    private String message;

    public void a(int code) {
        this.code = code;
    }

    public void d(String message) {
        this.message = message;
    }

    public int h() {
        return code;
    }
}

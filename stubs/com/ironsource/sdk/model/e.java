// Stand-in for the IronSource SDK's coded message under its short name: its code and text.
package com.ironsource.sdk.model;

public class e {
    public final int b;
    public final String a;

    public e(int code, String message) {
        this.b = code;
        this.a = message;
    }
}

// Stand-in for the Pangle JS bridge's error result (an exception with a code).
package com.bytedance.sdk.component.bridge;

public class ErrorResult extends Exception {
    public final int code;

    public ErrorResult(int code, String message) {
        super(message);
        this.code = code;
    }

    public ErrorResult(int code) {
        this.code = code;
    }
}

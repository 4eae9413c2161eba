// Stand-in for the Pangle SDK's error info (image loader class): members its callers use, no logic.
package com.bytedance.sdk.component.image.impl;

public class ErrorInfo {
    public Throwable getThrowable() {
        return null;
    }

    public Object getCode() {
        return null;
    }

    public Object getMessage() {
        return null;
    }
}

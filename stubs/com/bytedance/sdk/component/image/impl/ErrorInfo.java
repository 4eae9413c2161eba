// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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

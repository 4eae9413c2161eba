// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.bridge;

public class ErrorResult {
    public ErrorResult(int p0, String p1) {
    }

    public ErrorResult(int p0) {
    }
}

// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.request.core;

public class FailureResult {
    public FailureResult(int p0, String p1, Throwable p2) {
    }
}

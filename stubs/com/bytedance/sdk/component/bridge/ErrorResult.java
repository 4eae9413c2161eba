// Stand-in for the Pangle SDK's error result (JS bridge class): members its callers use, no logic.
package com.bytedance.sdk.component.bridge;

public class ErrorResult {
    public ErrorResult(int p0, String p1) {
    }

    public ErrorResult(int p0) {
    }
}

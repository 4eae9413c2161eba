// Stand-in for the Pangle SDK's failure result (request pipeline class): members its callers use, no logic.
package com.bytedance.sdk.component.request.core;

public class FailureResult {
    public FailureResult(int p0, String p1, Throwable p2) {
    }
}

// Stand-in for the Pangle SDK's response callback (request pipeline class): members its callers use, no logic.
package com.bytedance.sdk.component.request;

public class ResponseCallback {
    public void onError(int p0, String p1, Throwable p2) {
    }

    public void onSuccess(Object p0) {
    }
}

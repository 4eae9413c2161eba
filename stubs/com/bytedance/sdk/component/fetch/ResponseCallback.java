// Stand-in for the Pangle SDK's response callback (network layer interface): members its callers use, no logic.
package com.bytedance.sdk.component.fetch;

public interface ResponseCallback<T> {
    void onFailure(int p0, String p1, Throwable p2);

    void onSuccess(NetworkResponse<Object> p0);
}

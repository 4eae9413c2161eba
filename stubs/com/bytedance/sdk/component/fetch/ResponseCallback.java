// Stand-in for the Pangle SDK's network fetch callback (failure or response).
package com.bytedance.sdk.component.fetch;

public interface ResponseCallback<T> {
    void onFailure(int code, String message, Throwable error);

    void onSuccess(NetworkResponse<T> response);
}

// Stand-in for the Pangle SDK's download-cache request callback.
package com.bytedance.sdk.component.cache.callback;

import com.bytedance.sdk.component.cache.HttpResponse;
import com.bytedance.sdk.component.cache.download.BaseRequest;
import java.io.IOException;

public interface ResultCallback {
    void onResponse(BaseRequest request, HttpResponse response);

    void onFailure(BaseRequest request, IOException e);
}

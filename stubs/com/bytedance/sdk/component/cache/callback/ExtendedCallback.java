// Stand-in for the Pangle SDK's download-cache callback that also takes the failed response.
package com.bytedance.sdk.component.cache.callback;

import com.bytedance.sdk.component.cache.HttpResponse;
import com.bytedance.sdk.component.cache.download.BaseRequest;
import java.io.IOException;

public interface ExtendedCallback extends ResultCallback {
    void onFailure(BaseRequest request, IOException e, HttpResponse response);
}

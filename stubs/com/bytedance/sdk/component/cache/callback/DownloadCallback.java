// Stand-in for the Pangle SDK's file download callback (download cache interface).
package com.bytedance.sdk.component.cache.callback;

import com.bytedance.sdk.component.cache.HttpResponse;
import com.bytedance.sdk.component.cache.download.BaseRequest;
import java.io.IOException;

public interface DownloadCallback {
    void onSuccess(BaseRequest request, HttpResponse response);

    void onFailure(BaseRequest request, IOException e);
}

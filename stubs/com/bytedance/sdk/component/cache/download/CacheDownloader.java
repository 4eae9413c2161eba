// Stand-in for the Pangle SDK's file downloader (download cache class): no network, so a download fails.
package com.bytedance.sdk.component.cache.download;

import com.bytedance.sdk.component.cache.HttpResponse;
import com.bytedance.sdk.component.cache.callback.DownloadCallback;
import com.bytedance.sdk.component.cache.callback.ResultCallback;
import java.io.IOException;

public class CacheDownloader extends BaseRequest {
    public CacheDownloader() {
        super(null);
    }

    public void setPaths(String dir, String fileName) {
    }

    public void setTimeout(int seconds) {
        this.timeout = seconds;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void applyHeaders(DownloadCallback callback) {
        callback.onFailure(this, new IOException("no network"));
    }

    @Override
    public HttpResponse execute() {
        return null;
    }

    @Override
    public void execute(ResultCallback callback) {
        callback.onFailure(this, new IOException("no network"));
    }
}

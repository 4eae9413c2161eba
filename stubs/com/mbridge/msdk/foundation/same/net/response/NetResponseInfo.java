// Stand-in for the ad SDK's network response info (class not in the sources): status, headers and body.
package com.mbridge.msdk.foundation.same.net.response;

import com.mbridge.msdk.tracker.network.ForegroundCallback;
import com.mbridge.msdk.tracker.network.Header;
import com.mbridge.msdk.tracker.network.TrackingRequest;

import java.util.ArrayList;
import java.util.List;

public class NetResponseInfo {
    public int statusCode;
    public byte[] data;
    public List<Header> headers;
    public List<ForegroundCallback> callbacks;
    public List<ForegroundCallback> entries;
    public List<TrackingRequest> requests;

    public NetResponseInfo() {
    }

    public NetResponseInfo(int statusCode, Object headers, Object body) {
        this.statusCode = statusCode;
        if (body instanceof byte[]) {
            this.data = (byte[]) body;
        }
    }

    public NetResponseInfo(int statusCode, byte[] data, ArrayList headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}

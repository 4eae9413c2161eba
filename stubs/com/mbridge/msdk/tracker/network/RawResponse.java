// Stand-in for the ad SDK's raw network response (class not in the sources): status, headers and body.
package com.mbridge.msdk.tracker.network;

import java.util.List;

public class RawResponse {
    public int statusCode;
    public List<Header> headers;
    public byte[] body;
    public byte[] data;
}

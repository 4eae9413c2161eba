// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker.network;

public class RawResponse {
    public java.lang.String body;
    public java.lang.Object data;
    public java.lang.String headers;
    public java.lang.String statusCode;
}

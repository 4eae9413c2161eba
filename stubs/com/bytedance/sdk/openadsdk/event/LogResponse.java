// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.event;

public class LogResponse {
    public Object code;
    public Object message;
    public boolean needRetry;
    public Object success;
}

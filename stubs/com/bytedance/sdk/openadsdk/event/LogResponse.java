// Stand-in for the Pangle SDK's log response (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.event;

public class LogResponse {
    public int code;
    public String message;
    public boolean needRetry;
    public boolean success;
}

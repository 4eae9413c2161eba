// Stand-in for the Pangle SDK's response info (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.ymc.dispatch.queue;

public class ResponseInfo {
    public int code;
    public int futureCode;
    public boolean networkError;
    public boolean success;
}

// Stand-in for the Pangle SDK's call context (JS bridge class): members its callers use, no logic.
package com.bytedance.sdk.component.bridge;

public class CallContext {
    public Object context;
    public Object handler;
    public ExecutionMode mode;
    public Object name;
    public String url;
}

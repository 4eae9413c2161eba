// Stand-in for the Pangle SDK's call context (JS bridge class): members its callers use, no logic.
package com.bytedance.sdk.component.bridge;

public class CallContext {
    public Object context;
    public Object handler;
    public Object mode;
    public Object name;
    public CharSequence url;
}

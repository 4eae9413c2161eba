// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.bridge;

public class CallContext {
    public Object context;
    public Object handler;
    public Object mode;
    public Object name;
    public CharSequence url;
}

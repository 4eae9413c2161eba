// Stand-in for the Pangle SDK's named hook (answers a call by code and argument).
package com.bytedance.sdk.openadsdk.ymc;

public class eQG {
    public Object cfe(int code, String arg) {
        return null;
    }
}

package com.bytedance.sdk.openadsdk.ymc;

import app.strings.ReflectHelper;

public class rMN {
    /**
     * Hands out jiP's static handler for one name, null otherwise.
     */
    public static eQG cfe(String name) {
        return name.equals(ReflectHelper.decodeString("57jK")) ? jiP.cfe : null;
    }
}

// Stand-in for the ad SDK core under another obfuscated name: the instance and context come from the SDK's SdkCore.
package com.anythink.core.common.c;

import android.content.Context;

import com.anythink.core.common.config.SdkCore;

public class s {
    private static final s instance = new s();

    public static s a() {
        return instance;
    }

    public Context f() {
        return SdkCore.getInstance().getAppContext();
    }

    public <T> T H() {
        return null;
    }
}

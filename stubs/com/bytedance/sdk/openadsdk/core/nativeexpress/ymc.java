// Stand-in for an obfuscated class of the Pangle SDK's native express ads (the express ad's click listener): the click listener it extends, nothing added.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.model.CS;

public class ymc extends com.bytedance.sdk.openadsdk.core.rMN.cfe {
    public ymc(Context context, CS adModel, String tag, int sourceType) {
        super(context, adModel, tag, sourceType);
    }
}

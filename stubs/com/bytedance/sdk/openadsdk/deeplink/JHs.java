// Stand-in for an obfuscated class of the Pangle SDK's click handling: no download/deep-link delegate for an ad.
package com.bytedance.sdk.openadsdk.deeplink;

import android.content.Context;
import com.bytedance.sdk.openadsdk.core.model.CS;
import com.bytedance.sdk.openadsdk.oLK.cfe.cfe.jiP;

public class JHs {
    public static jiP cfe(Context context, CS adModel, String source) {
        return null;
    }
}

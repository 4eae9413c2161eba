// Stand-in for an obfuscated class of the Pangle SDK's download/deep-link click delegate (market link opener): opens nothing.
package com.bytedance.sdk.openadsdk.oLK.cfe.cfe;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.model.CS;

public class eQG {
    public static boolean cfe(Context context, String link, String url, String tag, CS adModel) {
        return false;
    }
}

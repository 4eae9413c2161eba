// Stand-in for an obfuscated class of the Pangle SDK's video player state (restored from a saved bundle): keeps nothing.
package com.bytedance.sdk.openadsdk.core.video.eQG;

import android.os.Bundle;

public class rMN {
    public void cfe(Bundle bundle) {
    }
}

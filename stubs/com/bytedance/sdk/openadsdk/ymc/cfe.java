// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.ymc;

import com.bytedance.sdk.openadsdk.utils.TPX;

public class cfe {
    public TPX TPX;
}

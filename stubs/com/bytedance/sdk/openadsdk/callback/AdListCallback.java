// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.callback;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import java.util.List;

public class AdListCallback {
    public void onResult(boolean p0, List<AdModel> p1) {
    }
}

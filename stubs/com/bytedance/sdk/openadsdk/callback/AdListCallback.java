// Stand-in for the Pangle SDK's ad list callback (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.callback;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import java.util.List;

public class AdListCallback {
    public void onResult(boolean p0, List<AdModel> p1) {
    }
}

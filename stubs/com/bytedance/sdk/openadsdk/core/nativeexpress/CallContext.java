// Stand-in for the Pangle SDK's template express-ad click handler: the express click handler under this name.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;
import com.bytedance.sdk.openadsdk.core.click.ExpressClickHandler;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class CallContext extends ExpressClickHandler {
    public CallContext(Context context, AdModel model, String type, int formType) {
        super(context, model, type, formType);
    }
}

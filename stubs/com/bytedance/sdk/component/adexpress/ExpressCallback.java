// Stand-in for the Pangle SDK's express view callback (express-ad renderer interface): what the express view overrides.
package com.bytedance.sdk.component.adexpress;

import android.app.Activity;
import android.view.View;

public interface ExpressCallback {
    void onClick(View view, int clickType, ExpressEvent event);

    void onActivityDestroyed(Activity activity);
}

// Stand-in for the Pangle express-ad renderer's handler provider (its main-thread handler).
package com.bytedance.sdk.component.adexpress.core.config;

import android.os.Handler;

public interface HandlerProvider {
    Handler getMainHandler();
}

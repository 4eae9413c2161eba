// Stand-in for the Pangle SDK's entry point: init hands on to the SDK's own activity tracker and settings fetch, reports success.
package com.bytedance.sdk.openadsdk.api.init;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.bootstrap.SdkSettings;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.lifecycle.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.utils.bYb;

public final class PAGSdk {
    private static volatile boolean initSuccess;

    private PAGSdk() {
    }

    public static void init(Context context, PAGConfig config, final PAGInitCallback callback) {
        Context app = context.getApplicationContext();
        AppContextHolder.setContext(app);
        if (app instanceof Application) {
            ActivityLifecycleTracker.getInstance((Application) app);
        }
        SdkSettings.initInstance(app, config.getAppId()).scheduleRefresh();
        // This stub marks init successful without any checks and never calls fail, unlike the
        // Pangle SDK, which can report an init failure through fail.
        initSuccess = true;
        if (callback != null) {
            bYb.cfe(new Runnable() {
                @Override
                public void run() {
                    callback.success();
                }
            });
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }
}

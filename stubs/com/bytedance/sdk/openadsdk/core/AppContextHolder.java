// Stand-in for the Pangle SDK's global holder (app context, settings, event sender, touch slop).
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import com.bytedance.sdk.openadsdk.core.settings.SdkSettings;
import com.bytedance.sdk.openadsdk.event.AdEventData;

public class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();
    private static volatile Context context;

    public static Context getContext() {
        return context;
    }

    public static SdkSettings getSettings() {
        return SdkSettings.getInstance();
    }

    public static ErrorResult<AdEventData> getEventSender() {
        return null;
    }

    public static void setContext(Context value) {
        context = value == null ? null : value.getApplicationContext();
    }

    public static int getTouchSlop() {
        return 0;
    }

    public static AppContextHolder get() {
        return INSTANCE;
    }

    public CharSequence getWebsiteUrl() {
        return null;
    }
}

// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import com.bytedance.sdk.openadsdk.event.AdEventData;

public class AppContextHolder {
    public static Context getContext() {
        return null;
    }

    public static AppContextHolder.Settings getSettings() {
        return null;
    }

    public static ErrorResult<AdEventData> getEventSender() {
        return null;
    }

    public static void setContext(Context p0) {
    }

    public static int getTouchSlop() {
        return 0;
    }

    public static AppContextHolder get() {
        return null;
    }

    public CharSequence getWebsiteUrl() {
        return null;
    }

    public static class Settings {
        public String[] getGeckoHosts() {
            return null;
        }

        public String getPlayableBaseUrl() {
            return null;
        }

        public void getSkipDuration(String p0, boolean p1) {
        }

        public Object getMaxCacheSize() {
            return null;
        }

        public Object getUploadInterval() {
            return null;
        }

        public Object getEventOptions() {
            return null;
        }

        public int getTemplateCacheLimit() {
            return 0;
        }

        public int getPreloadCount() {
            return 0;
        }

        public Object getCacheCount() {
            return null;
        }

        public int getMaxSteps() {
            return 0;
        }

        public boolean isKeyEnabled(String p0) {
            return false;
        }
    }
}

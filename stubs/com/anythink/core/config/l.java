// Stand-in for the ad SDK's placement settings manager (obfuscated internal class, not in this source): holds no
// settings, and a settings request, which can't reach the server, ends in the callback's failure (no fill).
package com.anythink.core.config;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.d.j;

import java.util.Map;

public class l {

    public interface b {
        void a(AdError error);

        void a(j setting);

        void b(j setting);
    }

    private static final l instance = new l();

    public static l a(Context context) {
        return instance;
    }

    public static boolean a(j setting) {
        return setting != null;
    }

    public j a(String placementId) {
        return null;
    }

    public j b(String placementId) {
        return null;
    }

    public j c(String placementId) {
        return null;
    }

    public j d(String placementId) {
        return null;
    }

    public j e(String placementId) {
        return null;
    }

    public j f(String placementId) {
        return null;
    }

    public void g(String placementId) {
    }

    public boolean h(String placementId) {
        return false;
    }

    public void a(j setting, String appId, String appKey, String placementId, Map<String, Object> extras, b callback,
            int mode, boolean settingInvalid) {
        if (callback != null) {
            callback.a(ErrorCode.getErrorCode(ErrorCode.noADError, "", ""));
        }
    }
}

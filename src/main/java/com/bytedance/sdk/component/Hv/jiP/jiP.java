/*
 * Reads and writes a string setting for a config id through the store that SY returns for that id.
 * Only appId 1 touches the setting; other appIds read an empty string and write an empty map.
 * Exceptions are swallowed, so failures give empty strings or silent no-ops.
 */
package com.bytedance.sdk.component.Hv.jiP;

import android.content.Context;

import com.bytedance.sdk.component.Hv.eQG.SY;

import java.util.LinkedHashMap;
import java.util.Map;

import strings.StringDecoder;

public class jiP {
    /**
     * Callers pass the config id, not the app id, so each config gets its own key.
     */
    private static String cfe(int appId) {
        return StringDecoder.decodeString("").concat(String.valueOf(appId));
    }

    public static String cfe(Context context, int appId, int configId) {
        String value = "";
        try {
            if (appId == 1) {
                if (SY.cfe().cfe(configId).jiP() != null) {
                    value = SY.cfe().cfe(configId).jiP().cfe(context, cfe(configId), "");
                }
            }
        } catch (Exception ignored) {
        }

        return value instanceof String ? String.valueOf(value) : "";
    }

    public static void cfe(Context context, int appId, String value, int configId) {
        try {
            Map map = new LinkedHashMap<>();
            if (appId == 1) {
                String key = cfe(configId);
                map.put(key, value);
            }
            if (SY.cfe().cfe(configId).jiP() != null) {
                SY.cfe().cfe(configId).jiP().cfe(context, map);
            }
        } catch (Exception ignored) {
        }
    }
}

/*
 * Persists a single long timestamp in a private SharedPreferences file, read by the no-argument
 * method and replaced by the overload.
 */
package com.bytedance.sdk.openadsdk.uwx.eQG;

import android.content.Context;
import android.content.SharedPreferences;

import app.strings.ReflectHelper;

public class cfe {

    private final SharedPreferences cfe;

    public cfe(Context context) {
        cfe = context.getSharedPreferences(ReflectHelper.decodeString(""), Context.MODE_PRIVATE);
    }

    public long cfe() {
        // Returns 0 until a value has been written.
        return cfe.getLong(ReflectHelper.decodeString(""), 0L);
    }

    public void cfe(long timestamp) {
        SharedPreferences.Editor editor = cfe.edit();
        editor.putLong(ReflectHelper.decodeString(""), timestamp);
        editor.apply();
    }
}

/*
 * Collects two longs through the setters cfe(long) and rMN(long), in any order, then copies them
 * into a JSONObject; a value never set is written as 0.
 */
package com.bytedance.sdk.openadsdk.rMN.jiP.rMN;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class Hv implements eQG {

    private long cfe;
    private long rMN;
    public void cfe(long durationMs) {
        this.cfe = durationMs;
    }

    @Override
    public void cfe(JSONObject json) {
        // A null target is ignored rather than thrown on.
        if (json == null) {
            return;
        }
        try {
            json.put(ReflectHelper.decodeString(""), cfe);

            json.put(ReflectHelper.decodeString(""), rMN);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.VP.cfe(ReflectHelper.decodeString(""), e.getMessage());
        }
    }

    public void rMN(long totalMs) {
        this.rMN = totalMs;
    }
}

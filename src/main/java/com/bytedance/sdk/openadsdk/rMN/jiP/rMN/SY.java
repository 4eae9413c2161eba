/*
 * Records an int and two longs, set by cfe(int), cfe(long) and rMN(long), and writes them to a
 * JSONObject with the longs first and the int last.
 */
package com.bytedance.sdk.openadsdk.rMN.jiP.rMN;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class SY implements eQG {
    private int eQG;

    private long cfe;

    private long rMN;
    /**
     * Passing an int literal selects this overload, so cfe(3) sets eQG while cfe(3L) sets cfe.
     */
    public void cfe(int attemptCount) {
        this.eQG = attemptCount;
    }

    public void cfe(long startMs) {
        this.cfe = startMs;
    }

    @Override
    public void cfe(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(ReflectHelper.decodeString(""), cfe);

            json.put(ReflectHelper.decodeString(""), rMN);

            json.put(ReflectHelper.decodeString(""), eQG);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.VP.cfe(ReflectHelper.decodeString(""), e.getMessage());
        }
    }

    public void rMN(long endMs) {
        this.rMN = endMs;
    }
}

/*
 * Holds two longs and two ints in public fields, set directly or through cfe(long), cfe(int),
 * rMN(long) and rMN(int), and writes them to a JSONObject in the order cfe, rMN, eQG, jiP.
 */
package com.bytedance.sdk.openadsdk.rMN.jiP.rMN;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class jiP implements eQG {

    public void cfe(long positionMs) {
        this.cfe = positionMs;
    }

    public long cfe;

    /**
     * An int argument picks this overload, so cfe(50) sets eQG while cfe(50L) sets cfe.
     */
    public void cfe(int bufferPercent) {
        this.eQG = bufferPercent;
    }

    public int eQG;

    public void rMN(long durationMs) {
        this.rMN = durationMs;
    }
    public long rMN;

    /**
     * Written as 0 unless rMN(int) or a direct assignment changes it.
     */
    public int jiP = 0;

    @Override
    public void cfe(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(ReflectHelper.decodeString(""), cfe);
            json.put(ReflectHelper.decodeString(""), rMN);
            json.put(ReflectHelper.decodeString(""), eQG);
            json.put(ReflectHelper.decodeString(""), jiP);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.VP.cfe(ReflectHelper.decodeString(""), e.getMessage());
        }
    }

    public void rMN(int errorCode) {
        this.jiP = errorCode;
    }
}

/*
 * Holds one int and two longs in public fields, set directly or by cfe(int), cfe(long) and
 * rMN(long), and writes them to a JSONObject in the order cfe, rMN, eQG.
 */
package com.bytedance.sdk.openadsdk.rMN.jiP.rMN;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class uwx implements eQG {

    public int rMN;
    public long cfe;
    public long eQG;

    public void cfe(int errorCount) {
        this.rMN = errorCount;
    }

    /**
     * cfe(long) fills cfe and rMN(long) fills eQG, while cfe(int) fills the int field rMN.
     */
    public void cfe(long bytesIn) {
        this.cfe = bytesIn;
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

    public void rMN(long bytesOut) {
        this.eQG = bytesOut;
    }
}

/*
 * Holds a string and three longs, each set by its own setter, and writes all four into a
 * JSONObject in the order cfe, rMN, eQG, jiP; fields never set go out as null or 0.
 */
package com.bytedance.sdk.openadsdk.rMN.jiP.rMN;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class VP implements eQG {

    private String cfe;

    private long rMN;

    private long eQG;

    private long jiP;

    /**
     * Setter names are shifted against field names: cfe(long) fills rMN, rMN(long) fills eQG, and
     * eQG(long) fills jiP.
     */
    public void cfe(long count) {
        this.rMN = count;
    }

    public void cfe(String label) {
        this.cfe = label;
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

            json.put(ReflectHelper.decodeString(""), jiP);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.VP.cfe(ReflectHelper.decodeString(""), e.getMessage());
        }
    }

    public void eQG(long lastSeenMs) {
        this.jiP = lastSeenMs;
    }

    public void rMN(long elapsedMs) {
        this.eQG = elapsedMs;
    }
}

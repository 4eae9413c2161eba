/*
 * Keeps two ints and two longs set by cfe(int), cfe(long), rMN(int) and rMN(long), and writes them
 * to a JSONObject with the longs first, then the ints.
 */
package com.bytedance.sdk.openadsdk.rMN.jiP.rMN;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class rMN implements eQG {
    private int eQG;

    private int jiP;

    private long rMN;

    private long cfe;
    /**
     * Overloads differ only by int versus long: rMN(10) sets jiP but rMN(10L) sets rMN, so an int
     * variable passed where a long was meant lands in the int field.
     */
    public void cfe(int pageIndex) {
        this.eQG = pageIndex;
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

            json.put(ReflectHelper.decodeString(""), jiP);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.VP.cfe(ReflectHelper.decodeString(""), e.getMessage());
        }
    }

    public void rMN(int pageSize) {
        this.jiP = pageSize;
    }

    public void rMN(long endMs) {
        this.rMN = endMs;
    }
}

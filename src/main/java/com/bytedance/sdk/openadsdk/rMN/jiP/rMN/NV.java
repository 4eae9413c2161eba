/*
 * Gathers an int, two longs and three strings through overloaded setters and writes all six into a
 * JSONObject in one call. The overload is picked by argument type: cfe(5) stores 5 in jiP, cfe(5L)
 * stores it in rMN, and cfe("x") sets the string cfe; likewise rMN(long) sets eQG while
 * rMN(String) sets JHs.
 */
package com.bytedance.sdk.openadsdk.rMN.jiP.rMN;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class NV implements eQG {

    private int jiP;
    private long eQG;
    private long rMN;
    private String cfe;
    private String ymc;
    private String JHs;

    public void cfe(int quality) {
        this.jiP = quality;
    }

    public void cfe(long durationMs) {
        this.rMN = durationMs;
    }

    public void cfe(String title) {
        this.cfe = title;
    }

    @Override
    public void cfe(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            // A string field still null here is passed as null, which org.json treats as removing
            // that key rather than storing a value.
            json.put(ReflectHelper.decodeString(""), cfe);

            json.put(ReflectHelper.decodeString(""), rMN);

            json.put(ReflectHelper.decodeString(""), eQG);

            json.put(ReflectHelper.decodeString(""), jiP);

            json.put(ReflectHelper.decodeString(""), JHs);

            json.put(ReflectHelper.decodeString(""), ymc);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.VP.cfe(ReflectHelper.decodeString(""), e.getMessage());
        }
    }

    public void eQG(String coverUrl) {
        this.ymc = coverUrl;
    }

    public void rMN(long sizeBytes) {
        this.eQG = sizeBytes;
    }

    public void rMN(String sourceUrl) {
        this.JHs = sourceUrl;
    }
}

/*
 * Copies three values from a spec object once at construction into final fields, takes two more
 * longs through cfe(long) and rMN(long), and writes all five into a JSONObject, the two longs
 * first.
 */
package com.bytedance.sdk.openadsdk.rMN.jiP.rMN;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class VfJ implements eQG {
    private final int eQG;
    private final int jiP;
    private final String JHs;

    private long cfe;
    private long rMN;

    /**
     * spec must not be null, since its three getters are called right away; the stored results do
     * not follow later changes to spec.
     */
    public VfJ(com.bykv.vk.openvk.component.video.api.eQG.cfe spec) {
        this.eQG = spec.cfe();
        this.jiP = spec.rMN();
        this.JHs = spec.eQG();
    }

    /**
     * Setting only one of the two longs still writes both, the other as 0.
     */
    public void cfe(long firstMs) {
        this.cfe = firstMs;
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

            json.put(ReflectHelper.decodeString(""), JHs);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.VP.cfe(ReflectHelper.decodeString(""), e.getMessage());
        }
    }

    public void rMN(long lastMs) {
        this.rMN = lastMs;
    }
}

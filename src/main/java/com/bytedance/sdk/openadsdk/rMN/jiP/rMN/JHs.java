/*
 * Same shape as Hv: cfe(long) and rMN(long) fill two long fields, which cfe(JSONObject) writes
 * with cfe first and rMN second; unset fields are written as 0.
 */
package com.bytedance.sdk.openadsdk.rMN.jiP.rMN;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class JHs implements eQG {
    private long cfe;

    private long rMN;
    public void cfe(long bufferStartMs) {
        this.cfe = bufferStartMs;
    }

    @Override
    public void cfe(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(ReflectHelper.decodeString(""), cfe);

            json.put(ReflectHelper.decodeString(""), rMN);
        } catch (Throwable e) {
            // If the second put fails, the first value is already in the object when the message
            // reaches VP.cfe.
            com.bytedance.sdk.component.utils.VP.cfe(ReflectHelper.decodeString(""), e.getMessage());
        }
    }

    public void rMN(long bufferEndMs) {
        this.rMN = bufferEndMs;
    }
}

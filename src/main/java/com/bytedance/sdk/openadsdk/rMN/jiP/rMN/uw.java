/*
 * Like HEx, holds a string and a long fixed at construction and writes both into a JSONObject on
 * cfe(JSONObject); the fields are final, so each instance writes the same pair every time.
 */
package com.bytedance.sdk.openadsdk.rMN.jiP.rMN;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class uw implements eQG {
    private final String cfe;
    private final long rMN;

    public uw(String key, long count) {
        this.cfe = key;
        this.rMN = count;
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
            com.bytedance.sdk.component.utils.VP.cfe(ReflectHelper.decodeString(""), e.getMessage());
        }
    }
}

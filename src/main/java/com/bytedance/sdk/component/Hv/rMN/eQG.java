/*
 * Holds shared request settings for download tasks: the client, a header map, a URL, a string and
 * an int applied to the request builder, and a request id that defaults to a random UUID and is
 * read back through rMN(). Setters fill these fields, and a subclass copies the headers onto a
 * request builder with cfe(builder) before building it.
 */
package com.bytedance.sdk.component.Hv.rMN;

import android.text.TextUtils;

import com.bytedance.sdk.component.rMN.cfe.uw;
import com.bytedance.sdk.component.rMN.cfe.uwx;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class eQG {
    public uw eQG;
    public final Map<String, String> Hv = new HashMap();
    public boolean HEx_2 = false;
    public int ymc;
    public String SY = null;
    public String JHs;
    public String jiP_3 = null;

    public eQG(uw client) {
        this.eQG = client;
        // Every task gets a distinct id unless eQG(String) replaces it.
        eQG(UUID.randomUUID().toString());
    }

    public void cfe(int timeout) {
        this.ymc = timeout;
    }

    /**
     * Skips empty keys and sends null values as empty strings; a null builder is ignored.
     */
    public void cfe(uwx.cfe builder) {
        if (builder == null) {
            return;
        }
        if (this.Hv.size() > 0) {
            for (Map.Entry<String, String> entry : this.Hv.entrySet()) {
                String key = entry.getKey();
                if (!TextUtils.isEmpty(key)) {
                    if (entry.getValue() == null) {
                        builder.rMN(key, "");
                    } else {
                        builder.rMN(key, entry.getValue());
                    }
                }
            }
        }
    }

    public void cfe(String userAgent) {
        this.JHs = userAgent;
    }

    public void eQG(String requestId) {
        this.jiP_3 = requestId;
    }

    public void jiP(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                this.Hv.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public String rMN() {
        return this.jiP_3;
    }

    public void rMN(String url) {
        this.SY = url;
    }

    public void rMN(String key, String value) {
        this.Hv.put(key, value);
    }
}

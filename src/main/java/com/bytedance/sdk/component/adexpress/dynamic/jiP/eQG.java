/*
 * Finds the list entry with a given id and returns a new JSON object built from that entry's
 * object, merged with fields from a second object.
 */
package com.bytedance.sdk.component.adexpress.dynamic.jiP;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class eQG {

    /**
     * Builds r from json's top-level keys: one key is skipped, another gets p after e's keys are
     * merged into it, then a fixed pair is set and ext's nested object is merged into r's.
     */
    private static JSONObject cfe(JSONObject json, JSONObject ext) {
        JSONObject r = new JSONObject();
        try {
            JSONObject p = json.optJSONObject(StringDecoder.decodeString("") );
            JSONObject e = json.optJSONObject(StringDecoder.decodeString("") );
            // p is json's own nested object, so merging e into it changes the input as well.
            if (p != null && e != null) {
                for (Iterator<String> k = e.keys(); k.hasNext(); ) {
                    String s = k.next();
                    Object v = e.opt(s);
                    p.put(s, v);
                }
            }
            for (Iterator<String> k = json.keys(); k.hasNext(); ) {
                String s = k.next();
                String p1 = StringDecoder.decodeString("");
                if (TextUtils.equals(s, p1)) {
                    continue;
                } else if (TextUtils.equals(s, StringDecoder.decodeString(""))) {
                    // When p is null, JSONObject.put with a null value removes the key instead of
                    // storing it.
                    r.put(s, p);
                } else {
                    Object v = json.opt(s);
                    r.put(s, v);
                }
            }
            r.put(StringDecoder.decodeString(""), StringDecoder.decodeString("") );
            JSONObject ae = ext.optJSONObject(StringDecoder.decodeString(""));
            // ce is the nested object shared with json, so keys from ext also reach the input.
            JSONObject ce = r.optJSONObject(StringDecoder.decodeString(""));
            if (ae != null && ce != null) {
                Iterator<String> k = ae.keys();
                while (k.hasNext()) {
                    String s = k.next();
                    String ai = StringDecoder.decodeString("");
                    if (!ai.equals(s)) {
                        ce.put(s, ae.opt(s));
                    }
                }
            }
        } catch (JSONException ignored) {}
        // A JSONException stops the merge early and the partly filled object is returned.
        return r;
    }

    /**
     * The first non-null entry whose cfe equals id wins; null comes back for a null or empty list,
     * no match, or an entry whose rMN is null.
     */
    public JSONObject cfe(List<com.bytedance.sdk.component.adexpress.dynamic.eQG.jiP.cfe> list1, int id, JSONObject json) {
        JSONObject r = null;
        if (list1 != null && list1.size() > 0) {
            com.bytedance.sdk.component.adexpress.dynamic.eQG.jiP.cfe item = null;
            for (com.bytedance.sdk.component.adexpress.dynamic.eQG.jiP.cfe t : list1) {
                if (t != null && t.cfe == id) {
                    item = t;
                    break;
                }
            }
            if (item != null) {
                JSONObject tc = item.rMN;
                if (tc != null) {
                    r = cfe(tc, json);
                }
            }
        }
        return r;
    }
}

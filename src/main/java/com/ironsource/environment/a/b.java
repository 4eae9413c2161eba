/*
 * Builds a JSON object from the list in class a, then rewrites one nested object so its list
 * values become joined strings.
 */
package com.ironsource.environment.a;

import app.io.Checks;

import com.ironsource.mediationsdk.r;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class b {
    /**
     * Copied into an ArrayList so this instance holds its own mutable list, separate from the
     * read-only one in a.
     */
    public final ArrayList<String> rZnThwbhzn = new ArrayList<>(new a().rZnThwbhzn);
    public final r sYMYNjZsjrNBYEcTsvs6 = new r();

    public final JSONObject a() throws JSONException {
        JSONObject object = sYMYNjZsjrNBYEcTsvs6.a(rZnThwbhzn);
        Checks.checkNotNull(object, StringDecoder.decodeString(""));
        // c.b.a changes the nested object in place and returns the same reference, or null when
        // optJSONObject finds no object under the key; the put therefore only runs when a nested
        // object exists.
        JSONObject joined = com.ironsource.environment.c.b.a(object.optJSONObject(StringDecoder.decodeString("")));
        if (joined != null) {
            object.put(StringDecoder.decodeString(""), joined);
        }
        return object;
    }
}

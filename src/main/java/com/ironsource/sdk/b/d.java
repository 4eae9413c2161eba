/*
 * Holds four named boolean flags in a map and hands out a JSON copy of them; two flags are seeded
 * from int fields that start at 4, so all four begin false.
 */
package com.ironsource.sdk.b;

import java.util.HashMap;

import org.json.JSONObject;

import strings.StringDecoder;

public final class d {
    public HashMap<String, Boolean> rZnThwbhzn;
    public int sYMYNjZsjrNBYEcTsvs6 = 4;
    public int HhNEnHBkMQxkvhrYHMMMcEY = 4;

    public d() {
        final d self = this;
        this.rZnThwbhzn = new HashMap<String, Boolean>() {
            {
                put(StringDecoder.decode(""), self.sYMYNjZsjrNBYEcTsvs6 == 0);
                put(StringDecoder.decode(""), self.HhNEnHBkMQxkvhrYHMMMcEY == 0);
                put(StringDecoder.decode(""), false);
                put(StringDecoder.decode(""), false);
            }
        };
    }

    public final JSONObject a() {
        // The JSONObject copies the map entries, so later flag changes do not alter a snapshot
        // already returned.
        return new JSONObject(this.rZnThwbhzn);
    }
}

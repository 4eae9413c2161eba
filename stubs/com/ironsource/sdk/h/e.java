// Stand-in for the IronSource SDK's cache settings.
package com.ironsource.sdk.h;

import org.json.JSONObject;

public class e {
    public final JSONObject a;

    public e(JSONObject settings) {
        this.a = settings != null ? settings : new JSONObject();
    }
}

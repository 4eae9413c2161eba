// Stand-in for the IronSource SDK's storage command request: its parameters (the command name's key is not known).
package com.ironsource.sdk.controller;

import org.json.JSONObject;

public class n {
    public final String rZnThwbhzn = "";
    public final JSONObject sYMYNjZsjrNBYEcTsvs6;

    public n(JSONObject json) {
        this.sYMYNjZsjrNBYEcTsvs6 = json != null ? json : new JSONObject();
    }

    public JSONObject a() {
        return new JSONObject();
    }
}

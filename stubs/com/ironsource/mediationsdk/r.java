// Stand-in for the IronSource SDK's device data collector: collects nothing for the keys asked.
package com.ironsource.mediationsdk;

import java.util.List;

import org.json.JSONObject;

public final class r {
    public JSONObject a(List<String> keys) {
        return new JSONObject();
    }
}

// Stand-in for the IronSource SDK's banner waterfall instance.
package com.ironsource.mediationsdk;

import java.util.Map;

import org.json.JSONObject;

public abstract class V {
    public abstract void a(int eventId, Object[][] data);

    public abstract boolean g();

    public abstract String i();

    public abstract String k();

    public abstract Map<String, Object> getBiddingData(JSONObject extra);
}

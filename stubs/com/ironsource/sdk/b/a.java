// Stand-in for the IronSource SDK's ad view messenger: where the web bridge sends its results.
package com.ironsource.sdk.b;

import org.json.JSONObject;

public interface a {
    void a(String method, String message, String adUnitId);

    void a(String method, JSONObject message);
}

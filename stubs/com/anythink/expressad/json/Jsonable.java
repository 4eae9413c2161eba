// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.json;

public interface Jsonable {
    default org.json.JSONObject toJson() {
        return null;
    }
}

// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.log.core.model;

import org.json.JSONObject;

public class CacheEntry {
    public byte getType() {
        return (byte) 0;
    }

    public JSONObject getData() {
        return null;
    }

    public Object getId() {
        return null;
    }
}

// Stand-in for the ad SDK's extra report values: keeps what is put.
package com.mbridge.msdk.foundation.same.report.cache;

import java.util.HashMap;
import java.util.Map;

public class ReportExtraParams {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Map<String, Object> getValues() {
        return values;
    }
}

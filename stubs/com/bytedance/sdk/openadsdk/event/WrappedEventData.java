// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.event;

import java.util.Date;
import org.json.JSONObject;

public class WrappedEventData {
    public static WrappedEventData.DATE_FORMAT DATE_FORMAT;

    public WrappedEventData(Object p0, JSONObject p1) {
    }

    public static class DATE_FORMAT {
        public Object format(Date p0) {
            return null;
        }
    }
}

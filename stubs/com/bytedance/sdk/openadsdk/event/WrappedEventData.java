// Stand-in for the Pangle SDK's wrapped event data (stats reporting class): members its callers use, no logic.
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

// Stand-in for the Pangle SDK's wrapped event data (stats reporting class): event data with its date format.
package com.bytedance.sdk.openadsdk.event;

import java.text.SimpleDateFormat;
import org.json.JSONObject;

public class WrappedEventData extends AdEventData {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat();

    public WrappedEventData(String tag, JSONObject data) {
        super(tag, data);
    }
}

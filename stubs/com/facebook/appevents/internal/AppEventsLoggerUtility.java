// Stand-in for the Facebook SDK's activity-body builder: the activity type and app id (not in this source).
package com.facebook.appevents.internal;

import android.content.Context;

import com.facebook.internal.rZnThwbhzn;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppEventsLoggerUtility {
    public static final AppEventsLoggerUtility rZnThwbhzn_4 = new AppEventsLoggerUtility();

    public enum GraphAPIActivityType {
        hxzjHMn
    }

    public static JSONObject rZnThwbhzn(GraphAPIActivityType type, rZnThwbhzn identifiers, String anonymousId,
                                        boolean limitEventUsage, Context context) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("type", type.name());
        body.put("anonymous_id", anonymousId);
        return body;
    }
}

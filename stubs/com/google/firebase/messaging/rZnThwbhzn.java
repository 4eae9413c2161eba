// Stand-in for Firebase Messaging's token store: tokens kept in shared preferences (not in this source).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class rZnThwbhzn {
    public final SharedPreferences rZnThwbhzn_4;

    public rZnThwbhzn(Context context) {
        this.rZnThwbhzn_4 = context.getSharedPreferences("messaging_tokens", Context.MODE_PRIVATE);
    }

    public String rZnThwbhzn(String subtype, String scope) {
        return subtype + "|" + scope;
    }

    public static class rZnThwbhzn_2 {
        public String rZnThwbhzn;

        public static String rZnThwbhzn(String token, String appVersion, long timestamp) {
            try {
                JSONObject json = new JSONObject();
                json.put("token", token);
                json.put("appVersion", appVersion);
                json.put("timestamp", timestamp);
                return json.toString();
            } catch (JSONException e) {
                return null;
            }
        }
    }
}

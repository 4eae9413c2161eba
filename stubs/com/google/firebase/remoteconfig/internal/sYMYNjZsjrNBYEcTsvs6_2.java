// Stand-in for Firebase Remote Config's metadata store: settings kept in shared preferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class sYMYNjZsjrNBYEcTsvs6_2 {
    public static final String xxBTBnHvb = "fetch_timeout_in_seconds";
    public static final String bHNnsrMrYxwzcvhZkZ = "minimum_fetch_interval_in_seconds";

    public final SharedPreferences rZnThwbhzn;
    public final Object sYMYNjZsjrNBYEcTsvs6 = new Object();

    public sYMYNjZsjrNBYEcTsvs6_2(SharedPreferences preferences) {
        rZnThwbhzn = preferences;
    }
}

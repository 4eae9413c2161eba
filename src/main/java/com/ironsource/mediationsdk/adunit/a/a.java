/*
 * Static helpers that write into one shared key-value store,
 * `com.ironsource.environment.c.a.a_2.a`, plus three lookups that turn an ad unit into an int
 * code. The context method takes a device and app snapshot once, guarded by the store's `c_3`
 * flag, then calls the store's `b(context)` on every call. The other writers put a single value,
 * merge JSON into an existing JSON entry, or copy a whole map. All three lookups give 510 and log
 * a warning for any unit other than interstitial or rewarded video.
 */
package com.ironsource.mediationsdk.adunit.a;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.environment.a_2$1;
import com.ironsource.environment.c_2;
import com.ironsource.environment.h;
import com.ironsource.environment.k;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class a
{
    public a()
    {
        super();
    }

    // Fills the shared store with device and app data on the first call only; b(context) runs every time.
    public static void a(Context context) {
        // Every method here works on this one store instance, so values written by one method are
        // seen by the others.
        com.ironsource.environment.c.a store = com.ironsource.environment.c.a.a_2.a;
        try {
            // `getAndSet(true)` returns the old flag, so only the first call with a non-null
            // context fills the snapshot. Later calls never refresh it. A null context skips the
            // fill and leaves the flag unset.
            if (context != null && !store.c_3.getAndSet(true)) {
                store.a(ReflectHelper.decode(""), h.y(context));
                store.a(ReflectHelper.decode(""), h.g());
                store.a(ReflectHelper.decode(""), h.h());
                store.a(ReflectHelper.decode(""), h.i());
                String deviceValue = h.e();
                // The value from `h.e()` is stored twice: once with every `replaceAll` pattern
                // match removed, and once raw. When it is null, both keys stay unset.
                if (deviceValue != null) {
                    String cleanedValue = deviceValue.replaceAll(ReflectHelper.decode(""), "");
                    store.a(ReflectHelper.decode(""), cleanedValue);
                    store.a(ReflectHelper.decode(""), deviceValue);
                }
                store.a(ReflectHelper.decode(""), String.valueOf(h.f()));
                String contextValue = h.i(context);
                // Null or empty results are skipped, so the key is left out rather than stored
                // empty. The same rule holds for the two checks below.
                if (!TextUtils.isEmpty(contextValue)) {
                    store.a(ReflectHelper.decode(""), contextValue);
                }
                String connectionValue = c_2.d(context);
                if (!TextUtils.isEmpty(connectionValue)) {
                    store.a(ReflectHelper.decode(""), connectionValue);
                }
                String extraValue = h.A(context);
                if (!TextUtils.isEmpty(extraValue)) {
                    store.a(ReflectHelper.decode(""), extraValue);
                }
                store.a(ReflectHelper.decode(""), context.getPackageName());
                store.a(ReflectHelper.decode(""), String.valueOf(h.d(context)));
                store.a(ReflectHelper.decode(""), ReflectHelper.decode(""));
                // Both `c_2` values are boxed as `Long`, not turned into strings like the values
                // above.
                store.a(ReflectHelper.decode(""), Long.valueOf(c_2.b(context)));
                store.a(ReflectHelper.decode(""), Long.valueOf(c_2.a(context)));
                store.a(ReflectHelper.decode(""), c_2.c(context));
                store.a(ReflectHelper.decode(""), Integer.valueOf(a_2$1.f(context)));
                store.a(ReflectHelper.decode(""), a_2$1.e(context));
                store.a(ReflectHelper.decode(""), k.b(context));
            }
            store.b(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void a(String key, Object value) {
        // Writes straight to the store with no null or type check of its own.
        com.ironsource.environment.c.a.a_2.a.a(key, value);
    }

    // Merges the given JSON into a JSON value already stored under the key, or stores it as is.
    public static void a(String key, JSONObject json) {
        com.ironsource.environment.c.a store = com.ironsource.environment.c.a.a_2.a;
        // A null JSON is ignored, and the stored value stays as it was.
        if (json == null) {
            return;
        }
        try {
            Object existing = store.a_4.get(key);
            // If the key is missing or holds something other than a JSON object, the new JSON
            // replaces it whole.
            if (!(existing instanceof JSONObject)) {
                store.a(key, json);
                return;
            }
            JSONObject merged = (JSONObject) existing;
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String name = iterator.next();
                // Keys from the new JSON win on a clash, and the stored object is changed in
                // place. For example, {"a":1,"b":2} merged with {"b":3,"c":4} gives
                // {"a":1,"b":3,"c":4}.
                merged.putOpt(name, json.opt(name));
            }
            store.a(key, merged);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void a(Map<String, Object> values) {
        com.ironsource.environment.c.a store = com.ironsource.environment.c.a.a_2.a;
        // A null map is ignored. An exception partway through leaves the entries copied so far in
        // the store.
        if (values != null) {
            try {
                for (String key : values.keySet()) {
                    if (values.containsKey(key)) {
                        store.a(key, values.get(key));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives 1037 for interstitial, 1027 for rewarded video, and 510 otherwise.
     */
    public static int b(IronSource.AD_UNIT unit) {
        int code;
        if(unit == IronSource.AD_UNIT.INTERSTITIAL) {
            code = 1037;
        }
        else if(unit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            code = 1027;
        }
        else {
            IronLog.INTERNAL.warning((ReflectHelper.decode("") + unit));
            code = 510;
        }

        return code;
    }

    /**
     * Gives 1035 for interstitial, 1024 for rewarded video, and 510 otherwise.
     */
    public static int c(IronSource.AD_UNIT unit) {
        int code;
        if(unit == IronSource.AD_UNIT.INTERSTITIAL) {
            code = 1035;
        }
        else if(unit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            code = 1024;
        }
        else {
            IronLog.INTERNAL.warning((ReflectHelper.decode("") + unit));
            code = 510;
        }

        return code;
    }

    /**
     * Gives 1041 for interstitial, 1040 for rewarded video, and 510 otherwise.
     */
    public static int a(IronSource.AD_UNIT unit) {
        int code;
        if(unit == IronSource.AD_UNIT.INTERSTITIAL) {
            code = 1041;
        }
        else if(unit == IronSource.AD_UNIT.REWARDED_VIDEO) {
            code = 1040;
        }
        else {
            IronLog.INTERNAL.warning((ReflectHelper.decode("") + unit));
            code = 510;
        }

        return code;
    }
}

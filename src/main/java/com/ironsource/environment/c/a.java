/*
 * Collects device values into one concurrent map and turns them into JSON on request. Each call to
 * a(Context) first runs b(Context), which submits an AnalyticsApi task once through c.a.c, then
 * stores a series of values read through h, com.ironsource.d.a and a_2$1. Every store goes through
 * a(String, Object), which drops null keys or values and turns booleans into 1 or 0. a_2 holds the
 * shared instance.
 */
package com.ironsource.environment.c;

import tasks.AnalyticsApi;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ironsource.environment.a_2$1;
import com.ironsource.environment.threads.c;
import com.ironsource.environment.h;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class a {
    /**
     * Set before the AnalyticsApi task is submitted and cleared again if submission throws, so a
     * later call can retry.
     */
    public AtomicBoolean rZnThwbhzn;
    public AtomicBoolean c_3;
    /**
     * Collected values by key; a(String, Object) keeps null keys and values out of it.
     */
    public ConcurrentHashMap<String, Object> a_4;

    private a() {
        this.rZnThwbhzn = new AtomicBoolean(false);
        this.c_3 = new AtomicBoolean(false);
        this.a_4 = new ConcurrentHashMap<>();
    }

    /**
     * The byte argument is ignored; it only gives outside code a way to reach the private
     * constructor.
     */
    public a(byte b) {
        this();
    }

    /**
     * b.a copies the map first, so top-level JSONObject, JSONArray or Map values in the result are
     * not the objects stored here.
     */
    public final JSONObject a(final Context context) throws JSONException {
        b(context);
        return new JSONObject(b.a(this.a_4));
    }

    /**
     * Null keys or values are ignored silently, so a source that returns null leaves any earlier
     * entry unchanged.
     */
    public void a(String key, Object value) {
        if (key == null || value == null) {
            return;
        }
        // Booleans are stored as 1 or 0
        if (value instanceof Boolean) {
            value = Integer.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
        }
        try {
            this.a_4.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void b(final Context context) {
        boolean containsKey = false;
        // A null context stores nothing and does not start the background task.
        if (context == null) {
            return;
        }
        // Starts the background collection only once
        if (!this.rZnThwbhzn.get()) {
            try {
                this.rZnThwbhzn.set(true);
                c.a.c(new AnalyticsApi(this, context));
            } catch (Exception unused) {
                this.rZnThwbhzn.set(false);
            }
        }
        // An empty result is not stored; instead a containment check and a removal run, each
        // wrapped so an exception is only printed.
        final String valueB = h.B(context);
        if (!TextUtils.isEmpty(valueB)) {
            this.a(StringDecoder.decodeString(""), valueB);
        } else {
            final String key = StringDecoder.decodeString("");
            try {
                containsKey = this.a_4.containsKey(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (containsKey) {
                final String removedKey = StringDecoder.decodeString("");
                try {
                    this.a_4.remove(removedKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The language is stored uppercased, e.g. en becomes EN; an empty language is skipped.
        final String language = context.getResources().getConfiguration().locale.getLanguage();
        if (!TextUtils.isEmpty(language)) {
            this.a(StringDecoder.decodeString(""), language.toUpperCase());
        }
        final String valueC = h.c();
        if (!TextUtils.isEmpty(valueC)) {
            this.a(StringDecoder.decodeString(""), valueC);
        }
        final String valueD = com.ironsource.d.a.a(context);
        // Stored only when it is non-empty and differs from one decoded string.
        if (!TextUtils.isEmpty(valueD) && !valueD.equals(StringDecoder.decodeString(""))) {
            this.a(StringDecoder.decodeString(""), valueD);
        }
        // Only read on API level 23 or higher, and stored as 1 or 0 by a(String, Object).
        if (Build.VERSION.SDK_INT >= 23) {
            this.a(StringDecoder.decodeString(""), Boolean.valueOf(com.ironsource.d.a.c(context)));
        }
        final String valueJ = h.j(context);
        if (!TextUtils.isEmpty(valueJ)) {
            this.a(StringDecoder.decodeString(""), valueJ);
        }
        // Stored without emptiness checks; Boolean values become 1 or 0.
        this.a(StringDecoder.decodeString(""), Float.valueOf(h.l(context)));
        this.a(StringDecoder.decodeString(""), String.valueOf(h.p()));
        this.a(StringDecoder.decodeString(""), Integer.valueOf(h.k()));
        this.a(StringDecoder.decodeString(""), Integer.valueOf(h.l()));
        this.a(StringDecoder.decodeString(""), String.valueOf(h.a()));
        this.a(StringDecoder.decodeString(""), String.valueOf(h.b()));
        this.a(StringDecoder.decodeString(""), Integer.valueOf(a_2$1.c(context)));
        this.a(StringDecoder.decodeString(""), Integer.valueOf(a_2$1.d(context)));
        this.a(StringDecoder.decodeString(""), Boolean.valueOf(h.d()));
        this.a(StringDecoder.decodeString(""), Boolean.valueOf(h.e(context)));
        this.a(StringDecoder.decodeString(""), Integer.valueOf(h.f(context)));
        this.a(StringDecoder.decodeString(""), Boolean.valueOf(h.g(context)));
        this.a(StringDecoder.decodeString(""), Boolean.valueOf(h.h(context)));
        this.a(StringDecoder.decodeString(""), Boolean.valueOf(h.j()));
        this.a(StringDecoder.decodeString(""), String.valueOf(h.o()));
        this.a(StringDecoder.decodeString(""), Integer.valueOf(h.v(context)));
        this.a(StringDecoder.decodeString(""), Boolean.valueOf(h.w(context)));
        // These two are passed as returned, so a null result is dropped by the null check in
        // a(String, Object).
        this.a(StringDecoder.decodeString(""), h.n(context));
        this.a(StringDecoder.decodeString(""), h.q());
        // A negative value is not stored: -1 is skipped, while 0 is stored.
        final int valueE = h.E(context);
        if (valueE >= 0) {
            this.a(StringDecoder.decodeString(""), Integer.valueOf(valueE));
        }
        // Only null is rejected here, so an empty string is stored, unlike the TextUtils checks
        // above.
        final String valueF = h.F(context);
        if (valueF != null) {
            this.a(StringDecoder.decodeString(""), valueF);
        }
    }

    public static final class a_2 {
        /**
         * Created when a_2 is first loaded; volatile so a replacement instance is seen by all
         * threads.
         */
        public static volatile a a = new a((byte) 0);
    }
}

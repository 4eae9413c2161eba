/*
 * Follows a chain of input strings one link at a time, building a b object from each input and
 * attaching it after the previous one. When a new link's d() gives a next URL, that URL is added
 * to i and, unless manual mode k is on, fetched through a_2 with listener l, which feeds the
 * loaded text back into b(String). When a link has no next URL, the callback receives the first
 * and the latest objects, plus every accepted input in j. Errors reach the callback as -3 for
 * rejected input, -2 when the chain reaches five links, and -1 for load failures.
 */
package com.anythink.basead.i;

import app.log.TextBuilders;
import app.strings.ReflectHelper;

import android.text.TextUtils;
import android.util.Log;

import com.anythink.basead.loader.chain.b;
import com.anythink.core.api.AdError;
import com.anythink.core.common.request.p;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class c_2 {
    public interface a {
        void a(int code, String error);

        void a(com.anythink.basead.i.b.a[] parsers, JSONArray jsonArray);
    }

    private static final String b = "";
    /**
     * Chain limit; b(String) compares h with the literal 5, not with this field.
     */
    public static final int a = 5;

    private com.anythink.core.common.g.p c;

    /**
     * In manual mode, next URLs are only collected in i, and the caller must fetch each one and
     * pass the result to a(String).
     */
    private boolean k;

    private List<String> i;
    private b f;
    private b g;
    /**
     * Number of accepted inputs in the current chain; it is reset to 0 only when the limit is hit.
     */
    private int h;
    /**
     * Every input that passed e.a, in arrival order, handed to the callback at the end.
     */
    private JSONArray j;

    private final a_2 d;
    private final a e_3;

    private final p l = new p() {
        @Override
        public final void onLoadStart(int refreshType) {

        }

        @Override
        public final void onLoadError(int refreshType, String message, AdError adError) {
            // adError must be non-null, since its toString is appended to the message.
            c_2.b(c_2.this, TextBuilders.newBuilder(message).append(ReflectHelper.getDecodedValue("")).append(adError.toString()).toString());
        }

        @Override
        public final void onLoadFinish(int refreshType, Object result) {
            // A null or non-string result counts as a load failure with code -1 and is not parsed.
            if (result == null || !(result instanceof String)) {
                c_2.b(c_2.this, ReflectHelper.getDecodedValue(""));
                return;
            }
            c_2.a(c_2.this, result.toString());
        }

        @Override
        public final void onLoadCanceled(int refreshType) {
            c_2.b(c_2.this, ReflectHelper.getDecodedValue(""));
        }
    };

    public c_2(com.anythink.core.common.g.p adSource, a callback) {
        this(adSource, false, callback);
    }

    public c_2(com.anythink.core.common.g.p adSource, boolean manual, a callback) {
        this.c = adSource;
        this.k = manual;
        this.e_3 = callback;
        this.d = new a_2(adSource);
        this.i = new ArrayList<>();
        this.j = new JSONArray();
    }

    public final List<String> a() {
        return i;
    }

    public final void a(String url) {
        b(url);
    }

    /**
     * A null or empty array reports -3. Otherwise elements are processed in order, and a failure
     * on one element reports -3 after the earlier elements have already been processed.
     */
    public final void a(JSONArray array) {
        if (array != null && array.length() > 0) {
            ReflectHelper.getDecodedValue("");
            array.length();
            try {
                for (int i = 0; i < array.length(); i++) {
                    b(array.getString(i));
                }
            } catch (Throwable e) {
                e_3.a(-3, ReflectHelper.getDecodedValue(""));
            }
            return;
        }
        e_3.a(-3, ReflectHelper.getDecodedValue(""));
    }

    private void b() {
        a_2 d = this.d;
        if (d != null) {
            d.b();
        }
    }

    private void b(String url) {
        // Input that fails e.a is rejected with -3 before it is counted or stored.
        if (!e.a(url)) {
            e_3.a(-3, ReflectHelper.getDecodedValue(""));
            return;
        }
        try {
            j.put(url);
        } catch (Throwable ignored) {
        }

        // Counted before parsing, so an input that fails in the b constructor still counts toward
        // the limit.
        h++;

        b parser;
        try {
            parser = new b(url);
        } catch (b_2 e) {
            ReflectHelper.getDecodedValue("");
            Log.getStackTraceString(e);
            e_3.a(-3, ReflectHelper.getDecodedValue("") + e.getMessage());
            return;
        }

        // f keeps the first link and g the latest; each new link is attached to g through g(...).
        if (f == null) {
            f = parser;
        } else {
            g.g(parser);
        }
        g = parser;

        String nextUrl = parser.d();
        if (!TextUtils.isEmpty(nextUrl)) {
            // Example: a fifth input that still names a next URL makes h 5 and ends with -2, while
            // after four inputs h is 4 and fetching continues.
            if (h >= 5) {
                // chain too long
                e_3.a(-2, ReflectHelper.getDecodedValue(""));
                h = 0;
                return;
            }
            i.add(nextUrl);
            if (!k) {
                d.a(nextUrl, l);
            }
        } else {
            // With a single link, both array entries are the same object.
            this.e_3.a(new com.anythink.basead.i.b.a[]{f, g}, j);
        }
    }


    private void c(String error) {
        this.e_3.a(
            -1,
            ReflectHelper.getDecodedValue("") + error
        );
    }

    public static void a(c_2 loader, String result) {
        loader.b(result);
    }

    /**
     * Used by l for every load failure, with code -1 and a decoded prefix before the error text.
     */
    public static void b(c_2 loader, String error) {
        loader.e_3.a(
            -1,
            ReflectHelper.getDecodedValue("") + error
        );
    }
}

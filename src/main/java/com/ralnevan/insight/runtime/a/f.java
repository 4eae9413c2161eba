/*
 * Lazily created singleton that routes crash data to one handler per CrashType. It builds each
 * handler on first use from the shared context, a b from b.d() and a d monitor, then caches it.
 * Callers get back the handler's result, or the input unchanged when the type is null or has no
 * handler. A third method merges a list of crash entries and extra JSON into one entity with a
 * filled Header.
 */
package com.ralnevan.insight.runtime.a;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.c_2;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.i_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import app.strings.StringDecoder;

public class f {

    @SuppressLint("StaticFieldLeak")
    private static volatile f a;
    private Context b_3;

    private b d;
    private d e;

    /**
     * Handler cache keyed by crash type, filled the first time each type is requested.
     */
    private Map<CrashType, c> c = new HashMap<>();

    private f(@NonNull Context context) {
        b_3 = context;
        try {
            d = b.d();
            e = new d(b_3);
        } catch (Throwable throwable) {
            c_2.a().a(StringDecoder.decodeString(""), throwable);
        }
    }

    @Nullable
    private c a(CrashType type) {
        c handler = c.get(type);
        if (handler != null) {
            return handler;
        }
        switch (type) {
            case JAVA:
                handler = new j(b_3, d, e);
                break;
            case LAUNCH:
                handler = new k(b_3, d, e);
                break;
            case NATIVE:
                handler = new l(b_3, d, e);
                break;
            case ANR:
                handler = new a(b_3, d, e);
                break;
            case DART:
                handler = new h(b_3, d, e);
                break;
            case CUSTOM_JAVA:
                handler = new g(b_3, d, e);
                break;
            case BLOCK:
                handler = new e(b_3, d, e);
                break;
            case ENSURE:
                handler = new i(b_3, d, e);
                break;
        }

        // A type not covered by the switch leaves handler null, so nothing is cached and callers
        // fall back to the original data.
        if (handler != null) {
            c.put(type, handler);
            return handler;
        }

        return null;
    }

    public static f a() {
        if (a == null) {
            // The context comes from i_2.g(); without it no instance can be made, and an
            // IllegalArgumentException is thrown.
            Context context = i_2.g();
            if (context == null) {
                throw new IllegalArgumentException(StringDecoder.decodeString(""));
            }
            a = new f(context);
        }
        return a;
    }

    public com.ralnevan.insight.entity.a a(CrashType type, com.ralnevan.insight.entity.a data) {
        if (type == null) {
            return data;
        }

        c handler = a(type);
        if (handler != null) {
            // This form passes no callback and false for the sync flag.
            return handler.a(data, null, false);
        }

        return data;
    }

    public com.ralnevan.insight.entity.a a(CrashType type, com.ralnevan.insight.entity.a data, @Nullable c.a callback, boolean sync) {
        if (type == null) {
            return data;
        }

        c handler = a(type);
        if (handler != null) {
            return handler.a(data, callback, sync);
        }

        return data;
    }

    public com.ralnevan.insight.entity.a a(List<com.ralnevan.insight.entity.a> crashes, JSONArray extra) {
        if (crashes == null || crashes.isEmpty()) {
            return null;
        }

        com.ralnevan.insight.entity.a data = new com.ralnevan.insight.entity.a();
        JSONArray array = new JSONArray();
        for (com.ralnevan.insight.entity.a crash : crashes) {
            // Each crash is serialized through h() into one JSON array, in list order.
            array.put(crash.h());
        }
        data.a(StringDecoder.decodeString(""), (Object) array);
        data.a(StringDecoder.decodeString(""), (Object) extra);

        // Runs in one pass the same header calls that the per-type handlers spread across their
        // steps.
        Header header = Header.a(b_3);
        Header.a(header);
        header.c();
        header.d();
        header.e();
        Header.b(header);
        data.a(header);
        return data;
    }
}

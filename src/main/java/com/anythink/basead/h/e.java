/*
 * Builds a request whose URL is a template filled in from a parameter map, and whose headers may
 * carry a user-agent string, on top of the a_2 base. b() replaces each key of d found in template
 * b with that key's value, then stores the result back in b, so later calls see the filled text.
 * c() adds the user agent only when c is set and b_2.a accepts ad type a together with c.r(); when
 * c is null it returns null. When flag e is enabled through a(boolean), b(int) passes the
 * inherited p, the headers as JSON and c.ak() to r_2, but only for status codes that r_2.a(int)
 * accepts.
 */
package com.anythink.basead.h;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.macro.b_2;
import com.anythink.core.api.AdError;
import com.anythink.core.common.cache2.ba;
import com.anythink.core.common.cache2.q;
import com.anythink.core.common.request.a_2;
import com.anythink.core.common.r_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class e extends a_2 {
    private static String f_3 = "";
    public ba c;
    /**
     * Off by default; b(int) does nothing until a(boolean) sets it to true.
     */
    public boolean e = false;
    public int a;
    public String b;
    public Map<String, Object> d;

    /**
     * The params map is kept by reference, so later changes made by the caller show up in b().
     */
    public e(int adType, String urlTemplate, ba adInfo, Map<String, Object> params) {
        this.a = adType;
        this.b = urlTemplate;
        this.c = adInfo;
        this.d = params;
    }

    public final void a(boolean enable) {
        e = enable;
    }

    @Override
    public final String g() {
        return "";
    }

    @Override
    public final Map<String, Object> k() {
        return null;
    }

    @Override
    public final int a() {
        return 2;
    }

    @Override
    public final Object a(Object resp) {
        return null;
    }

    @Override
    public final void a(AdError error) {

    }

    private void q() {
        String headerStr;
        try {
            // If building the JSON fails for any reason, the header string falls back to an empty
            // object "{}".
            JSONObject headersJSONObject = new JSONObject(c());
            headerStr = headersJSONObject.toString();
        } catch (Throwable e) {
            headerStr = new JSONObject().toString();
        }

        r_2.a().a(p, headerStr, c.ak());
    }

    @Override
    public final boolean a(int statusCode) {
        return false;
    }

    @Override
    public final String h() {
        return null;
    }

    @Override
    public final String b() {

        // Without a map, or with an empty template, b is returned unchanged.
        if (d != null && !TextUtils.isEmpty(b)) {
            try {
                for (Map.Entry<String, Object> entry : d.entrySet()) {
                    String key = entry.getKey();
                    // The search pattern is the key placed between two decoded affixes; replaceAll
                    // treats it as a regular expression, so regex characters in a key keep their
                    // regex meaning.
                    String target = ReflectHelper.getDecodedValue("") + key + ReflectHelper.getDecodedValue("");
                    // Each value is cast to String, and a non-string value throws here, which
                    // stops the remaining replacements but keeps the ones already done. In the
                    // replacement text, $ and \ are read as group references and escapes.
                    b = b.replaceAll(target, (String) entry.getValue());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // The filled text overwrites b, so a second call works on already-substituted text, not on
        // the original template.
        return b;
    }

    @Override
    public final void b(AdError error) {

    }

    @Override
    public final void b(int statusCode) {
        if (e) {
            ReflectHelper.getDecodedValue("");
            r_2.a();
            // Only status codes that r_2.a(int) approves lead to the headers being passed on.
            final boolean needCache = r_2.a(statusCode);
            if (needCache) {
                String headerStr;
                try {
                    JSONObject headersJSONObject = new JSONObject(c());
                    headerStr = headersJSONObject.toString();
                } catch (Throwable e) {
                    headerStr = new JSONObject().toString();
                }

                r_2.a().a(p, headerStr, c.ak());
            }
        }
    }

    @Override
    public final Map<String, String> c() {
        // Returns null rather than an empty map when c is unset, so callers must handle both
        // results.
        if (c != null) {
            Map<String, String> headers = new HashMap<>();
            q baseConfig = c.r();
            if (baseConfig != null && b_2.a(a, baseConfig)) {
                String ua = com.anythink.core.common.s.f.h();
                // An empty user agent leaves the map empty.
                if (!TextUtils.isEmpty(ua)) {
                    headers.put(ReflectHelper.getDecodedValue(""), ua);
                }
            }
            return headers;
        }
        return null;
    }

    @Override
    public final byte[] d() {
        return new byte[0];
    }

    @Override
    public final Context i() {
        return null;
    }

    @Override
    public final String j() {
        return null;
    }
}

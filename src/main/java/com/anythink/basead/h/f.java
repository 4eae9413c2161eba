/*
 * Builds a request with a JSON body. b() parses the body string d, merges every entry of f_3 into
 * it, keeps the object in b, and returns the URL from h_2.g(), also stored in a. d() encodes b
 * through a_2.b, so b() has to run first. c() always adds one fixed header, plus a user agent when
 * e_3's config passes b_2.a with format c. On an error, a(AdError) collects URL, headers and body
 * and reports them with code 1000 to s_2, then reports the platform code and message to r.e.
 */
package com.anythink.basead.h;

import app.text.CommonUtils;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.macro.b_2;
import com.anythink.core.api.AdError;
import com.anythink.core.common.cache2.ai;
import com.anythink.core.common.cache2.ba;
import com.anythink.core.common.cache2.o;
import com.anythink.core.common.cache2.q;
import com.anythink.core.common.h_2;
import com.anythink.core.common.request.a_2;
import com.anythink.core.common.s_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class f extends a_2 {

    public String a;

    public int c;

    public String d;

    public JSONObject b;

    public ba e_3;
    public Map<String, Object> f_3;

    public f(int adFormat, ba offer, String body, Map<String, Object> extras) {
        this.c = adFormat;
        this.e_3 = offer;
        this.f_3 = extras;
        this.d = body;
    }

    @Override
    public final Map<String, Object> k() {
        return null;
    }

    @Override
    public final int a() {
        return 1;
    }

    @Override
    public final Object a(Object resp) {
        return null;
    }

    @Override
    public final void a(AdError error) {

        // The header map is copied into JSON; a failing put is swallowed, leaving only the entries
        // copied so far.
        JSONObject headers = new JSONObject();
        Map<String, String> headerMap = c();
        if (headerMap != null) {
            try {
                for (String key : headerMap.keySet()) {
                    headers.put(key, headerMap.get(key));
                }
            } catch (Exception e) {
            }
        }

        String header = headers.toString();
        // An empty string is reported when the body has not been built yet.
        String body = (this.b != null) ? this.b.toString() : "";

        // b() runs after the body was read, so the reported body is the earlier one, and the call
        // rebuilds b as a side effect.
        String url = b();


        // The fixed code 1000 is turned into text by ai.a before it is reported.
        int errorCode = 1000;
        String errorInfo = ai.a(errorCode);
        s_2.a().a(1, url, header, body, errorInfo);
        // error must be non-null, because its platform code and message are read here.
        com.anythink.core.common.r.e.a(ReflectHelper.getDecodedValue(""), error.getPlatformCode(), error.getPlatformMSG(), a, "", ReflectHelper.getDecodedValue(""), "");
    }

    public final void a(String s) {
        try {
            if (!TextUtils.isEmpty(s)) {
                // Adds s to the body under a decoded key, skipping empty s. If b() has not built b
                // yet, the resulting exception is printed and nothing is added.
                b.put(ReflectHelper.getDecodedValue(""), s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        try {
            // With an empty body string, b keeps whatever it held before, possibly null.
            if (!TextUtils.isEmpty(d)) {
                b = new JSONObject(d);
                // Extras overwrite same-named keys: body {"a":1} with extras {"a":2,"b":3} gives
                // {"a":2,"b":3}. If f_3 is null, the loop throws, and b stays as the parsed body
                // alone.
                for (Map.Entry<String, Object> e : f_3.entrySet()) {
                    String key = e.getKey();
                    b.put(key, e.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        h_2.a();
        // The URL comes from h_2.g(), independent of the body and the extras.
        a = h_2.g();
        return a;
    }

    @Override
    public final void b(AdError error) {

    }

    @Override
    public final Map<String, String> c() {
        Map<String, String> headers = new HashMap<>();

        // One header is added unconditionally, with its key produced by CommonUtils.putDecoded,
        // which is also given the map itself.
        headers.put(CommonUtils.putDecoded("", headers, ReflectHelper.getDecodedValue(""), ""), ReflectHelper.getDecodedValue(""));

        ba offer = this.e_3;
        if (offer != null) {
            q baseConfig = offer.r();
            // The user agent is added only when offer.r() exists and b_2.a accepts ad format c
            // with it.
            if (baseConfig != null && b_2.a(c, baseConfig)) {
                String ua = com.anythink.core.common.s.f.h();
                if (!TextUtils.isEmpty(ua)) {
                    headers.put(ReflectHelper.getDecodedValue(""), ua);
                }
            }
        }
        return headers;
    }

    @Override
    public final byte[] d() {
        // b must already be built by b(); otherwise b.toString() throws.
        return a_2.b(b.toString());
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

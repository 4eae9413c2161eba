/*
 * Builds one bid request for a placement and parses its reply. The constructor stores the URL, app
 * key, placement id and request mode, and encodes the report list with `e.a`. `a(b)` copies a bid
 * result into more encoded fields. `g()` merges the JSON from `e()` and `f()`, each encoded as a
 * string, with the stored fields into one JSON string, and `d()` sends its bytes as the body. Mode
 * 0 adds one header, two `n_2` values and the bid-result fields. A reply is parsed into a
 * `JSONObject`, or null if parsing fails.
 */
package com.anythink.core.b.a;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.api.IDlHandler;
import com.anythink.core.basead.adx.api.ATAdxSetting;
import com.anythink.core.cache.b_2;
import com.anythink.core.common.config.s;
import com.anythink.core.common.request.a_2;
import com.anythink.core.common.request.d;
import com.anythink.core.common.n_2;
import com.anythink.core.common.util.e;
import com.anythink.core.common.util.f;
import com.anythink.core.common.util.i;
import com.anythink.core.d.j;
import com.anythink.core.config.l;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class a extends a_2 {
    public static final int a = 0;
    public static final int b_4 = 1;
    private static final String y = "";
    private final String A = ReflectHelper.decodeString("");
    private final String B = ReflectHelper.decodeString("");
    private final String C = ReflectHelper.decodeString("");
    private final String D = ReflectHelper.decodeString("");
    private final String E = ReflectHelper.decodeString("");
    private final String F = ReflectHelper.decodeString("");
    private final String G = ReflectHelper.decodeString("");
    private final String H = ReflectHelper.decodeString("");
    private final String I = ReflectHelper.decodeString("");
    private final String J = ReflectHelper.decodeString("");
    private final String K = ReflectHelper.decodeString("");
    private final String L = ReflectHelper.decodeString("");
    private final String M = ReflectHelper.decodeString("");
    public static final String c = ReflectHelper.decodeString("");
    /**
     * Filled from the placement config's `Z()` and `ao()` in the constructor, and sent as plain
     * numbers in `e()`.
     */
    public int l_3;
    public int q;
    public String e_3;
    public String d_3;
    public String g;
    public String f_3;
    public String i_3;
    public String j;
    /**
     * Status from the bid result; `g()` sends it only when it is above 0, so 0 or a negative value
     * is left out.
     */
    public int r;
    public String s_3;
    public String t;
    public String u;
    public String k;
    public String h;
    public String v;
    public String w;
    public JSONObject x;
    /**
     * Taken from `aO()` of the placement config; only a positive value makes `e()` ask `b_2` for
     * extra bid data, passing this number along.
     */
    private int N = 0;
    /**
     * Request mode: 0 adds a header in `c()`, two `n_2` values in `e()` and all bid-result fields
     * in `g()`; any other value leaves them out.
     */
    private int z = 0;

    /**
     * A null list throws here. An empty list still yields an encoded "[]". A null config leaves
     * `l_3`, `q` and `N` at 0, so `e()` then skips the extra bid data.
     */
    public a(String requestUrl, String placementId, String appKey, List<JSONObject> bidRequestReportList, int requestMode, j placementConfig) {
        this.d_3 = appKey;
        this.g = requestUrl;
        this.h = placementId;
        this.z = requestMode;
        JSONArray dataReport = new JSONArray();
        // Reports keep their list order inside the array.
        for (JSONObject item : bidRequestReportList) {
            dataReport.put(item);
        }
        e_3 = e.a(dataReport.toString().getBytes());
        if (placementConfig != null) {
            l_3 = placementConfig.Z();
            q = placementConfig.ao();

            N = placementConfig.aO();
        }
    }

    @Override
    public final int a() {
        return 1;
    }

    @Override
    public final Object a(Object response) {
        try {
            // Any failure, including a null response (its NPE is caught), gives null instead of
            // throwing.
            JSONObject jsonObject = new JSONObject(response.toString());
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final void a(int requestId, Object responseObject) {
        super.a(requestId, responseObject);
    }

    @Override
    public final void a(AdError error) {
    }

    @Override
    public final void b(AdError error) {
    }

    @Override
    public final boolean a(int response) {
        return false;
    }

    // Takes over the values of a bid result, each one encoded before it is stored
    public final void a(b bidResponse) {
        // Only `a` is encoded when merely non-null, even if empty. The other checked strings must
        // be non-empty and differ from a decoded string that is rejected.
        if (bidResponse.a != null) {
            this.f_3 = e.a(bidResponse.a.getBytes());
        }
        this.r = bidResponse.f;
        if (!TextUtils.isEmpty(bidResponse.b) && !TextUtils.equals(ReflectHelper.decodeString(""), bidResponse.b))
            this.i_3 = e.a(bidResponse.b.getBytes());
        if (!TextUtils.isEmpty(bidResponse.c) && !TextUtils.equals(ReflectHelper.decodeString(""), bidResponse.c)) {
            this.j = e.a(bidResponse.c.getBytes());
        }
        if (!TextUtils.isEmpty(bidResponse.d) && !TextUtils.equals(ReflectHelper.decodeString(""), bidResponse.d)) {
            this.s_3 = e.a(bidResponse.d.getBytes());
        }
        if (!TextUtils.isEmpty(bidResponse.e) && !TextUtils.equals(ReflectHelper.decodeString(""), bidResponse.e)) {
            this.t = e.a(bidResponse.e.getBytes());
        }
        // Reset first, so a result without `g` clears an earlier value; `g()` in mode 0 then sends
        // an empty string. The other fields keep old values when a new result lacks them.
        this.u = "";
        if (!TextUtils.isEmpty(bidResponse.g)) {
            this.u = e.a(bidResponse.g.getBytes());
        }
        if (!TextUtils.isEmpty(bidResponse.h)) {
            this.k = e.a(bidResponse.h.getBytes());
        }
        if (!TextUtils.isEmpty(bidResponse.i) && !TextUtils.equals(ReflectHelper.decodeString(""), bidResponse.i)) {
            this.v = e.a(bidResponse.i.getBytes());
        }
        if (!TextUtils.isEmpty(bidResponse.j) && !TextUtils.equals(ReflectHelper.decodeString(""), bidResponse.j)) {
            this.w = e.a(bidResponse.j.getBytes());
        }
        // Stored as is, even when null; `e()` sends it only in ADX network mode.
        this.x = bidResponse.k;
    }

    private void d(int status) {
        this.r = status;
    }

    @Override
    public final String b() {
        return g;
    }

    @Override
    public final Context i() {
        return null;
    }

    @Override
    public final String h() {
        return null;
    }

    @Override
    public final Map<String, String> c() {
        HashMap<String, String> headers = new HashMap<String, String>();
        // The first header is added only in mode 0; the second is always added.
        if (z == 0) {
            headers.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        }
        headers.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        return headers;
    }

    @Override
    public final int l() {
        return 246;
    }

    @Override
    public final String j() {
        return null;
    }

    @Override
    public final byte[] d() {
        return g().getBytes();
    }

    @Override
    public final Map<String, Object> k() {
        return null;
    }

    @Override
    public final JSONObject e() {
        // All additions share one try block, so an exception at any step stops the later keys, but
        // the partly filled object is still returned.
        JSONObject reqParams = super.e();
        try {
            reqParams.put(ReflectHelper.decodeString(""), s.a().o());
            reqParams.put(ReflectHelper.decodeString(""), h);
            reqParams.put(ReflectHelper.decodeString(""), s.a().g(h));
            reqParams.put(ReflectHelper.decodeString(""), l_3);
            reqParams.put(ReflectHelper.decodeString(""), q);

            String config = s.a().z();
            if (!TextUtils.isEmpty(config)) {
                reqParams.put(ReflectHelper.decodeString(""), config);
            }

            // When `A()` is empty, the value of `y()` is first saved through `k(...)` and then
            // sent under the same key.
            String oaid = s.a().A();
            if (!TextUtils.isEmpty(oaid)) {
                reqParams.put(ReflectHelper.decodeString(""), oaid);
            } else {
                s.a().k(s.a().y());
                reqParams.put(ReflectHelper.decodeString(""), s.a().y());
            }


            reqParams.put(ReflectHelper.decodeString(""), f.r(s.a().f()));

            if (z == 0) {
                reqParams.put(ReflectHelper.decodeString(""), n_2.a().c());
                reqParams.put(ReflectHelper.decodeString(""), n_2.a().b());
            }

            JSONObject headerBidding = d.a(h);
            if (headerBidding != null) {
                reqParams.put(ReflectHelper.decodeString(""), headerBidding);
            }

            d.a(reqParams);

            l cacheManager = l.a(s.a().f());
            // Failures in this placement lookup are swallowed so the remaining keys are still
            // added.
            if (!TextUtils.isEmpty(h)) {
                try {
                    if (!TextUtils.isEmpty(h)) {
                        j placementConfig = cacheManager.b(h);
                        if (placementConfig != null) {
                            JSONObject extraLoad = placementConfig.aI();
                            if (extraLoad != null) {
                                reqParams.put(ReflectHelper.decodeString(""), extraLoad);
                            }
                        }
                    }
                } catch (Exception ignore) {

                }
            }

            // For example, with `N` = 0 from a null config, no bid extra is requested.
            if (N > 0) {
                JSONObject bidExtra = b_2.a().a(h, N);
                if (bidExtra != null) {
                    reqParams.put(ReflectHelper.decodeString(""), bidExtra);
                }
            }

            // `put` with a null `x` removes the key in org.json, so a missing bid-result object is
            // simply left out.
            if (ATAdxSetting.getInstance().isAdxNetworkMode(h)) {
                reqParams.put(ReflectHelper.decodeString(""), 1);
                reqParams.put(ReflectHelper.decodeString(""), x);
            }

            boolean offerSplashBottom = i.b();
            com.anythink.core.d.a adConfig = com.anythink.core.d.b.a(s.a().f()).b(s.a().o());

            // `s()` == 2 with `i.b()` true gives 1; `s()` == 2 with `i.b()` false gives 2; any
            // other `s()` gives 2.
            reqParams.put(ReflectHelper.decodeString(""), adConfig.s() == 2 && offerSplashBottom ? 1 : 2);
            // 1 only when `r()` is 3, else 2.
            reqParams.put(ReflectHelper.decodeString(""), adConfig.r() == 3 ? 1 : 2);

            reqParams.put(ReflectHelper.decodeString(""), 1);

            // Runs after every other key is set, so the handler sees and may change the full
            // parameter set.
            IDlHandler iDlHandler = s.a().b();
            if (iDlHandler != null) {
                iDlHandler.fillRequestDataForDl(reqParams);
            }
        } catch (Exception ignore) {
        }

        return reqParams;
    }

    @Override
    public final JSONObject f() {
        JSONObject extraParams = super.f();
        return extraParams;
    }

    @Override
    public final String g() {
        // `e()` is rebuilt on every call, so each `d()` call gathers the current values again.
        String baseParams = e().toString();
        String extraParams = f().toString();

        Map<String, Object> params = new HashMap<String, Object>();
        String baseParamsEncode = e.a(baseParams);
        String extraParamsEncode = e.a(extraParams);
        params.put(ReflectHelper.decodeString(""), baseParamsEncode);
        params.put(ReflectHelper.decodeString(""), extraParamsEncode);
        params.put(A, e_3);
        params.put(B, d_3);
        if (r > 0) params.put(F, r);
        // the values taken over from the bid result are only sent in mode 0
        if (z == 0) {
            if (!TextUtils.isEmpty(f_3)) params.put(C, f_3);
            if (!TextUtils.isEmpty(i_3)) params.put(D, i_3);
            if (!TextUtils.isEmpty(j)) params.put(E, j);
            if (!TextUtils.isEmpty(s_3)) params.put(G, s_3);
            if (!TextUtils.isEmpty(t)) params.put(H, t);
            // Put even when empty. If `a(b)` was never called, `u` is null, and the copy into
            // `JSONObject` below drops the key.
            params.put(I, u);
            if (s.a().k() != null) {
                params.put(c, e.a(s.a().k().toString()));
            }
            // `J` = 1 is sent only when both `B()` and `v()` are true.
            if (s.a().B()) {
                if (s.a().v()) params.put(J, 1);
            }
            if (!TextUtils.isEmpty(k)) params.put(K, k);
            if (!TextUtils.isEmpty(v)) params.put(L, v);
            if (!TextUtils.isEmpty(w)) params.put(M, w);
        }

        // The map's order does not matter here, since the result is a JSON object keyed by name.
        Set<String> keys = params.keySet();
        JSONObject jsonObject = new JSONObject();
        try {
            for (String key : keys) {
                jsonObject.put(key, params.get(key));
            }
            return jsonObject.toString();
        } catch (Exception e) {
        } catch (OutOfMemoryError ignored) {
            System.gc();
        }
        return null;
    }
}

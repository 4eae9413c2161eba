/*
 * Builds bm objects from the JSON arrays held by a placement config j, tagging each entry with a
 * group type and a source type that depend on which array it came from. The private four-argument
 * a reads every field of one JSON entry, filling in a default whenever the key is missing, and
 * then adjusts a few values from the placement and, for large d() values, from a custom adapter
 * config. The list builders walk one array at a time, apply a fallback price to each result and
 * collect them. The map variant fills a caller-owned map and list from twelve arrays and sets
 * flags on the placement as a side effect.
 */
package com.anythink.core.d;

import static strings.StringDecoder.decodeString;

import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATCustomAdapterConfig;
import com.anythink.core.common.config.s;
import com.anythink.core.common.g.ah;
import com.anythink.core.common.g.bm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class q {
    /**
     * Creates one bm from a single JSON entry; every field setter runs in a fixed order, and a few
     * later steps read values that earlier setters stored, so reordering the blocks can change
     * results.
     */
    private static bm a(int sourceType, int groupType, JSONObject json, j placementConfig) {
        // 1 for every group type except 0, 4 and 8
        int groupFlag = 0;
        if (groupType != 0 && groupType != 4 && groupType != 8) {
            groupFlag = 1;
        }
        bm adSource = new bm(sourceType);
        adSource.e(groupType);
        adSource.d(groupFlag);
        int bidType;
        // JSONObject.isNull is true both for a missing key and for an explicit JSON null, so
        // either case takes the hard-coded default in the first branch, and only a present
        // non-null value is read.
        if (json.isNull(decodeString(""))) {
            adSource.c("");
        } else {
            adSource.c(json.optString(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.b(-1);
        } else {
            adSource.b(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.c(-1);
        } else {
            adSource.c(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.a(-1);
        } else {
            adSource.a(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.b("");
            adSource.a(new HashMap());
        } else {
            // The raw string is stored as-is, and a map parsed from it by s.j.c becomes the local
            // params; when the key is absent, an empty HashMap is stored instead, so the params
            // map is never left unset.
            String adContent = json.optString(decodeString(""));
            Map<String, Object> localParams = com.anythink.core.common.s.j.c(adContent);
            // Only when d() is 22 and the parsed map holds 1 under the first key is a second key
            // forced to 1 in the same map before it is stored.
            if (adSource.d() == 22
                    && com.anythink.core.common.s.j.b(localParams, decodeString("")) == 1) {
                localParams.put(decodeString(""), 1);
            }
            adSource.b(adContent);
            adSource.a(localParams);
        }
        if (json.isNull(decodeString(""))) {
            adSource.a("");
        } else {
            adSource.a(json.optString(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.d(decodeString(""));
        } else {
            adSource.d(json.optString(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.c(0L);
        } else {
            adSource.c((long) json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.d(0L);
        } else {
            adSource.d((long) json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.h(1);
        } else {
            adSource.h(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.e(-1L);
        } else {
            adSource.e(json.optLong(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.e("");
        } else {
            adSource.e(json.optString(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.a(0.0d);
        } else {
            // optDouble with a 0.0 fallback also yields 0.0 when the value is present but not
            // numeric, so this field never throws on bad input.
            adSource.a(json.optDouble(decodeString(""), 0.0d));
        }
        if (json.isNull(decodeString(""))) {
            adSource.f(2000L);
        } else {
            adSource.f((long) json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.f("");
        } else {
            adSource.f(json.optString(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.i(0);
        } else {
            adSource.i(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.j(3000);
        } else {
            adSource.j(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.g("");
        } else {
            adSource.g(json.optString(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.h("");
        } else {
            adSource.h(json.optString(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.g(1800000L);
        } else {
            adSource.g(json.optLong(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.h(-1L);
        } else {
            adSource.h(json.optLong(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.b(1800000L);
        } else {
            adSource.b(json.optLong(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            // The default is the inverse of groupFlag: group type 3 gives groupFlag 1 and so a
            // default of 0, while group type 0 gives groupFlag 0 and a default of 1.
            adSource.g(groupFlag ^ 1);
        } else {
            adSource.g(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.k(1);
        } else {
            adSource.k(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.l(1);
        } else {
            adSource.l(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.m(-1);
        } else {
            adSource.m(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.i(decodeString(""));
        } else {
            adSource.i(json.optString(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.i(0L);
        } else {
            adSource.i(json.optLong(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.j(0L);
        } else {
            adSource.j(json.optLong(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.b(0.0d);
        } else {
            adSource.b(json.optDouble(decodeString(""), 0.0d));
        }
        if (json.isNull(decodeString(""))) {
            adSource.n(1);
        } else {
            adSource.n(json.optInt(decodeString("")));
        }
        
        if (json.isNull(decodeString(""))) {
            adSource.o(1);
        } else {
            adSource.o(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.p(2);
        } else {
            adSource.p(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.f(1);
        } else {
            adSource.f(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.q(2);
        } else {
            adSource.q(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.s(2);
        } else {
            adSource.s(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.r(0);
        } else {
            adSource.r(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.t(1);
        } else {
            adSource.t(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.j("");
        } else {
            adSource.j(json.optString(decodeString("")));
        }
        // Runs only for group type 7, which the ay() array uses, and only after the setters above,
        // so v() and W() read the values parsed so far.
        if (groupType == 7) {
            com.anythink.core.common.e.c.a(s.a().f()).a(adSource.v(), adSource.W());
        }
        if (json.isNull(decodeString(""))) {
            adSource.u(2);
        } else {
            adSource.u(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.v(-1);
        } else {
            adSource.v(json.optInt(decodeString(""), -1));
        }
        if (json.isNull(decodeString(""))) {
            adSource.w(-1);
        } else {
            adSource.w(json.optInt(decodeString(""), -1));
        }
        // The currency depends on two parsed values: n() of 2 together with d() of 22 selects
        // RMB_CENT, and every other combination selects USD.
        if (adSource.n() == 2) {
            if (adSource.d() == 22) {
                adSource.a(ATAdConst.CURRENCY.RMB_CENT);
            } else {
                adSource.a(ATAdConst.CURRENCY.USD);
            }
        } else {
            adSource.a(ATAdConst.CURRENCY.USD);
        }
        if (json.isNull(decodeString(""))) {
            adSource.y(0);
        } else {
            adSource.y(json.optInt(decodeString(""), 0));
        }
        if (json.isNull(decodeString(""))) {
            adSource.c(0.0d);
        } else {
            adSource.c(json.optDouble(decodeString(""), 0.0d));
        }
        if (json.isNull(decodeString(""))) {
            adSource.z(-1);
        } else {
            adSource.z(json.optInt(decodeString(""), -1));
        }
        if (json.isNull(decodeString(""))) {
            // The default for this field reads z(), so it relies on z having been set by the block
            // just above; moving this block earlier would change the fallback.
            adSource.d(adSource.z());
        } else {
            adSource.d(json.optDouble(decodeString(""), adSource.z()));
        }
        if (json.isNull(decodeString(""))) {
            adSource.k(decodeString(""));
        } else {
            adSource.k(json.optString(decodeString(""), decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.A(2);
        } else {
            adSource.A(json.optInt(decodeString(""), 2));
        }
        if (json.isNull(decodeString(""))) {
            adSource.D(1);
        } else {
            adSource.D(json.optInt(decodeString("")));
        }
        if (json.isNull(decodeString(""))) {
            adSource.E(2);
        } else {
            adSource.E(json.optInt(decodeString(""), 2));
        }
        if (json.has(decodeString(""))) {
            adSource.l(json.optString(decodeString("")));
        } else {
            adSource.l(decodeString(""));
        }
        // Unlike the blocks above, this and several later reads skip the isNull check and rely
        // only on the opt fallback; for example, a missing key gives 15000 here.
        adSource.l(json.optLong(decodeString(""), 15000));
        // exEvents stays null when the key is null or the array is empty; if an element cannot be
        // read as an int, the catch keeps the array already allocated, so [5, "x", 7] leaves {5,
        // 0, 0}.
        int[] exEvents = null;
        if (!json.isNull(decodeString(""))) {
            JSONArray eventArray = json.optJSONArray(decodeString(""));
            if (eventArray != null && eventArray.length() > 0) {
                try {
                    exEvents = new int[eventArray.length()];
                    for (int index = 0; index < eventArray.length(); index++) {
                        exEvents[index] = eventArray.getInt(index);
                    }
                } catch (Exception unused) {
                }
            }
        }
        adSource.a(exEvents);
        adSource.F(json.optInt(decodeString(""), 1));
        adSource.G(json.optInt(decodeString(""), 1));
        if (!json.isNull(decodeString(""))) {
            adSource.a(json.optJSONArray(decodeString("")));
        }
        if (!json.isNull(decodeString(""))) {
            adSource.H(json.optInt(decodeString("")));
        }
        if (!json.isNull(decodeString(""))) {
            adSource.I(json.optInt(decodeString("")));
        }
        // These reads have no isNull guard; J falls back to optInt's own default of 0 for a
        // missing key.
        adSource.K(json.optInt(decodeString(""), 0));
        adSource.L(json.optInt(decodeString(""), 0));
        adSource.J(json.optInt(decodeString("")));
        adSource.M(json.optInt(decodeString(""), 2));
        
        adSource.g(json.optDouble(decodeString(""), 0.0f));
        adSource.f(json.optDouble(decodeString(""), 0.0f));
        adSource.a(json.optJSONObject(decodeString("")));
        adSource.N(json.optInt(decodeString("")));
        adSource.O(json.optInt(decodeString(""), 1));
        // Channel info is copied field by field into a new ah from the placement's aY(), then b is
        // overridden by the entry's own non-empty string; when aY() is null, no channel info is
        // set.
        ah baseChannel = placementConfig.aY();
        if (baseChannel != null) {
            ah channelInfo = new ah();
            channelInfo.b(baseChannel.e());
            channelInfo.a(baseChannel.d());
            channelInfo.a(baseChannel.a());
            String adDataChannel = json.optString(decodeString(""));
            if (!TextUtils.isEmpty(adDataChannel)) {
                channelInfo.b(adDataChannel);
            }
            adSource.a(channelInfo);
        }
        adSource.P(json.optInt(decodeString(""), 2));
        adSource.Q(json.optInt(decodeString(""), 1));
        adSource.m(json.optLong(decodeString(""), 500));
        // A non-empty string is parsed into the strategy config, and a parse failure leaves it
        // null; an empty string gives a default config only when d() is 2, and null otherwise.
        com.anythink.core.common.g.s strategyConfig = null;
        String strategyJson = json.optString(decodeString(""));
        if (!TextUtils.isEmpty(strategyJson)) {
            try {
                strategyConfig = com.anythink.core.common.g.s.a(strategyJson);
            } catch (Throwable unused2) {
            }
        } else if (adSource.d() == 2) {
            strategyConfig = com.anythink.core.common.g.s.a();
        }
        adSource.a(strategyConfig);
        // For d() values of 100000 and above, a matching adapter config from s, looked up by j(),
        // overrides the value stored at f: 2 when real-time bidding is switched on, 1 otherwise.
        // Cache time is also replaced, and z is replaced only when the loss-notice position is
        // positive; the d(double) fallback taken earlier from z() is not recomputed.
        if (adSource.d() >= 100000) {
            ATCustomAdapterConfig adapterConfig = s.a().b(adSource.j());
            if (adapterConfig != null) {
                if (adapterConfig.isRealTimeBidSwitch()) {
                    bidType = 2;
                } else {
                    bidType = 1;
                }
                adSource.f(bidType);
                adSource.c(adapterConfig.getAdCacheTime());
                if (adapterConfig.getLossNoticePostion() > 0) {
                    adSource.z(adapterConfig.getLossNoticePostion());
                }
            }
        }
        return adSource;
    }

    /**
     * Concatenates seven arrays in a fixed order with no sorting: ar, P, as, N, F, ay, aB. Group
     * type 3 is used for both P (source 4) and aB (source 5). The ap, aq, A, bj and bk arrays are
     * covered by b, c, d and e instead.
     */
    public static List<bm> a(j placementConfig) {
        List<bm> allAdSourceList = a(placementConfig, placementConfig.ar(), 1, 3);
        List<bm> loopAdSourceList = a(placementConfig, placementConfig.P(), 3, 4);
        List<bm> secondaryAdSourceList = a(placementConfig, placementConfig.as(), 2, 2);
        List<bm> mixReqAdSourceList = a(placementConfig, placementConfig.N(), 5, 7);
        List<bm> parallelMixReqAdSourceList = a(placementConfig, placementConfig.F(), 6, 11);
        List<bm> bidAdSourceList = a(placementConfig, placementConfig.ay(), 7, 8);
        List<bm> parallelHeaderBiddingSourceList = a(placementConfig, placementConfig.aB(), 3, 5);
        allAdSourceList.addAll(loopAdSourceList);
        allAdSourceList.addAll(secondaryAdSourceList);
        allAdSourceList.addAll(mixReqAdSourceList);
        allAdSourceList.addAll(parallelMixReqAdSourceList);
        allAdSourceList.addAll(bidAdSourceList);
        allAdSourceList.addAll(parallelHeaderBiddingSourceList);
        return allAdSourceList;
    }

    /**
     * Parses an arbitrary array with the same tags used for P() in the method above: group type 3,
     * source type 4.
     */
    public static List<bm> a(j placementConfig, JSONArray array) {
        return a(placementConfig, array, 3, 4);
    }

    /**
     * The catch sits outside the loop, so the first element that is not a JSON object aborts the
     * walk and keeps only the earlier results; for example, [obj, 5, obj] yields one bm. A null
     * array throws at length() and yields an empty list.
     */
    private static List<bm> a(j placementConfig, JSONArray array, int groupType, int sourceType) {
        ArrayList result = new ArrayList();
        int index = 0;
        try {
            while (index < array.length()) {
                JSONObject item = array.getJSONObject(index);
                if (item != null) {
                    bm adSource = a(sourceType, groupType, item, placementConfig);
                    a(placementConfig, adSource);
                    result.add(adSource);
                }
                index++;
            }
        } catch (Exception unused) {
        }
        return result;
    }

    /**
     * Applies the placement's fallback price only when af() is not positive and aE() is positive;
     * for example, af() 0.0 and aE() 1.5 sets c to 1.5, while af() 2.0 leaves it untouched. A null
     * placement is skipped.
     */
    private static void a(j placementConfig, bm adSource) {
        if (adSource.af() <= 0.0d && placementConfig != null) {
            double fallbackPrice = placementConfig.aE();
            if (fallbackPrice > 0.0d) {
                adSource.c(fallbackPrice);
            }
        }
    }

    /**
     * Fills the caller's map and list from all twelve arrays in this order. A later array
     * overwrites an earlier map entry that has the same v() key. aq is tagged with group type 0
     * here but with 4 in b, so only this path lets aq entries set flags.a.
     */
    public static void a(j placementConfig, Map<String, bm> map, List<bm> list) {
        a(placementConfig, map, list, placementConfig.ap(), 0, 1);
        a(placementConfig, map, list, placementConfig.aq(), 0, 6);
        a(placementConfig, map, list, placementConfig.ar(), 1, 3);
        a(placementConfig, map, list, placementConfig.P(), 3, 4);
        a(placementConfig, map, list, placementConfig.as(), 2, 2);
        a(placementConfig, map, list, placementConfig.N(), 5, 7);
        a(placementConfig, map, list, placementConfig.F(), 6, 11);
        a(placementConfig, map, list, placementConfig.ay(), 7, 8);
        a(placementConfig, map, list, placementConfig.aB(), 3, 5);
        a(placementConfig, map, list, placementConfig.A(), 8, 10);
        a(placementConfig, map, list, placementConfig.bj(), 2, 12);
        a(placementConfig, map, list, placementConfig.bk(), 1, 13);
    }

    /**
     * optJSONObject returns null for elements that are not objects, so those elements are skipped
     * rather than ending the walk; a null array or a thrown error still stops the walk at the
     * catch.
     */
    private static void a(j placementConfig, Map<String, bm> map, List<bm> list, JSONArray array, int groupType, int sourceType) {
        try {
            com.anythink.core.common.g.l flags = placementConfig.aV();
            for (int index = 0; index < array.length(); index++) {
                JSONObject item = array.optJSONObject(index);
                if (item != null) {
                    bm adSource = a(sourceType, groupType, item, placementConfig);
                    // map.put replaces any earlier bm with the same v() key. Entries whose d() is
                    // 35 are also appended to the list, as the same object, so the fallback price
                    // applied next is visible there too.
                    map.put(adSource.v(), adSource);
                    if (adSource.d() == 35) {
                        list.add(adSource);
                    }
                    a(placementConfig, adSource);
                    // flags.a is set by a d() of 2 in group type 0, and flags.b by a d() of 2 in
                    // group type 1; once set, neither flag is cleared here. A null aV() skips
                    // both.
                    if (!(flags == null || adSource.d() != 2 || groupType != 0)) {
                        flags.a = true;
                    }
                    if (!(flags == null || adSource.d() != 2 || groupType != 1)) {
                        flags.b = true;
                    }
                    // While be() returns null, the first bm with l() true and aG() equal to 1 sets
                    // the placement's value to TRUE.
                    if (placementConfig.be() == null && adSource.l() && adSource.aG() == 1) {
                        placementConfig.a(Boolean.TRUE);
                    }
                }
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Applies the same rule as the d() 22 branch in the parser, but to a map passed in: a null map
     * is ignored, and otherwise a second key is set to 1 when i is 22 and the first key holds 1.
     */
    private static void a(Map<String, Object> map, int i) {
        if (map != null) {
            if (i == 22 && com.anythink.core.common.s.j.b(map, decodeString("")) == 1) {
                map.put(decodeString(""), 1);
            }
        }
    }

    /**
     * Combines ap (group type 0, source type 1) with aq (group type 4, source type 6), then sorts
     * the result with bm's own compareTo.
     */
    public static List<bm> b(j placementConfig) {
        List<bm> allAdSourceList = a(placementConfig, placementConfig.ap(), 0, 1);
        allAdSourceList.addAll(a(placementConfig, placementConfig.aq(), 4, 6));
        Collections.sort(allAdSourceList);
        return allAdSourceList;
    }

    /**
     * Parses A() with group type 8, which makes groupFlag 0, and source type 10.
     */
    public static List<bm> c(j placementConfig) {
        return a(placementConfig, placementConfig.A(), 8, 10);
    }

    /**
     * Parses bj() with group type 2 and source type 12.
     */
    public static List<bm> d(j placementConfig) {
        return a(placementConfig, placementConfig.bj(), 2, 12);
    }

    /**
     * Parses bk() with group type 1 and source type 13.
     */
    public static List<bm> e(j placementConfig) {
        return a(placementConfig, placementConfig.bk(), 1, 13);
    }
}

/*
 * Parses one placement's settings from a JSON object into a j instance, then serves them through
 * getters and a per-ad-source parameter builder. The static a(placementId, json) calls b, which
 * creates the object, runs the parent steps b, c and d on the same JSON and then reads each field
 * with a fallback. After that, q.a fills the ad source list v and the id map w. Fields are written
 * only by that parse, by private setters and by the public a(int), a(Boolean) and bi().
 * a(adSourceId, requestId, adSource) merges this config, the ad source and global settings into
 * the ad source's extra map, and b(String) finds a unit parsed into V.
 */
package com.anythink.core.d;

import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ATRewardInfo;
import com.anythink.core.common.config.s;
import com.anythink.core.common.config.t;
import com.anythink.core.common.cache2.aa;
import com.anythink.core.common.g.ah;
import com.anythink.core.common.cache2.ap;
import com.anythink.core.common.cache2.ar;
import com.anythink.core.common.cache2.bb;
import com.anythink.core.common.cache2.bk;
import com.anythink.core.common.g.bm;
import com.anythink.core.common.g.v;
import com.anythink.core.common.t_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.log.TextBuilders;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

import app.text.CommonUtils;
import app.text.MiscUtils;

/**
 * Getters hand back the stored references directly, so callers of the list, map, JSONArray and
 * array getters see the same objects this config holds.
 */
public final class j extends c {
    public static final int b = 0;
    public static final int c = 1;
    public static final int e = 2;
    public static final int f_3 = 1;
    public static final int g = 2;
    public static final int h = 3;
    public static final String a = ReflectHelper.decodeString("");
    private long A;
    private long B;
    private int C;
    private String D;
    /**
     * Flags and numbers read from one nested object; null when the key is null or when the nested
     * value is not an object.
     */
    private bk E;
    private int F;
    private String G;
    private int H;
    private int I;
    private String J;
    /**
     * Copy of a nested JSON object as a plain map, or null when the key is null.
     */
    private Map<String, Object> K;
    private Map<String, ATRewardInfo> L;
    private ATRewardInfo M;
    private String N;
    private String O;
    private long P;
    private String Q;
    private long R;
    /**
     * Read by au(); parsing leaves -1 when the key is null.
     */
    private int S;
    private long T;
    /**
     * Read by aw(); a null key gives 2, while a present value below 1 or a non-numeric value gives
     * 1.
     */
    private int U;
    /**
     * Units built by the static four-argument a from a JSON string; null when the key is null,
     * searched by b(String).
     */
    private List<ap> V;
    /**
     * Built by ar.t from a string only when its key is present, so it stays null otherwise; it is
     * handed to every unit in V and, for ad sources whose d() is 35, to the placement info built
     * in a(...).
     */
    private ar W;
    private long X;
    private double Y;
    private String Z;
    private int aA;
    private int aC;
    /**
     * Pairs of doubles parsed from a nested array; stays null when the key is null or when any
     * point fails to parse.
     */
    private double[][] aG;
    private int aI;
    /**
     * Built by d.a from a string only when a separate int switch equals 1; otherwise null.
     */
    private d aJ;
    /**
     * False until bi() is called; no code in this class sets it back.
     */
    private boolean aL;
    private JSONArray aM;
    private JSONArray aN;
    private JSONArray aO;
    private JSONArray aP;
    private JSONArray aQ;
    private JSONArray aR;
    private JSONArray aS;
    private JSONArray aT;
    private JSONArray aU;
    private JSONArray aV;
    private JSONArray aW;
    private JSONArray aX;
    private long aY;
    /**
     * Read by aW() and i(); parsing falls back to 2 when the key is absent or not numeric.
     */
    private int aZ;
    private List<String> aa_2;
    private String ab;
    private String ac;
    private String ad;
    private String ae;
    private long af;
    private String ag;
    private String ah;
    private double ai;
    private long aj;
    private long ak;
    private long al;
    private long am;
    /**
     * Restricted to 1 or 2 during parsing; y() uses it to choose between n and ao.
     */
    private int an;
    private int ao;
    private int ap;
    private long aq;
    private JSONObject ar_2;
    private JSONObject as;
    private String at;
    private String au;
    private int av;
    private int aw;
    private List<Integer> ax;
    private int ay;
    private int az;
    private int bA;
    private int bB;
    private int bC;
    private JSONObject bD;
    /**
     * Restricted to 1 or 2 during parsing, like an, and returned by f().
     */
    private int ba;
    /**
     * Parsed count kept at 1 or more and returned by g().
     */
    private int bb_2;
    /**
     * Only Integer elements of a non-empty array; stays null when the array is missing or empty.
     */
    private List<Integer> bc;
    private int be;
    private String bf;
    private int bg;
    private int bh;
    /**
     * Int array that a(...) puts into the extra map when an ad source has no at() value; after
     * parsing it is never null or empty, falling back to 1 through 5.
     */
    private int[] bi;
    /**
     * Boxed so it can be null, which it is until a(Boolean) sets it; be() returns it as is.
     */
    private Boolean bk;
    /**
     * Age limit for bb(), compared like j_3 against the milliseconds since bx; parsing falls back
     * to 604800000, which is seven days in milliseconds.
     */
    private int bl;
    private String bm;
    /**
     * Created only when its nested object is present and has at least one entry; null otherwise.
     */
    private ah bn;
    private int bo;
    private int bp;
    private int bq;
    private int br;
    private aa bs;
    private List<String> bt;
    private int bu;
    private String bv;
    private String bw;
    /**
     * Time value read once during parsing; it is the baseline for both ba() and bb() and is also
     * passed to every parsed unit through unit.b(long).
     */
    private long bx;
    private double by;
    private int bz;
    /**
     * Age limit checked by ba() against the milliseconds elapsed since bx; parsing sets 0 when the
     * key is null, so ba() is then true as soon as any time has passed since bx.
     */
    private long j_3;
    private long k;
    private int l;
    private int m_3;
    private int n;
    private long o;
    private long p;
    private long q_3;
    private int r;
    private int s_3;
    private int t_3;
    private int u;
    /**
     * Filled only by the static a(placementId, json) through q.a, together with w.
     */
    private List<bm> v;
    /**
     * ConcurrentHashMap that a(String) searches with an ad source id; null until the static a
     * attaches it.
     */
    private Map<String, bm> w;
    private int x;
    private int y;
    private long z;
    /**
     * Mode tested by aJ(), aL() and aM() against 1, 2 and 0; parsing reads it with fallback 0, and
     * the public a(int) can change it afterwards.
     */
    private int aB = 0;
    /**
     * These initializers act as defaults: parsing overwrites aD, aE, aF and aH only when their
     * keys hold a non-null value, so an absent key leaves 10, 10, 2 and 1.
     */
    private int aD = 10;
    private int aE = 10;
    private int aF = 2;
    private int aH = 1;
    /**
     * Created here and never reassigned in this class; aV() hands it out, and a(...) reads aK.a()
     * and aK.b for ad sources whose d() is 2.
     */
    private com.anythink.core.common.g.l aK = new com.anythink.core.common.g.l();
    /**
     * This initializer is always replaced during parsing by optInt without a fallback, so a
     * missing key yields 0 and aX() is then false.
     */
    private int bd = 2;
    /**
     * Read by aU(), which is true only for 1; parsing falls back to 2.
     */
    private int bj = 2;
    /**
     * Placement id given to the constructor and returned by a().
     */
    private String i_3;

    private j(String placementId) {
        this.i_3 = placementId;
    }

    /**
     * Most private setters write a field with a different name: A(int) writes S, which au() reads.
     */
    private void A(int value) {
        S = value;
    }

    /**
     * Writes U, which aw() reads; this setter applies none of the clamping done during parsing.
     */
    private void B(int value) {
        U = value;
    }

    /**
     * Writes bA, read by aC(); parsing falls back to 2.
     */
    private void C(int value) {
        this.bA = value;
    }

    /**
     * Writes bz, read by aD(); parsing falls back to 0.
     */
    private void D(int value) {
        this.bz = value;
    }

    /**
     * Writes bB, read by aF(); parsing falls back to 0.
     */
    private void E(int value) {
        this.bB = value;
    }

    /**
     * Writes bC, read by aG(); parsing falls back to 0.
     */
    private void F(int value) {
        this.bC = value;
    }

    /**
     * Writes av, read by aH(); parsing falls back to 2.
     */
    private void G(int value) {
        this.av = value;
    }

    /**
     * Writes aw, which decides in a(...) whether the composed id string is added; parsing falls
     * back to 1.
     */
    private void H(int value) {
        this.aw = value;
    }

    /**
     * Writes az, which a(...) checks before adding the request id for ad sources whose d() is 50.
     */
    private void I(int value) {
        this.az = value;
    }

    /**
     * Writes aC, read as a flag by aK().
     */
    private void J(int value) {
        this.aC = value;
    }

    /**
     * Writes aD, read by aN(); these setters skip the parser's rule that a null key keeps the
     * initializer.
     */
    private void K(int value) {
        this.aD = value;
    }

    private void L(int value) {
        this.aE = value;
    }

    private void M(int value) {
        this.aF = value;
    }

    private void N(int value) {
        this.aH = value;
    }

    /**
     * Writes bh, which a(...) adds for ad sources whose Y() is 0.
     */
    private void O(int value) {
        this.bh = value;
    }

    /**
     * Writes bj, which aU() tests against 1.
     */
    private void P(int value) {
        this.bj = value;
    }

    /**
     * Writes bd, which aX() tests against 1.
     */
    private void Q(int value) {
        this.bd = value;
    }

    /**
     * Writes bl, the age limit used by bb().
     */
    private void R(int value) {
        this.bl = value;
    }

    private void S(int value) {
        this.bo = value;
    }

    private void T(int value) {
        this.bp = value;
    }

    private void U(int value) {
        this.bq = value;
    }

    private void V(int value) {
        this.br = value;
    }

    // Builds the config and fills its ad source list and lookup map.
    public static j a(String placementId, JSONObject json) {
        j config = b(placementId, json);
        // A null result from b skips q.a, so callers receive null instead of a config without ad
        // sources.
        if (config != null) {
            // q.a fills both fresh collections from the parsed config, and they are attached to
            // the config only after it returns.
            ConcurrentHashMap<String, bm> adSourceMap = new ConcurrentHashMap<>();
            ArrayList<bm> adSourceList = new ArrayList<>();
            q.a(config, adSourceMap, adSourceList);
            config.v = adSourceList;
            config.w = adSourceMap;
        }
        return config;
    }

    /**
     * Builds one unit per element, copying many string and int fields from it, plus the three
     * arguments, which are the same for every unit. The whole loop sits in one try that catches
     * Throwable, so a bad element ends parsing and the units built so far are returned. For
     * example, [object, 5, object] yields one unit, because optJSONObject returns null for 5 and
     * the next call throws; an unparsable string yields an empty list.
     */
    private static List<ap> a(String unitsJson, String extraInfo, long lastShowTime, ar serviceConfig) {
        ArrayList<ap> units = new ArrayList<>();
        try {
            JSONArray jArray = new JSONArray(unitsJson);
            for (int i = 0; i < jArray.length(); i++) {
                ap unit = new ap();
                JSONObject jsonObject = jArray.optJSONObject(i);
                unit.k(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.l(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.m(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.x(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.n(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.o(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.p(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.q(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.r(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.s(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.t(jsonObject.optString(ReflectHelper.decodeString("")));
                // An int field among the string fields; optInt gives 0 when the key is missing or
                // not numeric.
                unit.h(jsonObject.optInt(ReflectHelper.decodeString("")));
                unit.u(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.v(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.w(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.O(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.P(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.Q(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.R(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.S(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.T(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.U(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.V(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.W(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.X(jsonObject.optString(ReflectHelper.decodeString("")));
                // These two values are assigned to public fields of the unit directly instead of
                // through setters.
                unit.c = jsonObject.optInt(ReflectHelper.decodeString(""));
                unit.d = jsonObject.optLong(ReflectHelper.decodeString(""));
                // The same lastShowTime goes to every unit; the later unit.b call with a string is
                // a different overload.
                unit.b(lastShowTime);
                unit.g(jsonObject.optInt(ReflectHelper.decodeString("")));
                unit.a(jsonObject.optInt(ReflectHelper.decodeString("")));
                unit.b(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.L(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.M(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.N(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.a(extraInfo);
                unit.z(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.A(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.B(jsonObject.optString(ReflectHelper.decodeString("")));
                unit.C(jsonObject.optString(ReflectHelper.decodeString("")));
                // Each unit receives serviceConfig, the W already parsed for this config;
                // b(String) later re-applies W to any unit whose r() is null.
                unit.c(serviceConfig);
                units.add(unit);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return units;
    }

    private void a(double value) {
        this.ai = value;
    }

    private void a(long value) {
        this.aY = value;
    }

    private void a(ATRewardInfo value) {
        M = value;
    }

    private void a(aa value) {
        this.bs = value;
    }

    private void a(ah value) {
        this.bn = value;
    }

    private void a(ar value) {
        W = value;
    }

    private void a(bk value) {
        E = value;
    }

    private void a(d value) {
        this.aJ = value;
    }

    private void a(List<Integer> value) {
        this.bc = value;
    }

    private void a(Map<String, bm> value) {
        this.w = value;
    }

    private void a(JSONArray value) {
        this.aV = value;
    }

    private void a(JSONObject value) {
        this.as = value;
    }

    private void a(int[] value) {
        this.bi = value;
    }

    private void a(double[][] value) {
        this.aG = value;
    }

    /**
     * Returns true when there is no previous config, or when D differs between the two configs and
     * az() returns false. Equal D values always give false, and TextUtils.equals treats two null
     * values as equal. Example: D "x" against "y" with az() false gives true.
     */
    private boolean a(j other) {
        if (other == null) {
            return true;
        }
        return !TextUtils.equals(D, other.D) && !az();
    }

    // Returns null when the input is null or cannot be parsed.
    private static j b(String placementId, JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            j config = new j(placementId);
            // The parent steps b, c and d run on the same JSON before any field of this class is
            // read.
            config.b(json);
            config.c(json);
            config.d(json);
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.j_3 = 0L;
            } else {
                config.j_3 = json.optLong(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.k = 0L;
            } else {
                config.k = json.optLong(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.l = 1;
            } else {
                config.l = json.optInt(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.m_3 = 1;
            } else {
                config.m_3 = json.optInt(ReflectHelper.decodeString(""));
            }
            // n is kept at 1 or more: 0 or -3 becomes 1 and 4 stays 4, while a non-numeric value
            // reads as the fallback 1.
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.n = 1;
            } else {
                int value = json.optInt(ReflectHelper.decodeString(""), 1);
                config.n = value <= 0 ? 1 : value;
            }
            // These three longs use -1 as their fallback when the key is null.
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.o = -1L;
            } else {
                config.o = json.optLong(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.p = -1L;
            } else {
                config.p = json.optLong(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.q_3 = -1L;
            } else {
                config.q_3 = json.optLong(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.r = 0;
            } else {
                config.r = json.optInt(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.s_3 = 0;
            } else {
                config.s_3 = json.optInt(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.t_3 = 0;
            } else {
                config.t_3 = json.optInt(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.u = 0;
            } else {
                config.u = json.optInt(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.x = 0;
            } else {
                config.x = json.optInt(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.y = 0;
            } else {
                config.y = json.optInt(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.z = 0L;
            } else {
                config.z = json.optLong(ReflectHelper.decodeString(""));
            }
            // A and B fall back to 900000 and 1800000, and ac() and ad() return them.
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.A = 900000L;
            } else {
                config.A = json.optLong(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.B = 1800000L;
            } else {
                config.B = json.optLong(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.C = -1;
            } else {
                config.C = json.optInt(ReflectHelper.decodeString(""));
            }
            // D falls back to an empty string; a(j other) compares it between two configs.
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.D = "";
            } else {
                config.D = json.optString(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.E = null;
            } else {
                // The inner try means a missing or non-object nested value (limitJson null) leaves
                // E null instead of failing the whole parse.
                try {
                    bk displayLimit = new bk();
                    JSONObject limitJson = json.optJSONObject(ReflectHelper.decodeString(""));
                    // Four of these entries become booleans that are true only when the stored int
                    // is exactly 1; 2 or any other value gives false.
                    displayLimit.a = limitJson.optInt(ReflectHelper.decodeString("")) == 1;
                    displayLimit.b = limitJson.optLong(ReflectHelper.decodeString(""));
                    displayLimit.c = limitJson.optInt(ReflectHelper.decodeString(""));
                    displayLimit.d = limitJson.optInt(ReflectHelper.decodeString("")) == 1;
                    displayLimit.e = limitJson.optLong(ReflectHelper.decodeString(""));
                    displayLimit.f = limitJson.optInt(ReflectHelper.decodeString("")) == 1;
                    displayLimit.g = limitJson.optInt(ReflectHelper.decodeString("")) == 1;
                    config.E = displayLimit;
                } catch (Exception e) {}
            }
            // Each of these eight arrays becomes an empty JSONArray when its key is null, but a
            // present value that is not an array makes optJSONArray return null.
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.aM = new JSONArray();
            } else {
                config.aM = json.optJSONArray(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.aN = new JSONArray();
            } else {
                config.aN = json.optJSONArray(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.aO = new JSONArray();
            } else {
                config.aO = json.optJSONArray(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.aP = new JSONArray();
            } else {
                config.aP = json.optJSONArray(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.aQ = new JSONArray();
            } else {
                config.aQ = json.optJSONArray(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.aR = new JSONArray();
            } else {
                config.aR = json.optJSONArray(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.aS = new JSONArray();
            } else {
                config.aS = json.optJSONArray(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.aT = new JSONArray();
            } else {
                config.aT = json.optJSONArray(ReflectHelper.decodeString(""));
            }
            // The time is read into a local before V is parsed, because the unit parser needs it
            // as its third argument.
            long updateTime;
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.bx = 0L;
                updateTime = 0L;
            } else {
                updateTime = json.optLong(ReflectHelper.decodeString(""));
                config.bx = updateTime;
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.F = -1;
            } else {
                config.F = json.optInt(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.G = "";
            } else {
                config.G = json.optString(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.H = 0;
            } else {
                config.H = json.optInt(ReflectHelper.decodeString(""));
            }
            // W must be parsed before V, because each unit receives config.W; without the key, W
            // stays null and the units get null.
            if (!json.isNull(ReflectHelper.decodeString(""))) {
                config.W = ar.t(json.optString(ReflectHelper.decodeString("")));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.V = null;
            } else {
                // The units string and the extra string come from two different keys; a failure
                // inside the helper still yields a list, so V is never null once its key is
                // present.
                config.V = a(json.optString(ReflectHelper.decodeString("")),
                        json.optString(ReflectHelper.decodeString("")), updateTime, config.W);
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.I = 0;
            } else {
                config.I = json.optInt(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.K = null;
            } else {
                // The value is read as a string and parsed again, so text that is not valid JSON
                // throws and the whole config becomes null. Each key is copied with opt, which
                // keeps its JSON type, so nested objects stay JSONObject.
                JSONObject extrasJson = new JSONObject(json.optString(ReflectHelper.decodeString("")));
                HashMap<String, Object> extras = new HashMap<>();
                Iterator<String> keys = extrasJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    extras.put(key, extrasJson.opt(key));
                }
                config.K = extras;
            }
            if (!json.isNull(ReflectHelper.decodeString(""))) {
                // This nested object is also parsed from its string form; each of its six entries
                // is optional, and a null entry leaves the matching field at its current value.
                JSONObject privateJson = new JSONObject(json.optString(ReflectHelper.decodeString("")));
                if (!privateJson.isNull(ReflectHelper.decodeString(""))) {
                    JSONObject rewardInfoMapJson = new JSONObject(privateJson.optString(ReflectHelper.decodeString("")));
                    HashMap<String, ATRewardInfo> rewardInfoMap = new HashMap<>();
                    Iterator<String> keys = rewardInfoMapJson.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Each map value is parsed from a string into a name and a number; keys
                        // come from the object, so each key maps to exactly one reward.
                        JSONObject keyValueJson = new JSONObject(rewardInfoMapJson.optString(key));
                        ATRewardInfo rewardInfo = new ATRewardInfo();
                        rewardInfo.rewardName = keyValueJson.optString(ReflectHelper.decodeString(""));
                        rewardInfo.rewardNumber = keyValueJson.optInt(ReflectHelper.decodeString(""));
                        rewardInfoMap.put(key, rewardInfo);
                    }
                    config.L = rewardInfoMap;
                }
                if (!privateJson.isNull(ReflectHelper.decodeString(""))) {
                    JSONObject defaultRewardJson = new JSONObject(privateJson.optString(ReflectHelper.decodeString("")));
                    // The default reward is created whenever its entry exists, even when neither
                    // name nor number is present, and is then left with ATRewardInfo's own
                    // defaults.
                    ATRewardInfo rewardInfo = new ATRewardInfo();
                    if (!defaultRewardJson.isNull(ReflectHelper.decodeString(""))) {
                        rewardInfo.rewardName = defaultRewardJson.optString(ReflectHelper.decodeString(""));
                    }
                    if (!defaultRewardJson.isNull(ReflectHelper.decodeString(""))) {
                        rewardInfo.rewardNumber = defaultRewardJson.optInt(ReflectHelper.decodeString(""));
                    }
                    config.M = rewardInfo;
                }
                if (!privateJson.isNull(ReflectHelper.decodeString(""))) {
                    config.N = privateJson.optString(ReflectHelper.decodeString(""));
                }
                if (!privateJson.isNull(ReflectHelper.decodeString(""))) {
                    config.O = privateJson.optString(ReflectHelper.decodeString(""));
                }
                if (!privateJson.isNull(ReflectHelper.decodeString(""))) {
                    // Y falls back to 0.0 when the stored value is not a number.
                    config.Y = privateJson.optDouble(ReflectHelper.decodeString(""), 0.0);
                }
                if (!privateJson.isNull(ReflectHelper.decodeString(""))) {
                    config.Z = privateJson.optString(ReflectHelper.decodeString(""));
                }
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.P = 10000L;
            } else {
                config.P = json.optLong(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.Q = "";
            } else {
                config.Q = json.optString(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.R = 10000L;
            } else {
                config.R = json.optLong(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.S = -1;
            } else {
                config.S = json.optInt(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.T = 900000L;
            } else {
                config.T = json.optLong(ReflectHelper.decodeString(""));
            }
            // U falls back to 2 when the key is null, but a present value of 0, a negative value
            // or a non-numeric value becomes 1.
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.U = 2;
            } else {
                int value = json.optInt(ReflectHelper.decodeString(""), 1);
                config.U = value <= 0 ? 1 : value;
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.bv = null;
            } else {
                config.bv = json.optString(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.bw = "";
            } else {
                config.bw = json.optString(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.X = 4000L;
            } else {
                config.X = json.optLong(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.aa_2 = null;
            } else {
                // The list is built from a JSON array; if the key holds something other than an
                // array, keywordsJA is null, the loop throws, and the outer catch makes the whole
                // config null.
                JSONArray keywordsJA = json.optJSONArray(ReflectHelper.decodeString(""));
                ArrayList<String> tempList = new ArrayList<>(3);
                for (int i = 0; i < keywordsJA.length(); i++) {
                    tempList.add(keywordsJA.optString(i));
                }
                config.aa_2 = tempList;
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.ab = "";
            } else {
                config.ab = json.optString(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.ac = "";
            } else {
                config.ac = json.optString(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.ad = "";
            } else {
                config.ad = json.optString(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.ae = "";
            } else {
                config.ae = json.optString(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.af = 500L;
            } else {
                config.af = json.optLong(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.ag = "";
            } else {
                config.ag = json.optString(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.ah = "";
            } else {
                config.ah = json.optString(ReflectHelper.decodeString(""));
            }
            // ai falls back to 0.1614 and is later passed to s.m.a.
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.ai = 0.1614;
            } else {
                config.ai = json.optDouble(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.aV = new JSONArray();
            } else {
                config.aV = json.optJSONArray(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.aj = 1000L;
            } else {
                config.aj = json.optLong(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.ak = 0L;
            } else {
                config.ak = json.optLong(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.al = 2000L;
            } else {
                config.al = json.optLong(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.am = -1L;
            } else {
                config.am = json.optLong(ReflectHelper.decodeString(""));
            }
            // an must be 1 or 2; a stored 3 or 0 becomes 1, so y() never sees any other mode.
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.an = 1;
            } else {
                int mode = json.optInt(ReflectHelper.decodeString(""));
                if (mode != 1 && mode != 2) {
                    ReflectHelper.decodeString("");
                    ReflectHelper.decodeString("");
                    mode = 1;
                }
                config.an = mode;
            }
            // ao and ap fall back to 1 and 2; y() returns ao when an is 2.
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.ao = 1;
            } else {
                config.ao = json.optInt(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.ap = 2;
            } else {
                config.ap = json.optInt(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.aq = 2000L;
            } else {
                config.aq = json.optLong(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.aU = new JSONArray();
            } else {
                config.aU = json.optJSONArray(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.by = 0.0;
            } else {
                config.by = json.optDouble(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.ar_2 = null;
            } else {
                config.ar_2 = json.optJSONObject(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.bz = 0;
            } else {
                config.bz = json.optInt(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.bA = 2;
            } else {
                config.bA = json.optInt(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.bC = 0;
            } else {
                config.bC = json.optInt(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.bB = 0;
            } else {
                config.bB = json.optInt(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.bu = 2;
            } else {
                config.bu = json.optInt(ReflectHelper.decodeString(""));
            }
            // as is read with no isNull check, so it is null when the key is missing or does not
            // hold an object.
            config.as = json.optJSONObject(ReflectHelper.decodeString(""));
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.at = "";
            } else {
                config.at = json.optString(ReflectHelper.decodeString(""));
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.au = "";
            } else {
                config.au = json.optString(ReflectHelper.decodeString(""));
            }
            // av and aw fall back to 2 and 1 when their keys are null, so a(...) adds the composed
            // id string by default.
            if (!json.isNull(ReflectHelper.decodeString(""))) {
                config.av = json.optInt(ReflectHelper.decodeString(""));
            } else {
                config.av = 2;
            }
            if (!json.isNull(ReflectHelper.decodeString(""))) {
                config.aw = json.optInt(ReflectHelper.decodeString(""));
            } else {
                config.aw = 1;
            }
            // ax is never null: a null key gives an empty list, and a present value that is not an
            // array also gives an empty list, because ja is null.
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.ax = new ArrayList<>(1);
            } else {
                ArrayList<Integer> tempTypes = new ArrayList<>(3);
                JSONArray ja = json.optJSONArray(ReflectHelper.decodeString(""));
                if (ja != null) {
                    int size = ja.length();
                    for (int i = 0; i < size; i++) {
                        tempTypes.add(Integer.valueOf(ja.optInt(i)));
                    }
                }
                config.ax = tempTypes;
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.ay = 2;
            } else {
                config.ay = json.optInt(ReflectHelper.decodeString(""));
            }
            // az falls back to 1, which means the d() 50 branch of a(...) adds the request id by
            // default.
            if (!json.isNull(ReflectHelper.decodeString(""))) {
                config.az = json.optInt(ReflectHelper.decodeString(""));
            } else {
                config.az = 1;
            }
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.aA = 2;
            } else {
                config.aA = json.optInt(ReflectHelper.decodeString(""));
            }
            // From here, keys that are null keep the field's current value, so bD stays null and
            // aC, aD, aE and aF keep their initializers.
            if (!json.isNull(ReflectHelper.decodeString(""))) {
                config.bD = json.optJSONObject(ReflectHelper.decodeString(""));
            }
            if (!json.isNull(ReflectHelper.decodeString(""))) {
                config.aC = json.optInt(ReflectHelper.decodeString(""));
            }
            if (!json.isNull(ReflectHelper.decodeString(""))) {
                config.aD = json.optInt(ReflectHelper.decodeString(""));
            }
            if (!json.isNull(ReflectHelper.decodeString(""))) {
                config.aE = json.optInt(ReflectHelper.decodeString(""));
            }
            if (!json.isNull(ReflectHelper.decodeString(""))) {
                config.aF = json.optInt(ReflectHelper.decodeString(""));
            }
            // Each element that is itself an array becomes a pair from its indexes 0 and 1, parsed
            // through their text, so [[1,2],[3,"4.5"]] gives {{1.0,2.0},{3.0,4.5}}. An element
            // that is not an array leaves a null slot. A point with fewer than two items or a
            // non-numeric item throws, the inner catch ends the step, and aG stays unset.
            if (!json.isNull(ReflectHelper.decodeString(""))) {
                try {
                    JSONArray pointsArray = json.optJSONArray(ReflectHelper.decodeString(""));
                    if (pointsArray != null) {
                        double[][] values = new double[pointsArray.length()][];
                        for (int i = 0; i < pointsArray.length(); i++) {
                            Object pointObj = pointsArray.get(i);
                            if (pointObj instanceof JSONArray) {
                                JSONArray point = (JSONArray) pointObj;
                                double[] pair = new double[2];
                                Object xr = point.get(0);
                                Object yr = point.get(1);
                                pair[0] = Double.parseDouble(String.valueOf(xr));
                                pair[1] = Double.parseDouble(String.valueOf(yr));
                                values[i] = pair;
                            }
                        }
                        config.aG = values;
                    }
                } catch (Exception e) {}
            }
            if (!json.isNull(ReflectHelper.decodeString(""))) {
                config.aH = json.optInt(ReflectHelper.decodeString(""));
            }
            // From here the reads pass fallback arguments instead of using isNull, so a missing
            // key and an unreadable value both give the fallback.
            config.aY = json.optLong(ReflectHelper.decodeString(""), 2000L);
            config.aZ = json.optInt(ReflectHelper.decodeString(""), 2);
            // Same 1-or-2 rule as an, but a missing key already reads as 1.
            int mode = json.optInt(ReflectHelper.decodeString(""), 1);
            if (mode != 1 && mode != 2) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                mode = 1;
            }
            config.ba = mode;
            // Kept at 1 or more, so 0 or -2 becomes 1.
            int count = json.optInt(ReflectHelper.decodeString(""), 1);
            config.bb_2 = count <= 0 ? 1 : count;
            config.be = json.optInt(ReflectHelper.decodeString(""), 0);
            config.bf = json.optString(ReflectHelper.decodeString(""), "");
            config.bg = json.optInt(ReflectHelper.decodeString(""), 2);
            // Only elements stored as Integer are kept: [1, 2.5, "3"] gives [1]. An absent or
            // empty array leaves bc null.
            JSONArray sizeTypeJSONArray = json.optJSONArray(ReflectHelper.decodeString(""));
            if (sizeTypeJSONArray != null) {
                int length = sizeTypeJSONArray.length();
                if (length > 0) {
                    ArrayList<Integer> adSizeTypes = new ArrayList<>();
                    for (int i = 0; i < length; i++) {
                        Object obj = sizeTypeJSONArray.get(i);
                        if (obj instanceof Integer) {
                            adSizeTypes.add((Integer) obj);
                        }
                    }
                    config.bc = adSizeTypes;
                }
            }
            config.bh = json.optInt(ReflectHelper.decodeString(""), 1);
            // Starts from 1 through 5 and is replaced only by a non-empty array. getInt accepts
            // numeric strings, but any element it cannot read, such as "x", throws, and the
            // default is restored in full.
            int[] sizeArray = {1, 2, 3, 4, 5};
            if (!json.isNull(ReflectHelper.decodeString(""))) {
                JSONArray jsonArray = json.optJSONArray(ReflectHelper.decodeString(""));
                if (jsonArray != null && jsonArray.length() > 0) {
                    try {
                        sizeArray = new int[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            sizeArray[i] = jsonArray.getInt(i);
                        }
                    } catch (Exception e) {
                        sizeArray = new int[]{1, 2, 3, 4, 5};
                    }
                }
            }
            config.bi = sizeArray;
            config.aI = json.optInt(ReflectHelper.decodeString(""), 1);
            // The switch falls back to 2, so aJ is built only when the stored int is exactly 1.
            if (json.optInt(ReflectHelper.decodeString(""), 2) == 1) {
                config.aJ = d.a(json.optString(ReflectHelper.decodeString("")));
            } else {
                config.aJ = null;
            }
            config.aB = json.optInt(ReflectHelper.decodeString(""), 0);
            config.bj = json.optInt(ReflectHelper.decodeString(""), 2);
            config.bd = json.optInt(ReflectHelper.decodeString(""));
            // bl falls back to 604800000 when its key is absent or not numeric.
            config.bl = json.optInt(ReflectHelper.decodeString(""), 604800000);
            config.bm = json.optString(ReflectHelper.decodeString(""));
            // The object is created only when the nested object has at least one entry; its first
            // value is read from the outer json, the other three from the nested object.
            JSONObject gdprInfoJson = json.optJSONObject(ReflectHelper.decodeString(""));
            if (gdprInfoJson != null && gdprInfoJson.length() > 0) {
                ah gdprInfo = new ah();
                gdprInfo.a(json.optString(ReflectHelper.decodeString("")));
                gdprInfo.c(gdprInfoJson.optString(ReflectHelper.decodeString("")));
                gdprInfo.a(gdprInfoJson.optInt(ReflectHelper.decodeString("")));
                gdprInfo.b(gdprInfoJson.optInt(ReflectHelper.decodeString("")));
                config.bn = gdprInfo;
            }
            // ai is passed to s.m.a before the remaining fields are read, so the call has already
            // happened even if a later step throws and the method returns null.
            com.anythink.core.common.s.m.a(config.ai);
            config.bo = json.optInt(ReflectHelper.decodeString(""), -1);
            // aW and aX are never null: a missing or non-array value becomes an empty JSONArray.
            JSONArray firstArray = json.optJSONArray(ReflectHelper.decodeString(""));
            config.aW = firstArray == null ? new JSONArray() : firstArray;
            JSONArray secondArray = json.optJSONArray(ReflectHelper.decodeString(""));
            config.aX = secondArray == null ? new JSONArray() : secondArray;
            config.bp = json.optInt(ReflectHelper.decodeString(""), -1);
            config.bq = json.optInt(ReflectHelper.decodeString(""), -1);
            // br falls back to 2000, and bo, bp and bq fall back to -1.
            config.br = json.optInt(ReflectHelper.decodeString(""), 2000);
            // aa.a receives the whole JSON object rather than a single entry.
            config.bs = aa.a(json);
            // The list is built from an array that is null when its key is missing or not an
            // array.
            config.bt = com.anythink.core.common.s.j.b(json.optJSONArray(ReflectHelper.decodeString("")));
            return config;
        } catch (Exception e) {
            return null;
        }
    }

    private void b(double value) {
        Y = value;
    }

    private void b(int value) {
        this.aI = value;
    }

    private void b(long value) {
        this.aq = value;
    }

    private void b(List<bm> value) {
        v = value;
    }

    private void b(Map<String, ATRewardInfo> value) {
        L = value;
    }

    private void b(JSONArray value) {
        this.aS = value;
    }

    private String bA() {
        return ad;
    }

    private long bB() {
        return ak;
    }

    private long bC() {
        return al;
    }

    private int bD() {
        return aw;
    }

    private int bE() {
        return az;
    }

    private int[] bF() {
        return bi;
    }

    private int bG() {
        return bd;
    }

    private JSONObject bq() {
        return ar_2;
    }

    private String br() {
        return bw;
    }

    private String bs() {
        return Q;
    }

    private int bt() {
        return C;
    }

    private int bu() {
        return m_3;
    }

    private int bv() {
        return r;
    }

    private int bw() {
        return s_3;
    }

    private int bx() {
        return t_3;
    }

    private bk by() {
        return E;
    }

    private long bz() {
        return bx;
    }

    private void c(double value) {
        this.by = value;
    }

    private void c(int value) {
        this.aA = value;
    }

    private void c(long value) {
        this.am = value;
    }

    private void c(String value) {
        this.bf = value;
    }

    private void c(List<Integer> value) {
        this.ax = value;
    }

    private void c(Map<String, Object> value) {
        K = value;
    }

    private void c(JSONArray value) {
        this.aR = value;
    }

    private void d(int value) {
        this.ba = value;
    }

    private void d(long value) {
        this.aj = value;
    }

    private void d(String value) {
        this.au = value;
    }

    private void d(List<String> value) {
        this.aa_2 = value;
    }

    private void d(JSONArray value) {
        this.aP = value;
    }

    private void e(int value) {
        this.bb_2 = value;
    }

    private void e(long value) {
        this.af = value;
    }

    private void e(String value) {
        this.at = value;
    }

    private void e(List<ap> value) {
        V = value;
    }

    private void e(JSONArray value) {
        this.aM = value;
    }

    private void e(JSONObject value) {
        this.ar_2 = value;
    }

    private void f(int value) {
        this.aZ = value;
    }

    private void f(long value) {
        X = value;
    }

    private void f(String value) {
        this.ag = value;
    }

    private void f(List<String> value) {
        this.bt = value;
    }

    private void f(JSONArray value) {
        this.aN = value;
    }

    private void f(JSONObject value) {
        this.bD = value;
    }

    private void g(int value) {
        this.be = value;
    }

    private void g(long value) {
        P = value;
    }

    private void g(String value) {
        ah = value;
    }

    private void g(JSONArray value) {
        this.aO = value;
    }

    private void h(int value) {
        this.bg = value;
    }

    private void h(long value) {
        A = value;
    }

    private void h(String value) {
        this.ac = value;
    }

    private void h(JSONArray value) {
        this.aQ = value;
    }

    private void i(int value) {
        this.ay = value;
    }

    private void i(long value) {
        B = value;
    }

    private void i(String value) {
        this.ab = value;
    }

    private void i(JSONArray value) {
        this.aT = value;
    }

    private void j(int value) {
        this.bu = value;
    }

    private void j(long value) {
        this.z = value;
    }

    private void j(String value) {
        Z = value;
    }

    private void j(JSONArray value) {
        this.aU = value;
    }

    private void k(int value) {
        ap = value;
    }

    private void k(long value) {
        this.j_3 = value;
    }

    private void k(String value) {
        this.bv = value;
    }

    private void k(JSONArray value) {
        this.aW = value;
    }

    private void l(int value) {
        this.an = value;
    }

    private void l(long value) {
        this.k = value;
    }

    private void l(String value) {
        this.bw = value;
    }

    private void l(JSONArray value) {
        this.aX = value;
    }

    private void m(int value) {
        this.ao = value;
    }

    private void m(long value) {
        o = value;
    }

    private void m(String value) {
        Q = value;
    }

    private void n(int value) {
        I = value;
    }

    private void n(long value) {
        p = value;
    }

    private void n(String value) {
        N = value;
    }

    private void o(int value) {
        F = value;
    }

    private void o(long value) {
        this.q_3 = value;
    }

    private void o(String value) {
        O = value;
    }

    private void p(int value) {
        H = value;
    }

    private void p(long value) {
        this.bx = value;
    }

    private void p(String value) {
        G = value;
    }

    private void q(int value) {
        C = value;
    }

    private void q(long value) {
        R = value;
    }

    private void q(String value) {
        D = value;
    }

    private void r(int value) {
        this.y = value;
    }

    private void r(long value) {
        T = value;
    }

    private void r(String value) {
        this.ad = value;
    }

    private void s(int value) {
        this.x = value;
    }

    private void s(long value) {
        this.ak = value;
    }

    private void s(String value) {
        this.ae = value;
    }

    private void t(int value) {
        l = value;
    }

    private void t(long value) {
        this.al = value;
    }

    private void t(String value) {
        bm = value;
    }

    private void u(int value) {
        this.m_3 = value;
    }

    private void v(int value) {
        this.n = value;
    }

    private void w(int value) {
        this.r = value;
    }

    private void x(int value) {
        this.s_3 = value;
    }

    private void y(int value) {
        this.t_3 = value;
    }

    private void z(int value) {
        this.u = value;
    }

    /**
     * Returns aV, an empty array when its key was null.
     */
    public final JSONArray A() {
        return aV;
    }

    /**
     * aj falls back to 1000 during parsing.
     */
    public final long B() {
        return aj;
    }

    /**
     * ai falls back to 0.1614 during parsing.
     */
    public final double C() {
        return ai;
    }

    public final String D() {
        return ag;
    }

    public final String E() {
        return ah;
    }

    public final JSONArray F() {
        return aS;
    }

    public final long G() {
        // af falls back to 500 during parsing.
        return af;
    }

    public final String H() {
        return ac;
    }

    public final String I() {
        return ab;
    }

    /**
     * Null when the key was null, otherwise the array items as strings in their original order.
     */
    public final List<String> J() {
        return aa_2;
    }

    public final double K() {
        return Y;
    }

    public final String L() {
        return Z;
    }

    /**
     * X falls back to 4000 during parsing.
     */
    public final long M() {
        return X;
    }

    public final JSONArray N() {
        return aR;
    }

    /**
     * Unlike most string fields, bv falls back to null rather than an empty string.
     */
    public final String O() {
        return bv;
    }

    public final JSONArray P() {
        return aP;
    }

    public final ar Q() {
        return W;
    }

    public final List<ap> R() {
        return V;
    }

    public final long S() {
        // P falls back to 10000 during parsing, as does R, which at() returns.
        return P;
    }

    public final Map<String, ATRewardInfo> T() {
        return L;
    }

    public final String U() {
        return N;
    }

    public final String V() {
        return O;
    }

    public final ATRewardInfo W() {
        return M;
    }

    public final Map<String, Object> X() {
        return K;
    }

    public final int Y() {
        return I;
    }

    public final int Z() {
        return F;
    }

    /**
     * Returns null both when w has not been attached yet and when no ad source is stored under
     * adSourceId.
     */
    public final bm a(String adSourceId) {
        Map<String, bm> adSourceMap = this.w;
        if (adSourceMap != null) {
            return adSourceMap.get(adSourceId);
        }
        return null;
    }

    public final String a() {
        return i_3;
    }

    /**
     * Adds placement-level and ad-source-level entries to the map returned by adSource.i() and
     * returns that same map; adSource must not be null, because it is used first. Entries are put
     * in a fixed order, so wherever two steps use the same key, the later value wins.
     */
    public final Map<String, Object> a(String adSourceId, String requestId, bm adSource) {
        Map<String, Object> extraMap = adSource.i();
        // Both global inputs are fetched once and reused by several entries below.
        boolean oldVersion = com.anythink.core.common.s.i.b();
        com.anythink.core.d.a adSettings = MiscUtils.resolveSettings(MiscUtils.getConfig());
        // The nested N().p() entry is added only when A() is non-empty and N() is present with a
        // non-empty p().
        if (!TextUtils.isEmpty(adSource.A())) {
            extraMap.put(ReflectHelper.decodeString(""), adSource.A());
            if (adSource.N() != null && !TextUtils.isEmpty(adSource.N().p())) {
                extraMap.put(ReflectHelper.decodeString(""), adSource.N().p());
            }
        }
        if (!TextUtils.isEmpty(adSource.R())) {
            extraMap.put(ReflectHelper.decodeString(""), adSource.R());
        }
        // Two boolean entries: the first is true only when adSettings.r() is 3, the second only
        // when adSettings.s() is 2 and oldVersion is true.
        extraMap.put(ReflectHelper.decodeString(""), adSettings.r() == 3);
        extraMap.put(ReflectHelper.decodeString(""), adSettings.s() == 2 && oldVersion);
        extraMap.put(ReflectHelper.decodeString(""), t.a(s.a().f()).b(adSource.d()));
        // For d() 66 with an N(), the entry uses N().a(x) when it is 0 or more; a negative result
        // falls back to adSource.Y(), as does any other d() or a missing N().
        if (adSource.d() == 66 && adSource.N() != null) {
            int formatIndex = adSource.N().a(x);
            if (formatIndex >= 0) {
                extraMap.put(ReflectHelper.decodeString(""), formatIndex);
            } else {
                extraMap.put(ReflectHelper.decodeString(""), adSource.Y());
            }
        } else {
            extraMap.put(ReflectHelper.decodeString(""), adSource.Y());
        }
        // Added only when aw is 1, which is also its fallback. The value joins adSourceId, a fixed
        // text piece, F through CommonUtils.appendIntWithText, and finally u.
        if (aw == 1) {
            String extraKey = ReflectHelper.decodeString("");
            StringBuilder builder = TextBuilders.newBuilder(adSourceId);
            builder.append(ReflectHelper.decodeString(""));
            CommonUtils.appendIntWithText(builder, F, "");
            extraMap.put(extraKey, builder.append(u).toString());
        }
        extraMap.put(ReflectHelper.decodeString(""), t_2.a().f(adSourceId));
        // For d() 28 with an N(), the price is s.i.a(adSource) times bidInfo.l; for example, 2.0
        // times 0.5 stores 1.0. Without N(), no price entry is added.
        if (adSource.d() == 28) {
            v bidInfo = adSource.N();
            if (bidInfo != null) {
                double price = com.anythink.core.common.s.i.a(adSource) * bidInfo.l;
                extraMap.put(ReflectHelper.decodeString(""), price);
            }
        }
        String value = com.anythink.core.common.s.f.l();
        if (!TextUtils.isEmpty(value)) {
            extraMap.put(ReflectHelper.decodeString(""), value);
        }
        // The placement info is built for d() 35, or when n() is 3, 4 or 7; it gathers ids, F, u,
        // x and the bid details.
        if (adSource.d() == 35 || adSource.n() == 3 || adSource.n() == 4 || adSource.n() == 7) {
            com.anythink.core.common.g.p placementInfo = new com.anythink.core.common.g.p();
            placementInfo.a = adSource.A();
            placementInfo.f = adSource.d();
            placementInfo.c = adSource.v();
            placementInfo.d = requestId;
            placementInfo.b = adSourceId;
            placementInfo.h = F;
            placementInfo.i = u;
            placementInfo.j = x;
            placementInfo.g = adSource.e();
            v bidInfo = adSource.N();
            if (bidInfo != null) {
                // k is N().a(x), or -1 without bid info; l and m fall back to empty strings and n
                // to 0.
                placementInfo.k = bidInfo.a(x);
            } else {
                placementInfo.k = -1;
            }
            placementInfo.l = bidInfo != null ? bidInfo.g : "";
            placementInfo.m = bidInfo != null ? bidInfo.h : "";
            // For d() 35, o is this config's own W, otherwise a fresh bb.t(bw); when o is W, the
            // s(x) call below is applied to W itself.
            if (adSource.d() == 35) {
                placementInfo.o = W;
            } else {
                placementInfo.o = bb.t(bw);
            }
            com.anythink.core.common.g.q baseConfig = placementInfo.o;
            if (baseConfig != null) {
                baseConfig.s(x);
            }
            placementInfo.n = bidInfo != null ? bidInfo.f : 0L;
            // p and q are set only when x, written as text, equals one fixed string. p compares an
            // entry already in extraMap, so it depends on the entries put above and on what
            // adSource.i() held.
            if (TextUtils.equals(String.valueOf(x), ReflectHelper.decodeString(""))) {
                placementInfo.p = TextUtils.equals(ATInitMediation.getStringFromMap(extraMap,
                        ReflectHelper.decodeString(""), ""),
                        ReflectHelper.decodeString(""));
                placementInfo.q = adSettings.aw();
            }
            placementInfo.r = bm;
            extraMap.put(ReflectHelper.decodeString(""), placementInfo);
        }
        // The request id is added for d() 50 only while az is 1.
        if (adSource.d() == 50 && az == 1) {
            extraMap.put(ReflectHelper.decodeString(""), requestId);
        }
        // The currency is USD only when adSource.ai() equals one fixed string; every other value,
        // including null, gives RMB.
        ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.RMB;
        ATAdConst.CURRENCY priceCurrency = TextUtils.equals(adSource.ai(), ReflectHelper.decodeString(""))
                ? ATAdConst.CURRENCY.USD : currency;
        extraMap.put(ReflectHelper.decodeString(""), priceCurrency);
        // For d() 2, three values are added; when aB() is 1, aK's state decides whether the
        // request id is added too.
        if (adSource.d() == 2) {
            extraMap.put(ReflectHelper.decodeString(""), adSource.ar());
            extraMap.put(ReflectHelper.decodeString(""), adSettings.at());
            extraMap.put(ReflectHelper.decodeString(""), adSource.v());
            if (adSource.aB() == 1 && aK != null) {
                extraMap.put(ReflectHelper.decodeString(""), aK.a());
                if (aK.a() || aK.b) {
                    extraMap.put(ReflectHelper.decodeString(""), requestId);
                }
            }
        }
        // For ad sources whose Y() is 0, bh, a size array and d() are added; the ad source's own
        // at() takes priority over this config's bi.
        if (adSource.Y() == 0) {
            extraMap.put(ReflectHelper.decodeString(""), bh);
            if (adSource.at() == null) {
                extraMap.put(ReflectHelper.decodeString(""), bi);
            } else {
                extraMap.put(ReflectHelper.decodeString(""), adSource.at());
            }
            extraMap.put(ReflectHelper.decodeString(""), adSource.d());
        }
        // Looks up the text of d() in adSettings.Q(), for example "8" when d() is 8. getString
        // throws when the key is missing, and the empty catch then skips the entry.
        JSONObject headerJson = adSettings.Q();
        if (headerJson != null) {
            try {
                String mappedValue = headerJson.getString(String.valueOf(adSource.d()));
                if (!TextUtils.isEmpty(mappedValue)) {
                    extraMap.put(ReflectHelper.decodeString(""), mappedValue);
                }
            } catch (Exception e) {}
        }
        // The tracking array and the show count are added only when the array is non-empty and the
        // count is above 0.
        JSONArray trackUrls = adSource.aw();
        if (trackUrls != null && trackUrls.length() > 0) {
            extraMap.put(ReflectHelper.decodeString(""), trackUrls);
        }
        int showTimes = adSource.ax();
        if (showTimes > 0) {
            extraMap.put(ReflectHelper.decodeString(""), showTimes);
        }
        // These three entries are added for every ad source, whatever its d().
        extraMap.put(ReflectHelper.decodeString(""), adSource.ay());
        extraMap.put(ReflectHelper.decodeString(""), x);
        extraMap.put(ReflectHelper.decodeString(""), adSettings.aq());
        // Entries tied to single d() values: 8 adds aH(), 39 adds aO(), and 77 adds the request
        // id.
        if (adSource.d() == 8) {
            extraMap.put(ReflectHelper.decodeString(""), adSource.aH());
        }
        if (adSource.d() == 39) {
            extraMap.put(ReflectHelper.decodeString(""), adSource.aO());
        }
        if (adSource.d() == 77) {
            extraMap.put(ReflectHelper.decodeString(""), requestId);
        }
        return extraMap;
    }

    public final void a(int value) {
        this.aB = value;
    }

    public final void a(Boolean value) {
        bk = value;
    }

    public final JSONArray aB() {
        return aU;
    }

    public final int aC() {
        return bA;
    }

    public final int aD() {
        return bz;
    }

    public final double aE() {
        return by;
    }

    public final int aF() {
        return bB;
    }

    public final int aG() {
        return bC;
    }

    public final int aH() {
        return av;
    }

    public final JSONObject aI() {
        return bD;
    }

    /**
     * aJ(), aL() and aM() test aB for 1, 2 and 0; any other value makes all three false.
     */
    public final boolean aJ() {
        return aB == 1;
    }

    /**
     * True only when aC is 1; aC stays 0 unless its key holds a value.
     */
    public final boolean aK() {
        return aC == 1;
    }

    public final boolean aL() {
        return aB == 2;
    }

    public final boolean aM() {
        return aB == 0;
    }

    public final int aN() {
        return aD;
    }

    public final int aO() {
        return aE;
    }

    public final int aP() {
        return aF;
    }

    public final double[][] aQ() {
        return aG;
    }

    public final int aR() {
        return aB;
    }

    public final int aS() {
        return aH;
    }

    public final int aT() {
        return bh;
    }

    /**
     * True only for 1; the parse fallback 2 gives false.
     */
    public final boolean aU() {
        return bj == 1;
    }

    public final com.anythink.core.common.g.l aV() {
        return aK;
    }

    /**
     * True only when aZ is 1; the parse fallback 2 gives false.
     */
    public final boolean aW() {
        return aZ == 1;
    }

    /**
     * True only for 1; a missing key leaves bd at 0, which gives false.
     */
    public final boolean aX() {
        return bd == 1;
    }

    public final ah aY() {
        return bn;
    }

    /**
     * True only when m_3 is 1, which is also its fallback when the key is null.
     */
    public final boolean aZ() {
        return m_3 == 1;
    }

    public final String aa() {
        return G;
    }

    public final int ab() {
        return H;
    }

    /**
     * A falls back to 900000 and B to 1800000 during parsing.
     */
    public final long ac() {
        return A;
    }

    public final long ad() {
        return B;
    }

    public final String ae() {
        return D;
    }

    public final int af() {
        return y;
    }

    public final long ag() {
        return z;
    }

    public final int ah() {
        return x;
    }

    public final long ai() {
        return k;
    }

    public final int aj() {
        return l;
    }

    /**
     * Always 1 or more after parsing, because of the clamp; y() returns it in mode 1.
     */
    public final int ak() {
        return n;
    }

    public final long al() {
        return o;
    }

    public final long am() {
        return p;
    }

    public final long an() {
        return q_3;
    }

    public final int ao() {
        return u;
    }

    /**
     * These array getters return an empty JSONArray when the key was null, but null when a present
     * value was not an array.
     */
    public final JSONArray ap() {
        return aM;
    }

    public final JSONArray aq() {
        return aN;
    }

    public final JSONArray ar() {
        return aO;
    }

    public final JSONArray as() {
        return aQ;
    }

    public final long at() {
        return R;
    }

    public final int au() {
        return S;
    }

    public final long av() {
        return T;
    }

    /**
     * U is 2 when its key was null, and at least 1 otherwise.
     */
    public final int aw() {
        return U;
    }

    public final String ax() {
        return ae;
    }

    public final JSONArray ay() {
        return aT;
    }

    /**
     * Walks V in order and returns the first unit whose v() equals adSourceId and for which a(W)
     * is false. Units visited before the match that have no r() receive W on the way, while units
     * after the match are left as they are. Returns null when V is null or when no unit qualifies.
     */
    public final ap b(String adSourceId) {
        List<ap> units = V;
        if (units != null) {
            for (ap unit : units) {
                if (unit.r() == null) {
                    unit.c(W);
                }
                if (TextUtils.equals(adSourceId, unit.v()) && !unit.a(W)) {
                    return unit;
                }
            }
        }
        return null;
    }

    public final d b() {
        return aJ;
    }

    /**
     * True when the milliseconds since bx exceed j_3; for example, bx 1000, now 5000 and j_3 3000
     * give 4000 > 3000, so true.
     */
    public final boolean ba() {
        ReflectHelper.decodeString("");
        System.currentTimeMillis();
        return System.currentTimeMillis() - bx > j_3;
    }

    /**
     * Same check as ba() with bl as the limit; with the fallback limit, this turns true once bx is
     * more than seven days old.
     */
    public final boolean bb() {
        System.currentTimeMillis();
        return System.currentTimeMillis() - bx > bl;
    }

    /**
     * Asks q.a for the ad sources tied to aP and returns the first one, or null when the list is
     * empty.
     */
    public final bm bc() {
        List<bm> adSources = q.a(this, aP);
        if (adSources.size() > 0) {
            return adSources.get(0);
        }
        return null;
    }

    /**
     * bf falls back to an empty string during parsing, so this is false when the key is missing.
     */
    public final boolean bd() {
        return !TextUtils.isEmpty(bf);
    }

    public final Boolean be() {
        return bk;
    }

    public final String bf() {
        return bm;
    }

    public final int bg() {
        return bo;
    }

    public final boolean bh() {
        return aL;
    }

    /**
     * One-way switch: after this call bh() returns true for the rest of this object's life.
     */
    public final void bi() {
        aL = true;
    }

    /**
     * Never null after parsing; a missing or non-array value becomes an empty array, as with bk().
     */
    public final JSONArray bj() {
        return aW;
    }

    public final JSONArray bk() {
        return aX;
    }

    public final int bl() {
        return bp;
    }

    public final int bm() {
        return bq;
    }

    public final int bn() {
        return br;
    }

    public final aa bo() {
        return bs;
    }

    public final List<String> bp() {
        return bt;
    }

    /**
     * aI falls back to 1 during parsing.
     */
    public final int c() {
        return aI;
    }

    public final int d() {
        return aA;
    }

    /**
     * Null unless the parsed array held at least one element; only Integer elements are included.
     */
    public final List<Integer> e() {
        return bc;
    }

    public final int f() {
        return ba;
    }

    public final int g() {
        return bb_2;
    }

    public final int h() {
        return aZ;
    }

    /**
     * Maps aZ to a count: 1 gives 2, and any other value, including the fallback 2, gives 1.
     */
    public final int i() {
        if (aZ == 1) {
            return 2;
        }
        return 1;
    }

    /**
     * aY falls back to 2000 during parsing.
     */
    public final long j() {
        return aY;
    }

    public final int k() {
        return be;
    }

    public final String l() {
        return bf;
    }

    public final int m() {
        return bg;
    }

    public final Map<String, bm> n() {
        return w;
    }

    public final List<bm> o() {
        return v;
    }

    public final int p() {
        return ay;
    }

    /**
     * Never null after parsing; it may be empty.
     */
    public final List<Integer> q() {
        return ax;
    }

    public final String r() {
        return au;
    }

    public final String s() {
        return at;
    }

    public final JSONObject t() {
        return as;
    }

    public final int u() {
        return bu;
    }

    public final long v() {
        return aq;
    }

    public final int w() {
        return ap;
    }

    public final int x() {
        return an;
    }

    /**
     * Chooses the value for the current mode: mode 1 returns n, mode 2 returns ao, and any other
     * value returns 1. For example, an 2 and ao 3 give 3, while an 1 and n 4 give 4.
     */
    public final int y() {
        int mode = this.an;
        if (mode != 1) {
            if (mode != 2) {
                return 1;
            }
            return ao;
        }
        return n;
    }

    public final long z() {
        return am;
    }

    /**
     * Holds string constants, each computed once by ReflectHelper.decodeString when this nested
     * class is initialized.
     */
    public static final class a {
        private static final String aM = ReflectHelper.decodeString("");
        private static final String aN = ReflectHelper.decodeString("");
        private static final String aO = ReflectHelper.decodeString("");
        private static final String aP = ReflectHelper.decodeString("");
        private static final String aQ = ReflectHelper.decodeString("");
        private static final String aR = ReflectHelper.decodeString("");
        private static final String aS = ReflectHelper.decodeString("");
        private static final String aT = ReflectHelper.decodeString("");
        private static final String aU = ReflectHelper.decodeString("");
        private static final String aV = ReflectHelper.decodeString("");
        private static final String aW = ReflectHelper.decodeString("");
        private static final String aX = ReflectHelper.decodeString("");
        private static final String aY = ReflectHelper.decodeString("");
        private static final String aZ = ReflectHelper.decodeString("");
        private static final String ba = ReflectHelper.decodeString("");
        private static final String bb = ReflectHelper.decodeString("");
        private static final String bc = ReflectHelper.decodeString("");
        private static final String bd = ReflectHelper.decodeString("");
        private static final String be = ReflectHelper.decodeString("");
        private static final String bf = ReflectHelper.decodeString("");
        private static final String bg = ReflectHelper.decodeString("");
        private static final String bh = ReflectHelper.decodeString("");
        private static final String bi = ReflectHelper.decodeString("");
        private static final String bj = ReflectHelper.decodeString("");
        private static final String bk = ReflectHelper.decodeString("");
        private static final String bl = ReflectHelper.decodeString("");
        private static final String bm = ReflectHelper.decodeString("");
        private static final String bn = ReflectHelper.decodeString("");
        private static final String bo = ReflectHelper.decodeString("");
        private static final String bp = ReflectHelper.decodeString("");
        private static final String bq = ReflectHelper.decodeString("");
        private static final String br = ReflectHelper.decodeString("");
        private static final String bs = ReflectHelper.decodeString("");
        private static final String bt = ReflectHelper.decodeString("");
        private static final String bu = ReflectHelper.decodeString("");
        private static final String bv = ReflectHelper.decodeString("");
        private static final String bw = ReflectHelper.decodeString("");
        private static final String bx = ReflectHelper.decodeString("");
        private static final String by = ReflectHelper.decodeString("");
        private static final String bz = ReflectHelper.decodeString("");
        private static final String bA = ReflectHelper.decodeString("");
        public static final String a = ReflectHelper.decodeString("");
        public static final String b = ReflectHelper.decodeString("");
        public static final String c = ReflectHelper.decodeString("");
        public static final String d = ReflectHelper.decodeString("");
        public static final String e = ReflectHelper.decodeString("");
        public static final String f = ReflectHelper.decodeString("");
        public static final String g = ReflectHelper.decodeString("");
        public static final String h = ReflectHelper.decodeString("");
        public static final String i = ReflectHelper.decodeString("");
        public static final String j = ReflectHelper.decodeString("");
        public static final String k = ReflectHelper.decodeString("");
        public static final String l = ReflectHelper.decodeString("");
        public static final String m = ReflectHelper.decodeString("");
        public static final String n = ReflectHelper.decodeString("");
        public static final String o = ReflectHelper.decodeString("");
        public static final String p = ReflectHelper.decodeString("");
        public static final String q = ReflectHelper.decodeString("");
        public static final String r = ReflectHelper.decodeString("");
        public static final String s = ReflectHelper.decodeString("");
        public static final String t = ReflectHelper.decodeString("");
        public static final String u = ReflectHelper.decodeString("");
        public static final String v = ReflectHelper.decodeString("");
        public static final String w = ReflectHelper.decodeString("");
        public static final String x = ReflectHelper.decodeString("");
        public static final String y = ReflectHelper.decodeString("");
        public static final String z = ReflectHelper.decodeString("");
        public static final String A = ReflectHelper.decodeString("");
        public static final String B = ReflectHelper.decodeString("");
        public static final String C = ReflectHelper.decodeString("");
        public static final String D = ReflectHelper.decodeString("");
        public static final String E = ReflectHelper.decodeString("");
        public static final String F = ReflectHelper.decodeString("");
        public static final String G = ReflectHelper.decodeString("");
        public static final String H = ReflectHelper.decodeString("");
        public static final String I = ReflectHelper.decodeString("");
        public static final String J = ReflectHelper.decodeString("");
        public static final String K = ReflectHelper.decodeString("");
        public static final String L = ReflectHelper.decodeString("");
        public static final String M = ReflectHelper.decodeString("");
        public static final String N = ReflectHelper.decodeString("");
        public static final String O = ReflectHelper.decodeString("");
        public static final String P = ReflectHelper.decodeString("");
        public static final String Q = ReflectHelper.decodeString("");
        public static final String R = ReflectHelper.decodeString("");
        public static final String S = ReflectHelper.decodeString("");
        public static final String T = ReflectHelper.decodeString("");
        public static final String U = ReflectHelper.decodeString("");
        public static final String V = ReflectHelper.decodeString("");
        public static final String W = ReflectHelper.decodeString("");
        public static final String X = ReflectHelper.decodeString("");
        public static final String Y = ReflectHelper.decodeString("");
        public static final String Z = ReflectHelper.decodeString("");
        public static final String aa = ReflectHelper.decodeString("");
        public static final String ab = ReflectHelper.decodeString("");
        public static final String ac = ReflectHelper.decodeString("");
        public static final String ad = ReflectHelper.decodeString("");
        public static final String ae = ReflectHelper.decodeString("");
        public static final String af = ReflectHelper.decodeString("");
        public static final String ag = ReflectHelper.decodeString("");
        public static final String ah = ReflectHelper.decodeString("");
        public static final String ai = ReflectHelper.decodeString("");
        public static final String aj = ReflectHelper.decodeString("");
        public static final String ak = ReflectHelper.decodeString("");
        public static final String al = ReflectHelper.decodeString("");
        public static final String am = ReflectHelper.decodeString("");
        public static final String an = ReflectHelper.decodeString("");
        public static final String ao = ReflectHelper.decodeString("");
        public static final String ap = ReflectHelper.decodeString("");
        public static final String aq = ReflectHelper.decodeString("");
        public static final String ar = ReflectHelper.decodeString("");
        public static final String as = ReflectHelper.decodeString("");
        public static final String at = ReflectHelper.decodeString("");
        public static final String au = ReflectHelper.decodeString("");
        public static final String av = ReflectHelper.decodeString("");
        public static final String aw = ReflectHelper.decodeString("");
        public static final String ax = ReflectHelper.decodeString("");
        public static final String ay = ReflectHelper.decodeString("");
        public static final String az = ReflectHelper.decodeString("");
        public static final String aA = ReflectHelper.decodeString("");
        public static final String aB = ReflectHelper.decodeString("");
        public static final String aC = ReflectHelper.decodeString("");
        public static final String aD = ReflectHelper.decodeString("");
        public static final String aE = ReflectHelper.decodeString("");
        public static final String aF = ReflectHelper.decodeString("");
        public static final String aG = ReflectHelper.decodeString("");
        public static final String aH = ReflectHelper.decodeString("");
        public static final String aI = ReflectHelper.decodeString("");
        public static final String aJ = ReflectHelper.decodeString("");
        public static final String aK = ReflectHelper.decodeString("");
        public static final String aL = ReflectHelper.decodeString("");
    }
}

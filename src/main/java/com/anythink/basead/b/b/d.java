/*
 * Static registry for ad units. It keeps a priority map per id that can only grow, and a
 * concurrent map of MraidWebView instances under a composite key. It also decides whether a unit
 * counts as ready. That readiness check branches on the module's channel and combines three tests:
 * a flag on the unit, a count check on the E() key (which can start video-size probing in h), and
 * a hashed lookup of B() in the resource store. a(o, p) is the usual entry point: it fills in the
 * fetch status first and then runs the channel check.
 */
package com.anythink.basead.b.b;

import android.text.TextUtils;

import com.anythink.basead.mraid.MraidWebView;
import com.anythink.core.common.entity.l;
import com.anythink.core.common.config.r;
import com.anythink.core.common.config.s;
import com.anythink.core.common.cache2.o;
import com.anythink.core.common.cache2.p;
import com.anythink.core.common.cache2.q;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.strings.ReflectHelper;

public final class d {
    public static final int a = 0;
    public static final int b = -1;
    public static final int c = 100;
    /**
     * Id to highest priority seen so far. A plain HashMap, so callers share it unsynchronized.
     */
    private static Map<String, Integer> d_3 = new HashMap<>();
    private static ConcurrentHashMap<String, MraidWebView> e = new ConcurrentHashMap<>(3);

    /**
     * A stored value is replaced only by a strictly larger one. For example, 5 then 3 leaves 5,
     * and a later 7 raises it to 7.
     */
    public static void a(String id, int priority) {
        Integer previous = d_3.get(id);
        if (previous == null || previous.intValue() < priority) {
            d_3.put(id, priority);
        }
    }

    public static void a(String key, MraidWebView web) {
        e.put(key, web);
    }

    /**
     * An empty B() gives false without touching the store. Otherwise the result is the store
     * lookup of the hashed B() under type 1, which is the same lookup c(String) performs.
     */
    private static boolean a(o unit) {
        if (TextUtils.isEmpty(unit.B())) {
            return false;
        }
        return com.anythink.core.common.res.d.a(s.a().f()).b(1, com.anythink.core.common.s.h.a(unit.B()));
    }

    /**
     * The channel is compared as decimal text against three encoded constants. A channel matching
     * none of them counts as ready.
     */
    public static boolean a(o unit, int channel, q unitConfig) {
        if (TextUtils.equals(String.valueOf(channel), ReflectHelper.decodeString("qg=="))) {
            if (!TextUtils.isEmpty(unit.E())) {
                return a(unit, unitConfig);
            }

            // If B() is non-empty, both arms end in the same a(unit) lookup. This condition
            // therefore only matters when B() is empty, and then the result is true only if n()
            // holds and ao() is exactly 1.
            if (unitConfig.an() == 1 || unitConfig.ao() > 0) {
                if (TextUtils.isEmpty(unit.B())) {
                    return unit.n() && unitConfig.ao() == 1;

                } else {
                    return a(unit);
                }
            } else {
                return a(unit);
            }
        } else if (TextUtils.equals(String.valueOf(channel), ReflectHelper.decodeString("rA=="))) {
            // The count check applies only when J() is 1 and E() is set. Otherwise n()
            // short-circuits to true before the store lookup runs.
            if (unit.J() == 1 && !TextUtils.isEmpty(unit.E())) {
                return a(unit, unitConfig);
            }

            return unit.n() ? true : a(unit);
        } else if (TextUtils.equals(String.valueOf(channel), ReflectHelper.decodeString("rQ=="))) {
            // Tests in order: n(), then the count check, then the B() lookup. The first one that
            // passes returns true.
            if (unit.n()) {
                return true;
            } else if (a(unit, unitConfig) || a(unit)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * A status of -1 from aa() is resolved before the channel check. A registered handler that
     * reports a() fills it in; without one, m(0) is stored on the unit.
     */
    public static boolean a(o unit, p moduleConfig) {
        if (unit == null) return false;

        if (unit.aa() == -1) {
            r handler = s.a().b();
            if (handler != null && handler.a()) {
                handler.fillDataFetchStatus(s.a().f(), unit, moduleConfig);
            } else {
                unit.m(0);
            }
        }

        return a(unit, moduleConfig.j, moduleConfig.o);
    }

    /**
     * An empty E() key always fails. A limit of 0 passes without consulting l. Otherwise, a
     * passing l check also calls h.a to begin probing the video dimensions.
     */
    public static boolean a(o unit, q unitConfig) {
        int adLimit = unitConfig.aa();
        String cacheKey = unit.E();
        if (TextUtils.isEmpty(cacheKey)) return false;
        if (adLimit == 0) return true;
        if (l.a().a(cacheKey, adLimit)) {
            h.a(unit, unitConfig);
            return true;
        }
        return false;
    }

    public static boolean a(p moduleConfig, o unit) {
        if (moduleConfig != null && unit != null) {
            // Only the presence of a view is tested; nothing is removed.
            return e.containsKey(b(moduleConfig, unit));
        }
        return false;
    }

    public static boolean a(String unitId) {
        Integer priority = d_3.get(unitId);
        // Unknown ids give false. Only a recorded value of exactly 0 gives true, so once a
        // priority above 0 is stored this stays false.
        return priority != null ? priority == 0 : false;
    }


    public static MraidWebView b(String key) {
        // Removing the view hands it over, so a second call with the same key returns null.
        return e.remove(key);
    }

    public static String b(p moduleConfig, o unit) {
        // Composite key of the module field d, an encoded separator and the unit's v(). The same
        // form is expected by a(p, o).
        return moduleConfig.d + ReflectHelper.decodeString("2A==") + unit.v();
    }

    public static boolean b(String key, int channel) {
        // The key is hashed with s.h.a before the store lookup, so callers pass the raw URL or
        // key.
        String id = com.anythink.core.common.s.h.a(key);
        return com.anythink.core.common.res.d.a(s.a().f()).b(channel, id);
    }

    public static boolean c(String url) {
        return b(url, 1);
    }
}

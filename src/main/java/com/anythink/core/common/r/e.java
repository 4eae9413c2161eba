/*
 * Static builders that copy values from request objects of type com.anythink.core.common.g.j,
 * configs of type j, offers of type o with their p holder, bid records and plain arguments into a
 * fresh n, mostly as strings, and pass it to a(n). a(n) returns at once for a null record or when
 * s.a().f() is null. Otherwise it queues a task on com.anythink.core.common.s.b.b.a() with the
 * arguments 8 and true; that task fills the shared fields e, f, G, K and i, then lets the settings
 * from MiscUtils.resolveSettings drop the record (c), route it to f.a(context) (b(settings, n)) or
 * pass it to d.a(). Builders that read device state such as screen, keyguard, connectivity or free
 * storage do that inside a Runnable queued through a(Runnable) with 13 and true, then call a(n),
 * so their records cross two queued tasks. Field a must be set before dispatch because every
 * filter helper uses it as a map key, and the static r caches the free-storage text after its
 * first successful measurement.
 */
package com.anythink.core.common.r;

import app.text.MiscUtils;

import android.app.KeyguardManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.text.TextUtils;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.AdError;
import com.anythink.core.basead.adx.api.ATAdxSetting;
import com.anythink.core.common.config.s;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.cache2.aa;
import com.anythink.core.common.cache2.ac;
import com.anythink.core.common.cache2.an;
import com.anythink.core.common.cache2.ap;
import com.anythink.core.common.cache2.ay;
import com.anythink.core.common.cache2.az;
import com.anythink.core.common.cache2.ba;
import com.anythink.core.common.g.bm;
import com.anythink.core.common.cache2.br;
import com.anythink.core.common.cache2.bt;
import com.anythink.core.common.cache2.m;
import com.anythink.core.common.cache2.n;
import com.anythink.core.common.cache2.o;
import com.anythink.core.common.g.p;
import com.anythink.core.common.g.q;
import com.anythink.core.d.j;
import com.anythink.core.config.l;
import com.anythink.core.common.report2.ReportInfoTask;

import java.io.File;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public class e {

    public static final int a_4 = 1;
    public static final int b_3 = 2;
    public static final int c = 3;
    public static final int d_3 = 4;
    public static final int e_3 = 5;
    public static final int f_3 = 5;
    public static final int g = 0;
    public static final int h = 1;
    public static final int i = 1;
    public static final int j_3 = 2;
    public static final int k = 3;
    public static final int l_3 = 1;
    public static final int m = 2;
    public static final int n_3 = 3;
    public static final int o = 4;
    public static final int p = 5;
    public static final int q = 0;
    /**
     * Cached free-storage text, read through b() and written through b(String). The only writer
     * here is the Runnable in the twelve-argument a(...) near the end of the device-state
     * builders, which fills it once. While it stays empty that builder measures again on its next
     * run; once filled, later records reuse the first measurement.
     */
    private static String r = "";

    /**
     * Extra error text for the long private builder, where a non-empty result replaces the numeric
     * status in field p. Any status other than 0 returns "" before any lookup. Otherwise it
     * fetches a holder of class com.anythink.core.common.t.a.b.c for placementId and needs the
     * holder, error, the holder's aa and that aa's e() map all to be non-null. It then joins the
     * platform code, a decoded separator and the platform message and passes them, with the map
     * entry for index, to com.anythink.core.common.t.a.d.a.a. The raw map is read with get(index),
     * so the int is boxed to Integer. A map keyed some other way yields null for that argument.
     */
    private static String a(AdError error, int index, String placementId, int status) {
        String errorExtra = "";
        if (status != 0) {
            return "";
        }
        com.anythink.core.common.t.a.b.c cacheHolder = com.anythink.core.common.t.a.a.d.a(placementId,
                com.anythink.core.common.t.a.b.c.class);
        if (cacheHolder != null && error != null) {
            aa cacheConfig = cacheHolder.a();
            if (cacheConfig != null && cacheConfig.e() != null) {
                Map map = cacheConfig.e();
                errorExtra = com.anythink.core.common.t.a.d.a.a(error.getPlatformCode()
                        + StringDecoder.decode("") + error.getPlatformMSG(), (ac) map.get(index));
            }
        }
        return errorExtra;
    }

    /**
     * Smallest record: both constructor arguments null and only field a filled, so the dispatcher
     * supplies e, i and the rest.
     */
    public static void a() {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        a(commandRequest);
    }

    /**
     * pValue is written twice, once as the second constructor argument and once into field p, both
     * as decimal text.
     */
    public static void a(int mValue, int nValue, int oValue, int pValue) {
        n commandRequest = new n(null, String.valueOf(pValue));
        commandRequest.a = StringDecoder.decode("");
        commandRequest.m = String.valueOf(mValue);
        commandRequest.n = String.valueOf(nValue);
        commandRequest.o = String.valueOf(oValue);
        commandRequest.p = String.valueOf(pValue);
        a(commandRequest);
    }

    /**
     * Records a span: n and o keep the raw start and end, and p holds their difference. Example:
     * start 1000 and end 1250 give n "1000", o "1250" and p "250". A non-empty eValue stops the
     * dispatcher from filling e with s.a().q(); a null or empty one gets that default.
     */
    public static void a(int mValue, long startTime, long endTime, String eValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.e = eValue;
        commandRequest.m = String.valueOf(mValue);
        commandRequest.n = String.valueOf(startTime);
        commandRequest.o = String.valueOf(endTime);
        commandRequest.p = String.valueOf(endTime - startTime);
        a(commandRequest);
    }

    /**
     * Like the public four-argument variant, but n holds the elapsed time instead of the start and
     * o is free text. Example: start 200 and end 500 give n "300". Field p is left unset.
     */
    private static void a(int mValue, long startTime, long endTime, String eValue, String oValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.e = eValue;
        commandRequest.m = String.valueOf(mValue);
        commandRequest.n = String.valueOf(endTime - startTime);
        commandRequest.o = oValue;
        a(commandRequest);
    }

    /**
     * Copies the bid result's getters into the record. bidResult must be non-null, because its n()
     * and k() are read for the constructor before any other step.
     */
    public static void a(an bidResult, double oValue, String pValue, double rValue, double vValue,
            double divisor) {
        n commandRequest = new n(String.valueOf(bidResult.n()), String.valueOf(bidResult.k()));
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = bidResult.g();
        commandRequest.d = bidResult.j();
        commandRequest.g = String.valueOf(bidResult.h());
        commandRequest.l = String.valueOf(bidResult.i());
        commandRequest.j = bidResult.m();
        commandRequest.m = String.valueOf(bidResult.k());
        commandRequest.n = bidResult.l();
        commandRequest.o = String.valueOf(oValue);
        commandRequest.p = pValue;
        commandRequest.E = bidResult.o();
        commandRequest.F = bidResult.p();
        commandRequest.q = StringDecoder.decode("");
        commandRequest.r = String.valueOf(rValue);
        commandRequest.s = bidResult.s();
        commandRequest.t = String.valueOf(bidResult.t());
        commandRequest.u = String.valueOf(bidResult.f());
        commandRequest.v = String.valueOf(vValue);
        // w and x are written only when their sources are non-null. String.valueOf on a null
        // object would produce the text "null", so these checks keep that text out of the record.
        if (bidResult.b() != null) {
            commandRequest.w = bidResult.b();
        }
        Double price = bidResult.v();
        if (price != null) {
            commandRequest.x = String.valueOf(price);
        }
        // y is filled only for k() equal to 66 and a positive divisor, and is then rValue divided
        // by divisor. Example: rValue 2.0 and divisor 4.0 give "0.5". The guard also keeps
        // Infinity or NaN out of y, which a zero divisor would produce.
        if (bidResult.k() == 66 && divisor > 0.0) {
            commandRequest.y = String.valueOf(rValue / divisor);
        }
        commandRequest.L = bidResult.q();
        a(commandRequest);
    }

    /**
     * bidRequest and adCandidate must be non-null, since bidRequest.f and adCandidate.d() are read
     * for the constructor. Only the j config may be absent: it comes from bidRequest.n.a() when n
     * is set, and otherwise null.
     */
    public static void a(bm adCandidate, com.anythink.core.common.g.a bidRequest, long pValue, boolean oFlag,
            boolean qFlag) {
        n commandRequest = new n(String.valueOf(bidRequest.f), String.valueOf(adCandidate.d()));
        commandRequest.a = StringDecoder.decode("");
        br adLoadState = bidRequest.n;
        j placementConfig;
        if (adLoadState != null) {
            placementConfig = adLoadState.a();
        } else {
            placementConfig = null;
        }
        commandRequest.b = bidRequest.d;
        commandRequest.d = bidRequest.e;
        String fallback = "";
        // The cast to Object makes both arms of the conditional Object, so String.valueOf(Object)
        // runs. With no config, g and l become "" rather than a number.
        commandRequest.g = String.valueOf(
                placementConfig != null ? (Object) Integer.valueOf(placementConfig.ao()) : "");
        commandRequest.l = String.valueOf(
                placementConfig != null ? (Object) Integer.valueOf(placementConfig.Z()) : "");
        commandRequest.j = placementConfig != null ? placementConfig.ae() : "";
        commandRequest.m = String.valueOf(adCandidate.d());
        commandRequest.n = adCandidate.v();
        // Each flag chooses between two decoded constants; the same pattern sets q below.
        commandRequest.o = oFlag ? StringDecoder.decode("") : StringDecoder.decode("");
        commandRequest.p = String.valueOf(pValue);
        commandRequest.q = qFlag ? StringDecoder.decode("") : StringDecoder.decode("");
        try {
            // A Throwable from r() is swallowed, which leaves E unset; the record is still built
            // and sent.
            commandRequest.E = placementConfig != null ? placementConfig.r() : fallback;
        } catch (Throwable ignored) {}
        // The extras map feeds two separate guarded steps, so a failure reading F does not stop
        // the JSON copy into L. A null value for the decoded key leaves F unset.
        Map<String, Object> extras = bidRequest.c_3.f;
        if (extras != null) {
            try {
                Object value = extras.get(StringDecoder.decode(""));
                if (value != null) {
                    commandRequest.F = value.toString();
                }
            } catch (Throwable ignored) {}
            try {
                JSONObject object = com.anythink.core.common.s.aa.a(bidRequest.c_3.f);
                if (object != null) {
                    commandRequest.L = object;
                }
            } catch (Throwable ignored) {}
        }
        a(commandRequest);
    }

    /**
     * Returns at once on null. Otherwise it copies the bt record field by field, with z and A
     * filled only when their sources are non-null.
     */
    public static void a(bt bidRecord) {
        if (bidRecord == null) {
            return;
        }
        n commandRequest = new n(bidRecord.r(), String.valueOf(bidRecord.o()));
        commandRequest.a = StringDecoder.decode("");
        commandRequest.m = String.valueOf(bidRecord.o());
        commandRequest.n = bidRecord.p();
        commandRequest.o = bidRecord.g();
        commandRequest.p = bidRecord.h();
        commandRequest.q = bidRecord.f();
        commandRequest.r = bidRecord.e();
        commandRequest.s = bidRecord.j();
        commandRequest.t = bidRecord.i();
        commandRequest.u = String.valueOf(bidRecord.t());
        commandRequest.v = String.valueOf(bidRecord.u());
        commandRequest.w = String.valueOf(bidRecord.v());
        commandRequest.x = String.valueOf(bidRecord.x());
        commandRequest.y = String.valueOf(bidRecord.y());
        if (bidRecord.b() != null) {
            commandRequest.z = bidRecord.b();
        }
        Double bidValue = bidRecord.c();
        if (bidValue != null) {
            commandRequest.A = String.valueOf(bidValue);
        }
        commandRequest.L = bidRecord.s();
        // B is the ratio x() / A(), written only for o() equal to 66 with a positive A(). Example:
        // x() 3.0 and A() 1.5 give "2.0". The comparison unboxes A(), so with o() equal to 66 a
        // null A() would throw here.
        if (bidRecord.o() == 66 && bidRecord.A() > 0.0) {
            commandRequest.B = String.valueOf(bidRecord.x() / bidRecord.A().doubleValue());
        }
        commandRequest.b = bidRecord.k();
        commandRequest.g = bidRecord.l();
        commandRequest.l = bidRecord.m();
        commandRequest.d = bidRecord.n();
        commandRequest.j = bidRecord.q();
        a(commandRequest);
    }

    /**
     * The whole build sits in a try that catches Throwable. If any getter of adRequestInfo2
     * throws, or adRequestInfo2 is null, the record is dropped with no trace. C repeats av(),
     * which is also the first constructor argument.
     */
    public static void a(com.anythink.core.common.g.j adRequestInfo2) {
        try {
            n commandRequest = new n(adRequestInfo2.av(), String.valueOf(adRequestInfo2.S()));
            commandRequest.a = StringDecoder.decode("");
            commandRequest.b = adRequestInfo2.au();
            commandRequest.g = String.valueOf(adRequestInfo2.T());
            commandRequest.l = String.valueOf(adRequestInfo2.ar());
            commandRequest.d = adRequestInfo2.at();
            commandRequest.m = String.valueOf(adRequestInfo2.S());
            commandRequest.n = adRequestInfo2.I();
            commandRequest.o = String.valueOf(adRequestInfo2.K());
            commandRequest.p = String.valueOf(adRequestInfo2.U());
            commandRequest.q = String.valueOf(adRequestInfo2.V());
            commandRequest.E = adRequestInfo2.am();
            commandRequest.F = adRequestInfo2.an();
            commandRequest.L = adRequestInfo2.aj();
            commandRequest.C = adRequestInfo2.av();
            a(commandRequest);
        } catch (Throwable ignored) {}
    }

    /**
     * Result variant without a timing value. It computes the error text first, then passes -1 for
     * oValue and 0 for uValue to the long private builder. That builder writes u only when status
     * is 0, so a successful result carries u "0". Any exception discards the record.
     */
    public static void a(com.anythink.core.common.g.j adRequestInfo2, int status, AdError error) {
        try {
            String errorExtra = a(error, adRequestInfo2.S(), adRequestInfo2.at(), status);
            a(adRequestInfo2.au(), adRequestInfo2.at(), adRequestInfo2.T(), adRequestInfo2.Q(), adRequestInfo2.S(),
                    adRequestInfo2.I(), adRequestInfo2.av(), -1, status, error, adRequestInfo2.F(),
                    adRequestInfo2.H(), 0L, adRequestInfo2.ar(), adRequestInfo2.W(), adRequestInfo2.t,
                    adRequestInfo2.am(), adRequestInfo2.an(), adRequestInfo2.aj(), adRequestInfo2.ag(), errorExtra);
        } catch (Throwable ignored) {}
    }

    /**
     * Same as the three-argument variant, except that oValue comes from K() and the caller
     * supplies uValue. u is recorded only when status is 0.
     */
    public static void a(com.anythink.core.common.g.j adRequestInfo2, int status, AdError error, long uValue) {
        try {
            String errorExtra = a(error, adRequestInfo2.S(), adRequestInfo2.at(), status);
            a(adRequestInfo2.au(), adRequestInfo2.at(), adRequestInfo2.T(), adRequestInfo2.Q(), adRequestInfo2.S(),
                    adRequestInfo2.I(), adRequestInfo2.av(), adRequestInfo2.K(), status, error, adRequestInfo2.F(),
                    adRequestInfo2.H(), uValue, adRequestInfo2.ar(), adRequestInfo2.W(), adRequestInfo2.t,
                    adRequestInfo2.am(), adRequestInfo2.an(), adRequestInfo2.aj(), adRequestInfo2.ag(), errorExtra);
        } catch (Throwable ignored) {}
    }

    /**
     * No try here, so adRequestInfo2 must be non-null. mValue serves as both the second
     * constructor argument and field m. j comes from as() on the request object, not from a config
     * lookup.
     */
    public static void a(com.anythink.core.common.g.j adRequestInfo2, int mValue, String nValue, double oValue,
            String pValue, String qValue) {
        n commandRequest = new n(adRequestInfo2.av(), String.valueOf(mValue));
        commandRequest.a = StringDecoder.decode("");
        commandRequest.d = adRequestInfo2.at();
        commandRequest.m = String.valueOf(mValue);
        commandRequest.n = nValue;
        commandRequest.o = String.valueOf(oValue);
        commandRequest.p = pValue;
        commandRequest.q = qValue;
        commandRequest.j = adRequestInfo2.as();
        commandRequest.g = String.valueOf(adRequestInfo2.T());
        commandRequest.l = String.valueOf(adRequestInfo2.ar());
        commandRequest.E = adRequestInfo2.am();
        commandRequest.F = adRequestInfo2.an();
        commandRequest.L = adRequestInfo2.aj();
        a(commandRequest);
    }

    /**
     * j is looked up through l.a(s.a().f()) by the request's at() value and falls back to "" when
     * there is no match. m and n stay unset without an error. m takes the text returned by
     * AdError.printStackTrace(). Everything runs in a try, so a failure drops the record.
     */
    public static void a(com.anythink.core.common.g.j adRequestInfo2, AdError error) {
        try {
            n commandRequest = new n(adRequestInfo2.av(), null);
            commandRequest.a = StringDecoder.decode("");
            commandRequest.b = adRequestInfo2.au();
            commandRequest.d = adRequestInfo2.at();
            commandRequest.l = String.valueOf(adRequestInfo2.ar());
            commandRequest.g = String.valueOf(adRequestInfo2.T());
            commandRequest.k = String.valueOf(adRequestInfo2.Q());
            j placementConfig = l.a(s.a().f()).a(adRequestInfo2.at());
            commandRequest.j = placementConfig != null ? placementConfig.ae() : "";
            if (error != null) {
                commandRequest.m = error.printStackTrace();
                commandRequest.n = error.getCode();
            }
            commandRequest.E = adRequestInfo2.am();
            commandRequest.F = adRequestInfo2.an();
            commandRequest.L = adRequestInfo2.aj();
            a(commandRequest);
        } catch (Throwable ignored) {}
    }

    /**
     * Returns early when s.a().f() is null, because the config lookup below passes that value to
     * l.a. The error fields p, q and r are written only for a non-null error.
     */
    public static void a(com.anythink.core.common.g.j adRequestInfo2, AdError error, Map<String, Object> map) {
        if (s.a().f() == null) {
            return;
        }
        n commandRequest = new n(adRequestInfo2.av(), String.valueOf(adRequestInfo2.S()));
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = adRequestInfo2.au();
        commandRequest.d = adRequestInfo2.at();
        commandRequest.g = String.valueOf(adRequestInfo2.T());
        commandRequest.k = String.valueOf(adRequestInfo2.Q());
        commandRequest.l = String.valueOf(adRequestInfo2.ar());
        commandRequest.m = String.valueOf(adRequestInfo2.S());
        commandRequest.n = adRequestInfo2.I();
        commandRequest.o = String.valueOf(adRequestInfo2.L());
        if (error != null) {
            commandRequest.p = error.getCode();
            commandRequest.q = error.getPlatformCode();
            commandRequest.r = error.getPlatformMSG();
        }
        j placementConfig = l.a(s.a().f()).a(adRequestInfo2.at());
        commandRequest.j = placementConfig != null ? placementConfig.ae() : "";
        commandRequest.C = adRequestInfo2.av();
        // Within the guarded block, s needs the decoded key to be present. t additionally needs
        // av() to equal a decoded constant. A present key with a null value makes toString()
        // throw, which skips the rest of this block but still sends the record.
        if (map != null) {
            try {
                if (map.containsKey(StringDecoder.decode(""))) {
                    commandRequest.s = map.get(StringDecoder.decode("")).toString();
                }
                if (map.containsKey(StringDecoder.decode(""))
                        && adRequestInfo2.av().equals(StringDecoder.decode(""))) {
                    commandRequest.t = map.get(StringDecoder.decode("")).toString();
                }
            } catch (Throwable ignored) {}
        }
        commandRequest.E = adRequestInfo2.am();
        commandRequest.F = adRequestInfo2.an();
        commandRequest.L = adRequestInfo2.aj();
        a(commandRequest);
    }

    /**
     * Mixes request fields with the five numeric getters of adMetrics. n becomes one of two
     * decoded constants depending on whether a() is 1. x is written only for non-empty text, and
     * both arguments must be non-null.
     */
    public static void a(com.anythink.core.common.g.j adRequestInfo2, com.anythink.core.d.d adMetrics, String tValue,
            double uValue, String vValue, double wValue, String xValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = adRequestInfo2.au();
        commandRequest.d = adRequestInfo2.at();
        commandRequest.l = String.valueOf(adRequestInfo2.ar());
        commandRequest.g = String.valueOf(adRequestInfo2.T());
        commandRequest.m = adRequestInfo2.av();
        commandRequest.n = StringDecoder.decode(adMetrics.a() == 1 ? "" : "");
        commandRequest.o = String.valueOf(adMetrics.b());
        commandRequest.p = String.valueOf(adMetrics.c());
        commandRequest.q = String.valueOf(adMetrics.d());
        commandRequest.r = String.valueOf(adMetrics.f());
        commandRequest.s = String.valueOf(adMetrics.e());
        commandRequest.t = tValue;
        commandRequest.u = String.valueOf(uValue);
        commandRequest.v = vValue;
        commandRequest.w = String.valueOf(wValue);
        if (!TextUtils.isEmpty(xValue)) {
            commandRequest.x = xValue;
        }
        a(commandRequest);
    }

    /**
     * j is copied from placementConfig.ae() only when a config is given; otherwise it stays unset.
     * pValue is recorded as decimal text.
     */
    public static void a(com.anythink.core.common.g.j adRequestInfo2, j placementConfig, String mValue, String nValue,
            String oValue, int pValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = adRequestInfo2.au();
        commandRequest.d = adRequestInfo2.at();
        commandRequest.g = String.valueOf(adRequestInfo2.T());
        commandRequest.l = String.valueOf(adRequestInfo2.ar());
        if (placementConfig != null) {
            commandRequest.j = placementConfig.ae();
        }
        commandRequest.m = mValue;
        commandRequest.n = nValue;
        commandRequest.o = oValue;
        commandRequest.p = String.valueOf(pValue);
        a(commandRequest);
    }

    /**
     * Same shape as the six-argument variant, but mValue is also the second constructor argument,
     * and p and q take text directly.
     */
    public static void a(com.anythink.core.common.g.j adRequestInfo2, j placementConfig, String mValue, String nValue,
            String oValue, String pValue, String qValue) {
        n commandRequest = new n(null, mValue);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = adRequestInfo2.au();
        commandRequest.d = adRequestInfo2.at();
        commandRequest.g = String.valueOf(adRequestInfo2.T());
        commandRequest.l = String.valueOf(adRequestInfo2.ar());
        if (placementConfig != null) {
            commandRequest.j = placementConfig.ae();
        }
        commandRequest.m = mValue;
        commandRequest.n = nValue;
        commandRequest.o = oValue;
        commandRequest.p = pValue;
        commandRequest.q = qValue;
        a(commandRequest);
    }

    /**
     * Guarded build: an exception from any getter drops the record. p is the only field taken from
     * the caller; the rest come from adRequestInfo2.
     */
    private static void a(com.anythink.core.common.g.j adRequestInfo2, String pValue) {
        try {
            n commandRequest = new n(adRequestInfo2.av(), String.valueOf(adRequestInfo2.S()));
            commandRequest.a = StringDecoder.decode("");
            commandRequest.b = adRequestInfo2.au();
            commandRequest.d = adRequestInfo2.at();
            commandRequest.l = String.valueOf(adRequestInfo2.ar());
            commandRequest.g = String.valueOf(adRequestInfo2.T());
            commandRequest.m = String.valueOf(adRequestInfo2.S());
            commandRequest.n = adRequestInfo2.I();
            commandRequest.o = String.valueOf(adRequestInfo2.K());
            commandRequest.p = pValue;
            commandRequest.C = adRequestInfo2.av();
            commandRequest.E = adRequestInfo2.am();
            commandRequest.F = adRequestInfo2.an();
            commandRequest.L = adRequestInfo2.aj();
            a(commandRequest);
        } catch (Throwable ignored) {}
    }

    /**
     * Builds without a try, so adRequestInfo2 must be non-null. Unlike the sibling builders it
     * does not copy aj() into L, so L keeps whatever the constructor left there.
     */
    public static void a(com.anythink.core.common.g.j adRequestInfo2, String nValue, String oValue) {
        n commandRequest = new n(adRequestInfo2.av(), String.valueOf(adRequestInfo2.S()));
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = adRequestInfo2.au();
        commandRequest.d = adRequestInfo2.at();
        commandRequest.m = String.valueOf(adRequestInfo2.S());
        commandRequest.n = nValue;
        commandRequest.o = oValue;
        commandRequest.j = adRequestInfo2.as();
        commandRequest.g = String.valueOf(adRequestInfo2.T());
        commandRequest.l = String.valueOf(adRequestInfo2.ar());
        commandRequest.E = adRequestInfo2.am();
        commandRequest.F = adRequestInfo2.an();
        a(commandRequest);
    }

    /**
     * Both constructor arguments are null, while o still receives av(). s is fixed to a decoded
     * constant and r carries rValue as decimal text.
     */
    public static void a(com.anythink.core.common.g.j adRequestInfo2, String pValue, String qValue, int rValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = adRequestInfo2.au();
        commandRequest.d = adRequestInfo2.at();
        commandRequest.l = String.valueOf(adRequestInfo2.ar());
        commandRequest.g = String.valueOf(adRequestInfo2.T());
        commandRequest.k = String.valueOf(adRequestInfo2.Q());
        commandRequest.m = String.valueOf(adRequestInfo2.S());
        commandRequest.n = adRequestInfo2.I();
        commandRequest.o = adRequestInfo2.av();
        commandRequest.p = pValue;
        commandRequest.q = qValue;
        commandRequest.r = String.valueOf(rValue);
        commandRequest.s = StringDecoder.decode("");
        a(commandRequest);
    }

    /**
     * mValue goes into both the second constructor argument and field m. The other fields are
     * copied from adRequestInfo2 without null checks.
     */
    public static void a(com.anythink.core.common.g.j adRequestInfo2, String mValue, String nValue, String oValue) {
        n commandRequest = new n(null, mValue);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = adRequestInfo2.au();
        commandRequest.d = adRequestInfo2.at();
        commandRequest.l = String.valueOf(adRequestInfo2.ar());
        commandRequest.g = String.valueOf(adRequestInfo2.T());
        commandRequest.k = String.valueOf(adRequestInfo2.Q());
        commandRequest.m = mValue;
        commandRequest.n = nValue;
        commandRequest.o = oValue;
        a(commandRequest);
    }

    /**
     * The caller's five strings fill o through s; the parameter order differs from the field
     * order, with qValue going to q and oValue to o.
     */
    public static void a(com.anythink.core.common.g.j adRequestInfo2, String qValue, String rValue, String sValue,
            String oValue, String pValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = adRequestInfo2.au();
        commandRequest.d = adRequestInfo2.at();
        commandRequest.l = String.valueOf(adRequestInfo2.ar());
        commandRequest.g = String.valueOf(adRequestInfo2.T());
        commandRequest.k = String.valueOf(adRequestInfo2.Q());
        commandRequest.m = String.valueOf(adRequestInfo2.S());
        commandRequest.n = adRequestInfo2.I();
        commandRequest.o = oValue;
        commandRequest.p = pValue;
        commandRequest.q = qValue;
        commandRequest.r = rValue;
        commandRequest.s = sValue;
        a(commandRequest);
    }

    /**
     * q is one of two decoded constants chosen by qFlag; the other fields are copied without
     * transformation.
     */
    public static void a(com.anythink.core.common.g.j adRequestInfo2, String oValue, String pValue, boolean qFlag) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = adRequestInfo2.au();
        commandRequest.d = adRequestInfo2.at();
        commandRequest.l = String.valueOf(adRequestInfo2.ar());
        commandRequest.g = String.valueOf(adRequestInfo2.T());
        commandRequest.k = String.valueOf(adRequestInfo2.Q());
        commandRequest.m = String.valueOf(adRequestInfo2.S());
        commandRequest.n = adRequestInfo2.I();
        commandRequest.o = oValue;
        commandRequest.p = pValue;
        commandRequest.q = StringDecoder.decode(qFlag ? "" : "");
        a(commandRequest);
    }

    /**
     * Returns early without a context, since the config lookup needs s.a().f().
     */
    public static void a(com.anythink.core.common.g.j adRequestInfo2, boolean pFlag) {
        if (s.a().f() == null) {
            return;
        }
        n commandRequest = new n(adRequestInfo2.av(), String.valueOf(adRequestInfo2.S()));
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = adRequestInfo2.au();
        commandRequest.d = adRequestInfo2.at();
        commandRequest.C = adRequestInfo2.av();
        commandRequest.g = String.valueOf(adRequestInfo2.T());
        commandRequest.k = String.valueOf(adRequestInfo2.Q());
        commandRequest.l = String.valueOf(adRequestInfo2.ar());
        commandRequest.m = String.valueOf(adRequestInfo2.S());
        commandRequest.n = adRequestInfo2.I();
        commandRequest.o = String.valueOf(adRequestInfo2.L());
        commandRequest.p = StringDecoder.decode(pFlag ? "" : "");
        commandRequest.q = String.valueOf(adRequestInfo2.B);
        // The extra codes r, t and u are only filled for S() equal to 66, and only when non-zero;
        // zero leaves each field unset. Example: aa() 0 and ad() 320 give no r and u "320".
        if (adRequestInfo2.S() == 66) {
            int secondaryCode = adRequestInfo2.aa();
            if (secondaryCode != 0) {
                commandRequest.r = String.valueOf(secondaryCode);
            }
            int bidExtraCode = adRequestInfo2.ac();
            if (bidExtraCode != 0) {
                commandRequest.t = String.valueOf(bidExtraCode);
            }
            int width = adRequestInfo2.ad();
            if (width != 0) {
                commandRequest.u = String.valueOf(width);
            }
        }
        commandRequest.s = adRequestInfo2.av();
        j placementConfig = l.a(s.a().f()).a(adRequestInfo2.at());
        commandRequest.j = placementConfig != null ? placementConfig.ae() : "";
        commandRequest.C = adRequestInfo2.av();
        commandRequest.E = adRequestInfo2.am();
        commandRequest.F = adRequestInfo2.an();
        commandRequest.L = adRequestInfo2.aj();
        // The same n object goes to a(n) and then to b.a(). a(n) fills e, f, G, K and i later on
        // its queued task, so b.a() may see those fields before they are set.
        a(commandRequest);
        b.a().a(commandRequest, adRequestInfo2);
    }

    /**
     * Guarded and returns without a context. m, C and the first constructor argument all carry
     * av(), while q repeats S() as text. The three long values are written as given, with no
     * differencing.
     */
    public static void a(com.anythink.core.common.g.j adRequestInfo2, boolean uFlag, long nValue, long oValue,
            long pValue) {
        try {
            if (s.a().f() == null) {
                return;
            }
            n commandRequest = new n(adRequestInfo2.av(), String.valueOf(adRequestInfo2.S()));
            commandRequest.a = StringDecoder.decode("");
            commandRequest.b = adRequestInfo2.au();
            commandRequest.d = adRequestInfo2.at();
            commandRequest.g = String.valueOf(adRequestInfo2.T());
            commandRequest.k = String.valueOf(adRequestInfo2.Q());
            commandRequest.l = String.valueOf(adRequestInfo2.ar());
            commandRequest.m = adRequestInfo2.av();
            commandRequest.n = String.valueOf(nValue);
            commandRequest.o = String.valueOf(oValue);
            commandRequest.p = String.valueOf(pValue);
            commandRequest.q = String.valueOf(adRequestInfo2.S());
            commandRequest.r = adRequestInfo2.I();
            commandRequest.s = String.valueOf(adRequestInfo2.L());
            commandRequest.t = String.valueOf(adRequestInfo2.B);
            commandRequest.u = StringDecoder.decode(uFlag ? "" : "");
            j placementConfig = l.a(s.a().f()).a(adRequestInfo2.at());
            commandRequest.j = placementConfig != null ? placementConfig.ae() : "";
            commandRequest.C = adRequestInfo2.av();
            commandRequest.E = adRequestInfo2.am();
            commandRequest.F = adRequestInfo2.an();
            commandRequest.L = adRequestInfo2.aj();
            a(commandRequest);
        } catch (Throwable ignored) {}
    }

    /**
     * Built from three stamps of timingInfo: q = b - a, r = c - a and v = b - c. Example: a 1000,
     * c 1300 and b 1800 give q "800", r "300" and v "500". timingInfo and placementInfo must be
     * non-null, while adInfo may be null. x, from timingInfo.b(), appears only when both f and g
     * are positive.
     */
    public static void a(m adInfo, p placementInfo, String pValue, ay timingInfo, boolean wFlag, int yValue) {
        n commandRequest = new n(String.valueOf(placementInfo.j), StringDecoder.decode(""));
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = placementInfo.d;
        commandRequest.d = placementInfo.b;
        commandRequest.l = String.valueOf(placementInfo.h);
        commandRequest.g = String.valueOf(placementInfo.i);
        commandRequest.m = adInfo != null ? adInfo.v() : "";
        commandRequest.n = StringDecoder.decode("");
        commandRequest.o = String.valueOf(placementInfo.j);
        if (!TextUtils.isEmpty(pValue)) {
            commandRequest.p = pValue;
        }
        commandRequest.q = String.valueOf(timingInfo.b - timingInfo.a);
        commandRequest.r = String.valueOf(timingInfo.c - timingInfo.a);
        // s takes one of three decoded constants: two chosen by adInfo.g() being 1, and a third
        // when adInfo is null.
        if (adInfo != null) {
            commandRequest.s = adInfo.g() == 1 ? StringDecoder.decode("") : StringDecoder.decode("");
        } else {
            commandRequest.s = StringDecoder.decode("");
        }
        commandRequest.t = String.valueOf(timingInfo.a());
        commandRequest.u = placementInfo.q ? StringDecoder.decode("") : StringDecoder.decode("");
        commandRequest.v = String.valueOf(timingInfo.b - timingInfo.c);
        commandRequest.w = wFlag ? StringDecoder.decode("") : StringDecoder.decode("");
        if (timingInfo.f > 0L && timingInfo.g > 0L) {
            commandRequest.x = String.valueOf(timingInfo.b());
        }
        commandRequest.y = String.valueOf(yValue);
        a(commandRequest);
    }

    // Completes the shared fields on a worker thread, then drops, sends at once or queues the event
    // depending on the current settings.
    public static void a(n commandRequest) {
        if (commandRequest == null) {
            return;
        }
        // Without a context nothing is queued, and the record is silently lost.
        if (s.a().f() == null) {
            return;
        }
        // Everything in run() executes later on the executor, so a caller cannot rely on e, f, G,
        // K or i being filled when a(n) returns.
        com.anythink.core.common.s.b.b.a().a(new Runnable() {
            @Override
            public final void run() {
                // A caller-supplied e is kept; only null or empty text is replaced with s.a().q().
                if (TextUtils.isEmpty(commandRequest.e)) {
                    commandRequest.e = s.a().q();
                }
                // f, G and K depend on d, so a record without d leaves all three unset. c(n) then
                // looks up G through the config for d.
                if (!TextUtils.isEmpty(commandRequest.d)) {
                    commandRequest.f = s.a().g(commandRequest.d);
                    e.c(commandRequest);
                    if (ATAdxSetting.getInstance().isAdxNetworkMode(commandRequest.d)) {
                        commandRequest.K = 1;
                    }
                }
                // i is overwritten with the current time even when a builder has set it, so the
                // values written by the builders that fill i are replaced here.
                commandRequest.i = String.valueOf(System.currentTimeMillis());
                // matched is false when no settings resolve. In that case the record skips both
                // filters and goes to d.a().
                com.anythink.core.d.a resolveSettings = MiscUtils.resolveSettings(MiscUtils.getConfig());
                boolean matched = false;
                if (resolveSettings != null) {
                    // matched is computed before the drop test and then travels with the record to
                    // f or d. The drop test in c wins over both routes.
                    matched = e.a(commandRequest, resolveSettings);
                    if (e.a(resolveSettings, commandRequest)) {
                        return;
                    }
                    // Records accepted by b(settings, n) go to f for the current context. All
                    // others reach d.a() below.
                    if (e.b(resolveSettings, commandRequest)) {
                        f.a(s.a().f()).a(commandRequest, matched);
                        return;
                    }
                }
                d.a().a(commandRequest, matched);
            }
        }, 8, true);
    }

    /**
     * Forwards with defaults: no flag, p falling back to its decoded constant, empty q, no r, and
     * vValue taken from offer.r().aO(), or 1 when r() is null. offer must be non-null here because
     * r() is called on it.
     */
    public static void a(o offer, p placementInfo, int uValue) {
        a(offer, placementInfo, uValue, false, 0, "", 0, offer.r() != null ? offer.r().aO() : 1);
    }

    /**
     * m and n come only from an m offer; other types leave them unset. A null offer is tolerated,
     * since both the instanceof test and the explicit check skip it.
     */
    public static void a(o offer, p placementInfo, int uValue, boolean oFlag, int pValue, String qValue, int rValue,
            int vValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = placementInfo.d;
        commandRequest.d = placementInfo.b;
        if (offer instanceof m) {
            m adInfo2 = (m) offer;
            commandRequest.m = adInfo2.ao();
            commandRequest.n = adInfo2.v();
        }
        commandRequest.o = oFlag ? StringDecoder.decode("") : StringDecoder.decode("");
        // A positive pValue records the numeric value, plus q when non-empty and r when positive.
        // Zero or a negative value replaces p with a decoded constant, and q and r are ignored.
        // Example: pValue 0 and rValue 7 give no r.
        if (pValue > 0) {
            commandRequest.p = String.valueOf(pValue);
            if (!TextUtils.isEmpty(qValue)) {
                commandRequest.q = qValue;
            }
            if (rValue > 0) {
                commandRequest.r = String.valueOf(rValue);
            }
        } else {
            commandRequest.p = StringDecoder.decode("");
        }
        commandRequest.s = String.valueOf(placementInfo.j);
        if (offer != null && offer.r() != null) {
            commandRequest.t = offer.r().O();
        }
        commandRequest.u = String.valueOf(uValue);
        commandRequest.v = String.valueOf(vValue);
        a(commandRequest);
    }

    /**
     * Nothing is built unless both arguments are non-null. Both constructor arguments come from
     * placementInfo, j and f.
     */
    public static void a(o offer, p placementInfo, String pValue, String qValue) {
        if (offer != null && placementInfo != null) {
            n commandRequest = new n(String.valueOf(placementInfo.j), String.valueOf(placementInfo.f));
            commandRequest.a = StringDecoder.decode("");
            commandRequest.d = placementInfo.b;
            commandRequest.m = String.valueOf(placementInfo.f);
            commandRequest.n = placementInfo.c;
            commandRequest.b = placementInfo.d;
            // o depends on the concrete offer type, with ap checked first, then m, then az. An
            // offer of none of these types leaves o unset.
            if (offer instanceof ap) {
                commandRequest.o = StringDecoder.decode("");
            } else if (offer instanceof m) {
                commandRequest.o = StringDecoder.decode("");
            } else if (offer instanceof az) {
                commandRequest.o = StringDecoder.decode("");
            }
            commandRequest.p = pValue;
            // q is kept only when pValue equals a decoded constant, so qValue is dropped for any
            // other pValue, including null.
            if (TextUtils.equals(StringDecoder.decode(""), pValue)) {
                commandRequest.q = qValue;
            }
            commandRequest.r = offer.v();
            commandRequest.s = offer.w();
            commandRequest.t = offer.I();
            commandRequest.u = offer.x();
            commandRequest.v = offer.y();
            commandRequest.w = offer.z();
            commandRequest.x = offer.B();
            commandRequest.y = offer.E();
            try {
                // For ba offers, z is built from the JSON array text in av(): each element is
                // appended with a decoded separator, and one trailing character is removed once
                // the text is longer than one character. An empty array gives "". Parse errors are
                // swallowed, which leaves z unset while the record is still sent.
                if (offer instanceof ba) {
                    StringBuilder builder = new StringBuilder();
                    String arrayText = ((ba) offer).av();
                    if (!TextUtils.isEmpty(arrayText)) {
                        JSONArray array = new JSONArray(arrayText);
                        int length = array.length();
                        for (int i = 0; i < length; i++) {
                            builder.append(array.optString(i));
                            builder.append(StringDecoder.decode(""));
                        }
                        if (builder.length() > 1) {
                            builder.deleteCharAt(builder.length() - 1);
                        }
                        commandRequest.z = builder.toString();
                    }
                }
            } catch (Throwable ignored) {}
            a(commandRequest);
        }
    }

    /**
     * Only ba offers produce a record; any other type, or a null argument, returns without
     * sending.
     */
    public static void a(p placementInfo, o offer) {
        if (offer != null && placementInfo != null) {
            if (!(offer instanceof ba)) {
                return;
            }
            n commandRequest = new n(String.valueOf(placementInfo.j), String.valueOf(placementInfo.f));
            commandRequest.a = StringDecoder.decode("");
            commandRequest.b = placementInfo.d;
            commandRequest.d = placementInfo.b;
            commandRequest.g = String.valueOf(placementInfo.i);
            commandRequest.l = String.valueOf(placementInfo.h);
            commandRequest.m = offer.v();
            commandRequest.n = offer.w();
            commandRequest.o = ((ba) offer).ao();
            a(commandRequest);
        }
    }

    /**
     * Guarded build, so a null offer or placementInfo throws inside the try and the record is
     * dropped. m needs an m offer.
     */
    public static void a(p placementInfo, o offer, int sValue) {
        try {
            n commandRequest = new n(String.valueOf(placementInfo.j), String.valueOf(placementInfo.f));
            commandRequest.a = StringDecoder.decode("");
            commandRequest.b = placementInfo.d;
            commandRequest.d = placementInfo.b;
            if (offer instanceof m) {
                commandRequest.m = ((m) offer).ao();
            }
            commandRequest.n = placementInfo.c;
            commandRequest.o = offer.v();
            commandRequest.p = String.valueOf(offer.b());
            commandRequest.q = offer.k();
            commandRequest.r = offer.l();
            commandRequest.s = String.valueOf(sValue);
            a(commandRequest);
        } catch (Throwable ignored) {}
    }

    public static void a(p placementInfo, o offer, int rValue, int sValue, int tValue, boolean uFlag,
            boolean vFlag) {
        n commandRequest = new n(String.valueOf(placementInfo.j), StringDecoder.decode(""));
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = placementInfo.d;
        commandRequest.d = placementInfo.b;
        commandRequest.m = String.valueOf(placementInfo.j);
        if (offer instanceof m) {
            commandRequest.n = ((m) offer).ao();
            commandRequest.o = offer.v();
        }
        commandRequest.p = 1 == ((ba) offer).au() ? StringDecoder.decode("") : StringDecoder.decode("");
        q baseConfig = placementInfo.o;
        if (baseConfig != null) {
            commandRequest.q = baseConfig.U() == 1 ? StringDecoder.decode("") : StringDecoder.decode("");
        }
        commandRequest.r = rValue == 1 ? StringDecoder.decode("") : StringDecoder.decode("");
        commandRequest.s = sValue == 1 ? StringDecoder.decode("") : StringDecoder.decode("");
        commandRequest.t = String.valueOf(tValue);
        commandRequest.u = uFlag ? StringDecoder.decode("") : StringDecoder.decode("");
        commandRequest.v = vFlag ? StringDecoder.decode("") : StringDecoder.decode("");
        a(commandRequest);
    }

    /**
     * Converts the two byte counts to megabytes before formatting with a decoded pattern: t =
     * tBytes / 1024 / 1024 and v = vBytes / 1024 / 1024. Example: 5,242,880 bytes gives 5.0.
     * sValue and uValue stay as raw decimal text.
     */
    public static void a(p placementInfo, o offer, int rValue, long sValue, long tBytes, long uValue,
            long vBytes) {
        n commandRequest = new n(String.valueOf(placementInfo.j), String.valueOf(placementInfo.f));
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = placementInfo.d;
        commandRequest.d = placementInfo.b;
        commandRequest.l = String.valueOf(placementInfo.h);
        commandRequest.g = String.valueOf(placementInfo.i);
        commandRequest.m = String.valueOf(placementInfo.f);
        commandRequest.n = placementInfo.c;
        commandRequest.o = String.valueOf(placementInfo.j);
        if (offer instanceof m) {
            m adInfo2 = (m) offer;
            commandRequest.p = adInfo2.ao();
            commandRequest.q = adInfo2.v();
        }
        commandRequest.r = String.valueOf(rValue);
        commandRequest.s = String.valueOf(sValue);
        commandRequest.t = String.format(StringDecoder.decode(""), Double.valueOf(tBytes / 1024.0 / 1024.0));
        commandRequest.u = String.valueOf(uValue);
        commandRequest.v = String.format(StringDecoder.decode(""), Double.valueOf(vBytes / 1024.0 / 1024.0));
        a(commandRequest);
    }

    /**
     * Same identity fields as the megabyte variant; r carries rValue and s the caller's text. p
     * and q need an m offer.
     */
    public static void a(p placementInfo, o offer, int rValue, String sValue) {
        n commandRequest = new n(String.valueOf(placementInfo.j), String.valueOf(placementInfo.f));
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = placementInfo.d;
        commandRequest.d = placementInfo.b;
        commandRequest.l = String.valueOf(placementInfo.h);
        commandRequest.g = String.valueOf(placementInfo.i);
        commandRequest.m = String.valueOf(placementInfo.f);
        commandRequest.n = placementInfo.c;
        commandRequest.o = String.valueOf(placementInfo.j);
        if (offer instanceof m) {
            m adInfo2 = (m) offer;
            commandRequest.p = adInfo2.ao();
            commandRequest.q = adInfo2.v();
        }
        commandRequest.r = String.valueOf(rValue);
        commandRequest.s = sValue;
        a(commandRequest);
    }

    /**
     * o is the time elapsed since startTime, read from the clock at build time. Example: startTime
     * 10,000 and a clock at 10,450 give "450". The fields drawn from placementInfo.o, which are m,
     * r, s, u and v, stay unset when that object is null.
     */
    public static void a(p placementInfo, o offer, long startTime, boolean tFlag, long wValue) {
        n commandRequest = new n(String.valueOf(placementInfo.j), StringDecoder.decode(""));
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = placementInfo.d;
        commandRequest.d = placementInfo.b;
        q baseConfig = placementInfo.o;
        if (baseConfig != null) {
            commandRequest.m = baseConfig.bp() == 2 ? StringDecoder.decode("") : StringDecoder.decode("");
            commandRequest.r = String.valueOf(placementInfo.o.bq());
            commandRequest.s = String.valueOf(placementInfo.o.br());
            commandRequest.u = String.valueOf(placementInfo.o.bs());
            commandRequest.v = String.valueOf(placementInfo.o.o());
        }
        commandRequest.n = String.valueOf(startTime);
        commandRequest.o = String.valueOf(System.currentTimeMillis() - startTime);
        if (offer instanceof m) {
            commandRequest.p = ((m) offer).ao();
            commandRequest.q = offer.v();
        }
        commandRequest.t = tFlag ? StringDecoder.decode("") : StringDecoder.decode("");
        commandRequest.w = String.valueOf(wValue);
        a(commandRequest);
    }

    /**
     * Needs both arguments non-null, else nothing is sent. t repeats placementInfo.j, which is
     * also the first constructor argument.
     */
    public static void a(p placementInfo, o offer, String oValue, String pValue, int qValue) {
        if (placementInfo != null && offer != null) {
            n commandRequest = new n(String.valueOf(placementInfo.j), String.valueOf(placementInfo.f));
            commandRequest.a = StringDecoder.decode("");
            commandRequest.d = placementInfo.b;
            commandRequest.m = offer.v();
            commandRequest.n = String.valueOf(offer.b());
            commandRequest.o = oValue;
            commandRequest.p = pValue;
            commandRequest.q = String.valueOf(qValue);
            commandRequest.b = placementInfo.d;
            commandRequest.t = String.valueOf(placementInfo.j);
            a(commandRequest);
        }
    }

    /**
     * Same guard and the same m and n as the five-argument variant, but with null constructor
     * arguments and four caller strings in o through r.
     */
    public static void a(p placementInfo, o offer, String oValue, String pValue, String qValue, String rValue) {
        if (placementInfo != null && offer != null) {
            n commandRequest = new n(null, null);
            commandRequest.a = StringDecoder.decode("");
            commandRequest.d = placementInfo.b;
            commandRequest.m = offer.v();
            commandRequest.n = String.valueOf(offer.b());
            commandRequest.o = oValue;
            commandRequest.p = pValue;
            commandRequest.q = qValue;
            commandRequest.r = rValue;
            commandRequest.b = placementInfo.d;
            a(commandRequest);
        }
    }

    /**
     * Sends nothing unless both arguments are non-null. m picks one of two decoded constants from
     * mFlag, and s and t are filled only for an m offer.
     */
    public static void a(p placementInfo, o offer, boolean mFlag, int nValue, int rValue, long oValue,
            long pValue) {
        if (placementInfo != null && offer != null) {
            n commandRequest = new n(null, null);
            commandRequest.a = StringDecoder.decode("");
            commandRequest.b = placementInfo.d;
            commandRequest.d = placementInfo.b;
            commandRequest.m = StringDecoder.decode(mFlag ? "" : "");
            commandRequest.n = String.valueOf(nValue);
            commandRequest.o = String.valueOf(oValue);
            commandRequest.p = String.valueOf(pValue);
            commandRequest.q = String.valueOf(placementInfo.j);
            commandRequest.r = String.valueOf(rValue);
            if (offer instanceof m) {
                m adInfo2 = (m) offer;
                commandRequest.s = String.valueOf(adInfo2.ao());
                commandRequest.t = String.valueOf(adInfo2.v());
            }
            a(commandRequest);
        }
    }

    /**
     * Shared queueing step for builders that collect device state. It uses the arguments 13 and
     * true, which differ from the 8 used by a(n), and a(n) then queues the finished record once
     * more.
     */
    private static void a(Runnable runnable) {
        com.anythink.core.common.s.b.b.a().a(runnable, 13, true);
    }

    /**
     * Rebuilds a record from serialized text with n.a(data) on the queued task. Empty data, or a
     * rebuilt record whose a is empty, is dropped. Otherwise it goes through the normal dispatch.
     */
    public static void a(String data) {
        a(new Runnable() {
            @Override
            public final void run() {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                n commandRequest = n.a(data);
                if (!TextUtils.isEmpty(commandRequest.a)) {
                    e.a(commandRequest);
                }
            }
        });
    }

    /**
     * Private plain builder: m is text, and n, o and p are the three ints as decimal text.
     */
    private static void a(String mValue, int nValue, int oValue, int pValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.m = mValue;
        commandRequest.n = String.valueOf(nValue);
        commandRequest.o = String.valueOf(oValue);
        commandRequest.p = String.valueOf(pValue);
        a(commandRequest);
    }

    /**
     * Unlike the five-argument variant with adCandidate first, bidRequest may be null here: the
     * constructor then gets null, and the config and extras steps are skipped. adCandidate must be
     * non-null. o is "1" when oFlag is set, otherwise "2".
     */
    public static void a(String placementId, bm adCandidate, boolean oFlag, long pValue,
            com.anythink.core.common.g.a bidRequest) {
        j placementConfig;
        if (bidRequest != null && bidRequest.n != null) {
            placementConfig = bidRequest.n.a();
        } else {
            placementConfig = null;
        }
        n commandRequest = new n(bidRequest != null ? String.valueOf(bidRequest.f) : null,
                String.valueOf(adCandidate.d()));
        commandRequest.a = StringDecoder.decode("");
        commandRequest.d = placementId;
        String fallback = "";
        commandRequest.j = placementConfig != null ? placementConfig.ae() : "";
        commandRequest.m = String.valueOf(adCandidate.d());
        commandRequest.n = adCandidate.v();
        commandRequest.o = String.valueOf(oFlag ? 1 : 2);
        commandRequest.p = String.valueOf(pValue);
        try {
            commandRequest.E = placementConfig != null ? placementConfig.r() : fallback;
        } catch (Throwable ignored) {}
        Map<String, Object> extras = bidRequest != null ? bidRequest.c_3.f : null;
        if (extras != null) {
            try {
                Object value = extras.get(StringDecoder.decode(""));
                if (value != null) {
                    commandRequest.F = value.toString();
                }
            } catch (Throwable ignored) {}
            try {
                // bidRequest is known to be non-null here, because extras is only non-null when it
                // is.
                JSONObject object = com.anythink.core.common.s.aa.a(bidRequest.c_3.f);
                if (object != null) {
                    commandRequest.L = object;
                }
            } catch (Throwable ignored) {}
        }
        a(commandRequest);
    }

    /**
     * r is the text of rValue, or "" for null. adRequestInfo2 must be non-null because its getters
     * are called directly.
     */
    public static void a(String placementId, com.anythink.core.common.g.j adRequestInfo2, String qValue,
            Object rValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.d = placementId;
        commandRequest.g = String.valueOf(adRequestInfo2.T());
        commandRequest.l = String.valueOf(adRequestInfo2.ar());
        commandRequest.m = adRequestInfo2.av();
        commandRequest.n = String.valueOf(adRequestInfo2.S());
        commandRequest.o = adRequestInfo2.I();
        commandRequest.p = String.valueOf(adRequestInfo2.W());
        commandRequest.q = qValue;
        commandRequest.r = rValue != null ? rValue.toString() : "";
        a(commandRequest);
    }

    /**
     * The first constructor argument is a decoded constant. The config fields j, g and l are
     * copied only when placementConfig is non-null, and the three ints go to m, n and o, with n
     * taking the fifth argument.
     */
    public static void a(String placementId, j placementConfig, int mValue, int oValue, int nValue) {
        n commandRequest = new n(StringDecoder.decode(""), null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.d = placementId;
        if (placementConfig != null) {
            commandRequest.j = placementConfig.ae();
            commandRequest.g = String.valueOf(placementConfig.ao());
            commandRequest.l = String.valueOf(placementConfig.Z());
        }
        commandRequest.m = String.valueOf(mValue);
        commandRequest.n = String.valueOf(nValue);
        commandRequest.o = String.valueOf(oValue);
        a(commandRequest);
    }

    /**
     * oValue must be non-null, because isEmpty() is called on it. The record carries the device
     * manufacturer and a decoded marker in n. It then stores oValue in o when non-empty, and
     * otherwise pValue in p, never both.
     */
    public static void a(String oValue, String pValue) {
        boolean hasValue = !oValue.isEmpty();
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.m = Build.MANUFACTURER;
        commandRequest.n = StringDecoder.decode(hasValue ? "" : "");
        if (hasValue) {
            commandRequest.o = oValue;
        } else {
            commandRequest.p = pValue;
        }
        a(commandRequest);
    }

    /**
     * Common private builder for the two result variants that take AdError. sourceKey and mValue
     * feed the constructor, and most ints are stored as decimal text.
     */
    private static void a(String bValue, String placementId, int gValue, int kValue, int mValue, String nValue,
            String sourceKey, int oValue, int status, AdError error, int sValue, double tValue, long uValue,
            int lValue, int vValue, int wValue, String requestToken, String bidToken, JSONObject extraJson,
            int xValue, String errorExtra) {
        n commandRequest = new n(sourceKey, String.valueOf(mValue));
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = bValue;
        commandRequest.d = placementId;
        commandRequest.g = String.valueOf(gValue);
        commandRequest.k = String.valueOf(kValue);
        commandRequest.l = String.valueOf(lValue);
        commandRequest.m = String.valueOf(mValue);
        commandRequest.n = nValue;
        commandRequest.o = String.valueOf(oValue);
        // A non-empty errorExtra replaces the status in p with a decoded constant. Example: status
        // 0 with non-empty extra text records that constant, not "0".
        if (!TextUtils.isEmpty(errorExtra)) {
            commandRequest.p = StringDecoder.decode("");
        } else {
            commandRequest.p = String.valueOf(status);
        }
        String fallback = "";
        commandRequest.q = error != null ? error.getPlatformCode() : "";
        commandRequest.r = error != null ? error.getPlatformMSG() : "";
        commandRequest.s = String.valueOf(sValue);
        commandRequest.t = String.valueOf(tValue);
        // u is kept only when status is 0, so failure records do not carry uValue.
        if (status == 0) {
            commandRequest.u = String.valueOf(uValue);
        }
        commandRequest.v = String.valueOf(vValue);
        commandRequest.w = String.valueOf(wValue);
        // x is kept for values of -1 and above. Example: -1 is recorded as "-1", while -2 leaves x
        // unset.
        if (xValue >= -1) {
            commandRequest.x = String.valueOf(xValue);
        }
        // The j lookup passes s.a().f() to l.a with no check for null; the fallback "" only covers
        // a missing config.
        j placementConfig = l.a(s.a().f()).a(placementId);
        commandRequest.j = placementConfig != null ? placementConfig.ae() : fallback;
        commandRequest.E = requestToken;
        commandRequest.F = bidToken;
        if (extraJson != null) {
            commandRequest.L = extraJson;
        }
        a(commandRequest);
    }

    /**
     * sValue is the first constructor argument and also field s. The offer fields are optional:
     * with a null offer, o through r stay unset, o also needs non-empty R(), and r needs an m
     * offer.
     */
    public static void a(String placementId, String bValue, int sValue, o offer, long mValue, long nValue) {
        n commandRequest = new n(String.valueOf(sValue), null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.d = placementId;
        commandRequest.b = bValue;
        commandRequest.m = String.valueOf(mValue);
        commandRequest.n = String.valueOf(nValue);
        if (offer != null) {
            if (!TextUtils.isEmpty(offer.R())) {
                commandRequest.o = offer.R();
            }
            commandRequest.p = offer.G();
            commandRequest.q = offer.v();
            if (offer instanceof m) {
                commandRequest.r = ((m) offer).ao();
            }
        }
        commandRequest.s = String.valueOf(sValue);
        a(commandRequest);
    }

    /**
     * Most numeric fields are written unconditionally, but u needs uValue >= 0, v needs vValue >
     * 0, w needs non-empty text and x needs xValue > 0. Field o is never written here.
     */
    public static void a(String placementId, String bValue, int nValue, String mValue, Map<String, JSONArray> map,
            int pValue, int qValue, int rValue, String sValue, int tValue, int uValue, long vValue, String wValue,
            int xValue, boolean zFlag) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = bValue;
        commandRequest.d = placementId;
        commandRequest.m = mValue;
        commandRequest.n = String.valueOf(nValue);
        commandRequest.p = String.valueOf(pValue);
        commandRequest.q = String.valueOf(qValue);
        commandRequest.r = String.valueOf(rValue);
        commandRequest.s = sValue;
        commandRequest.t = String.valueOf(tValue);
        if (uValue >= 0) {
            commandRequest.u = String.valueOf(uValue);
        }
        if (vValue > 0L) {
            commandRequest.v = String.valueOf(vValue);
        }
        if (!TextUtils.isEmpty(wValue)) {
            commandRequest.w = wValue;
        }
        if (xValue > 0) {
            commandRequest.x = String.valueOf(xValue);
        }
        // The map is copied into a JSON object keyed like the map and stored as text in y. Any
        // failure during the copy is swallowed, which leaves y unset while the record is still
        // sent.
        if (map != null && map.size() > 0) {
            try {
                JSONObject object = new JSONObject();
                for (Map.Entry<String, JSONArray> entry : map.entrySet()) {
                    object.put(entry.getKey(), (JSONArray) entry.getValue());
                }
                commandRequest.y = object.toString();
            } catch (Throwable ignored) {}
        }
        // z is only set when zFlag is true. Otherwise it keeps whatever the constructor left.
        if (zFlag) {
            commandRequest.z = StringDecoder.decode("");
        }
        a(commandRequest);
    }

    /**
     * o holds the array's JSON text, or "" for a null array. qValue is written as decimal text.
     */
    public static void a(String placementId, String bValue, int nValue, String mValue, JSONArray array,
            String pValue, int qValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = bValue;
        commandRequest.d = placementId;
        commandRequest.m = mValue;
        commandRequest.n = String.valueOf(nValue);
        commandRequest.o = array != null ? array.toString() : "";
        commandRequest.p = pValue;
        commandRequest.q = String.valueOf(qValue);
        a(commandRequest);
    }

    /**
     * d is written only for a non-empty placementId. The three long values are stored as given.
     */
    public static void a(String mValue, String placementId, long nValue, long oValue, long pValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        if (!TextUtils.isEmpty(placementId)) {
            commandRequest.d = placementId;
        }
        commandRequest.m = mValue;
        commandRequest.n = String.valueOf(nValue);
        commandRequest.o = String.valueOf(oValue);
        commandRequest.p = String.valueOf(pValue);
        a(commandRequest);
    }

    /**
     * i is set from iValue here, but the dispatcher later replaces i with the current time.
     */
    public static void a(String bValue, String placementId, long iValue, String mValue, String nValue,
            String oValue, String pValue, String qSource, String rValue, int sValue, String tValue, String uValue,
            int vValue, long wBytes, long xValue) {
        n commandRequest = new n(null, mValue);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = bValue;
        commandRequest.d = placementId;
        commandRequest.i = String.valueOf(iValue);
        commandRequest.m = mValue;
        commandRequest.n = nValue;
        commandRequest.o = oValue;
        commandRequest.p = pValue;
        // q is 1 when qSource contains a decoded substring and 2 otherwise, and stays unset for
        // empty qSource.
        if (!TextUtils.isEmpty(qSource)) {
            commandRequest.q = String.valueOf(qSource.contains(StringDecoder.decode("")) ? 1 : 2);
        }
        commandRequest.r = rValue;
        commandRequest.s = String.valueOf(sValue);
        commandRequest.t = tValue;
        // Calling equals on the decoded constant keeps a null tValue from throwing; uValue is
        // dropped only when tValue equals that constant.
        if (!StringDecoder.decode("").equals(tValue)) {
            commandRequest.u = uValue;
        }
        commandRequest.v = String.valueOf(vValue);
        // w is the byte count in kilobytes as a float. Example: 3072 bytes gives "3.0".
        commandRequest.w = String.valueOf(wBytes / 1024.0F);
        commandRequest.x = String.valueOf(xValue);
        a(commandRequest);
    }

    /**
     * adCandidate must be non-null. The two Double arguments and adBidInfo each fall back to ""
     * when null.
     */
    public static void a(String bValue, String placementId, bm adCandidate, Double oValue, Double pValue,
            com.anythink.core.b.c.a adBidInfo) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = bValue;
        commandRequest.d = placementId;
        commandRequest.m = String.valueOf(adCandidate.d());
        commandRequest.n = adCandidate.v();
        commandRequest.o = oValue != null ? String.valueOf(oValue) : "";
        commandRequest.p = pValue != null ? String.valueOf(pValue) : "";
        commandRequest.q = adBidInfo != null ? adBidInfo.a() : "";
        a(commandRequest);
    }

    /**
     * Guarded build that uses the explicit placementId for d instead of at(). q reads the public
     * field E of adRequestInfo2, and any exception drops the record.
     */
    public static void a(String placementId, String tValue, com.anythink.core.common.g.j adRequestInfo2,
            j placementConfig, String rValue, String sValue) {
        try {
            n commandRequest = new n(adRequestInfo2.av(), String.valueOf(adRequestInfo2.S()));
            commandRequest.a = StringDecoder.decode("");
            commandRequest.b = adRequestInfo2.au();
            commandRequest.d = placementId;
            commandRequest.g = String.valueOf(adRequestInfo2.T());
            commandRequest.k = String.valueOf(adRequestInfo2.Q());
            commandRequest.l = String.valueOf(adRequestInfo2.ar());
            commandRequest.j = placementConfig != null ? placementConfig.ae() : "";
            commandRequest.m = String.valueOf(adRequestInfo2.S());
            commandRequest.n = adRequestInfo2.I();
            commandRequest.o = adRequestInfo2.v();
            commandRequest.p = adRequestInfo2.m();
            commandRequest.q = adRequestInfo2.E;
            commandRequest.r = rValue;
            commandRequest.s = sValue;
            commandRequest.t = tValue;
            commandRequest.E = adRequestInfo2.am();
            commandRequest.F = adRequestInfo2.an();
            commandRequest.L = adRequestInfo2.aj();
            a(commandRequest);
        } catch (Throwable ignored) {}
    }

    /**
     * g falls back to 0 without a config, unlike the "" fallback used elsewhere. q repeats bValue.
     * F and L come from the map: F from the value under a decoded key, L from the JSON form
     * produced by com.anythink.core.common.s.aa.a. The whole build is guarded.
     */
    public static void a(String bValue, String placementId, j placementConfig, int mValue, String nValue,
            Map<String, Object> map) {
        try {
            String fallback = "";
            n commandRequest = new n(placementConfig != null ? String.valueOf(placementConfig.ah()) : "", "");
            commandRequest.a = StringDecoder.decode("");
            commandRequest.b = bValue;
            commandRequest.d = placementId;
            commandRequest.g = String.valueOf(placementConfig != null ? placementConfig.ao() : 0);
            commandRequest.k = StringDecoder.decode("");
            commandRequest.l = String.valueOf(
                    placementConfig != null ? (Object) Integer.valueOf(placementConfig.Z()) : "");
            commandRequest.m = String.valueOf(mValue);
            commandRequest.n = nValue;
            commandRequest.q = bValue;
            commandRequest.r = StringDecoder.decode("");
            commandRequest.j = placementConfig != null ? placementConfig.ae() : "";
            commandRequest.E = placementConfig != null ? placementConfig.r() : fallback;
            if (map != null) {
                Object value = map.get(StringDecoder.decode(""));
                if (value != null) {
                    commandRequest.F = value.toString();
                }
                JSONObject object = com.anythink.core.common.s.aa.a(map);
                if (object != null) {
                    commandRequest.L = object;
                }
            }
            a(commandRequest);
        } catch (Throwable ignored) {}
    }

    /**
     * placementConfig must be non-null, since its getters are called without a check.
     * String.valueOf turns a null tValue into the text "null".
     */
    private static void a(String bValue, String placementId, j placementConfig, String tValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = bValue;
        commandRequest.d = placementId;
        commandRequest.g = String.valueOf(placementConfig.ao());
        commandRequest.l = String.valueOf(placementConfig.Z());
        commandRequest.j = placementConfig.ae();
        commandRequest.t = String.valueOf(tValue);
        a(commandRequest);
    }

    /**
     * When adCacheEntry is given, its i() must be non-null, because the constructor argument reads
     * i().S() without the check used further down for p.
     */
    public static void a(String placementId, String bValue, j placementConfig, String mValue,
            com.anythink.core.common.g.c adCacheEntry, long rValue) {
        n commandRequest = new n(StringDecoder.decode(""),
                adCacheEntry != null ? "" + adCacheEntry.i().S() : null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = bValue;
        commandRequest.d = placementId;
        if (placementConfig != null) {
            commandRequest.l = String.valueOf(placementConfig.Z());
            commandRequest.g = String.valueOf(placementConfig.ao());
            commandRequest.j = placementConfig.ae();
        }
        commandRequest.m = mValue;
        if (adCacheEntry != null) {
            commandRequest.n = adCacheEntry.l();
            // o copies whatever D holds right after construction; this builder does not set D
            // itself.
            commandRequest.o = commandRequest.D;
            commandRequest.p = adCacheEntry.i() != null ? adCacheEntry.i().I() : "";
        }
        commandRequest.q = StringDecoder.decode("");
        commandRequest.r = String.valueOf(rValue);
        a(commandRequest);
    }

    /**
     * The three flags map to m, n and o in the order m, n, o, which differs from the parameter
     * order. The config fields are copied only when placementConfig is non-null.
     */
    public static void a(String placementId, String pValue, j placementConfig, boolean mFlag, boolean oFlag,
            boolean nFlag, String bValue, String qValue, String kValue) {
        n commandRequest = new n(null, "");
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = bValue;
        commandRequest.d = placementId;
        if (placementConfig != null) {
            commandRequest.g = String.valueOf(placementConfig.ao());
            commandRequest.l = String.valueOf(placementConfig.Z());
            commandRequest.j = placementConfig.ae();
        }
        commandRequest.k = kValue;
        commandRequest.m = mFlag ? StringDecoder.decode("") : StringDecoder.decode("");
        commandRequest.n = nFlag ? StringDecoder.decode("") : StringDecoder.decode("");
        commandRequest.o = oFlag ? StringDecoder.decode("") : StringDecoder.decode("");
        commandRequest.p = pValue;
        commandRequest.q = qValue;
        a(commandRequest);
    }

    /**
     * Forwards to b(String, String, String, String) with an empty fourth value, so o becomes "".
     */
    public static void a(String nValue, String mValue, String eValue) {
        b(nValue, mValue, eValue, "");
    }

    /**
     * nValue is the first constructor argument and also field n. m is the clock reading at build
     * time.
     */
    public static void a(String placementId, String bValue, String nValue, double oValue, String pValue,
            String qValue, String rValue) {
        n commandRequest = new n(nValue, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.d = placementId;
        commandRequest.b = bValue;
        commandRequest.m = String.valueOf(System.currentTimeMillis());
        commandRequest.n = nValue;
        commandRequest.o = String.valueOf(oValue);
        commandRequest.p = pValue;
        commandRequest.q = qValue;
        commandRequest.r = rValue;
        a(commandRequest);
    }

    /**
     * The long arguments go to q through u in an order different from the parameter list: qValue
     * to q, rValue to r, sValue to s, tValue to t and uValue to u.
     */
    public static void a(String mValue, String oValue, String nValue, int pValue, long sValue, long tValue,
            long qValue, long rValue, long uValue) {
        n commandRequest = new n(null, StringDecoder.decode(""));
        commandRequest.a = StringDecoder.decode("");
        commandRequest.m = mValue;
        commandRequest.n = nValue;
        commandRequest.o = oValue;
        commandRequest.p = String.valueOf(pValue);
        commandRequest.q = String.valueOf(qValue);
        commandRequest.r = String.valueOf(rValue);
        commandRequest.s = String.valueOf(sValue);
        commandRequest.t = String.valueOf(tValue);
        commandRequest.u = String.valueOf(uValue);
        a(commandRequest);
    }

    /**
     * The fields written depend on oValue. 3 or 10 writes p. 2 writes q plus r, which is rBytes as
     * kilobytes in a float, so 2048 gives "2.0". Any other value records only o.
     */
    public static void a(String bValue, String mValue, String nValue, int oValue, String pValue, long qValue,
            long rBytes) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = bValue;
        commandRequest.m = mValue;
        commandRequest.n = nValue;
        commandRequest.o = String.valueOf(oValue);
        if (oValue != 3 && oValue != 10) {
            if (oValue == 2) {
                commandRequest.q = String.valueOf(qValue);
                commandRequest.r = String.valueOf(rBytes / 1024.0F);
            }
        } else {
            commandRequest.p = pValue;
        }
        a(commandRequest);
    }

    /**
     * Plain four-field builder; d is written even when placementId is empty.
     */
    public static void a(String placementId, String mValue, String nValue, String oValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.d = placementId;
        commandRequest.m = mValue;
        commandRequest.n = nValue;
        commandRequest.o = oValue;
        a(commandRequest);
    }

    /**
     * Returns early without a context. The rest runs on the queued task.
     */
    public static void a(String mValue, String bValue, String placementId, String nValue, int pValue, int sourceId,
            long oValue) {
        if (s.a().f() == null) {
            return;
        }
        a(new Runnable() {
            @Override
            public final void run() {
                n commandRequest = new n(String.valueOf(sourceId), "");
                commandRequest.a = StringDecoder.decode("");
                com.anythink.core.d.a resolveSettings = MiscUtils.resolveSettings(MiscUtils.getConfig());
                // The record is built only when settings resolve and I() is false. Unlike a(n), a
                // null result sends nothing, and c() must also be true.
                if (resolveSettings != null && !resolveSettings.I()) {
                    if (!resolveSettings.c()) {
                        return;
                    }
                    // The drop test runs before the fields are filled, so it sees only a and the
                    // values set by the constructor. a(n) repeats the test later.
                    if (com.anythink.core.common.r.e.a(resolveSettings, commandRequest)) {
                        return;
                    }
                    commandRequest.b = bValue;
                    commandRequest.d = placementId;
                    commandRequest.m = mValue;
                    commandRequest.n = nValue;
                    long time = oValue;
                    // o is written for a time of zero or more, and p only for a positive count.
                    // Example: oValue -1 and pValue 0 leave both unset.
                    if (time >= 0L) {
                        commandRequest.o = String.valueOf(time);
                    }
                    int count = pValue;
                    if (count > 0) {
                        commandRequest.p = String.valueOf(count);
                    }
                    // The eight system-status values are copied only when
                    // com.anythink.core.common.m.e.a().b() returns an object; y is read from the
                    // same source unconditionally.
                    com.anythink.core.common.m.d systemStatus = com.anythink.core.common.m.e.a().b();
                    if (systemStatus != null) {
                        commandRequest.q = String.valueOf(systemStatus.a());
                        commandRequest.r = String.valueOf(systemStatus.e());
                        commandRequest.s = String.valueOf(systemStatus.f());
                        commandRequest.t = String.valueOf(systemStatus.b());
                        commandRequest.u = String.valueOf(systemStatus.g());
                        commandRequest.v = String.valueOf(systemStatus.h());
                        commandRequest.w = String.valueOf(systemStatus.c());
                        commandRequest.x = String.valueOf(systemStatus.d());
                    }
                    commandRequest.y = String.valueOf(com.anythink.core.common.m.e.a().e());
                    com.anythink.core.common.r.e.a(commandRequest);
                }
            }
        });
    }

    /**
     * Passes the caller's strings straight into m through B, except that wValue is stored as
     * decimal text. The second constructor argument is a decoded constant.
     */
    public static void a(String bValue, String placementId, String mValue, String nValue, int wValue, String vValue,
            String oValue, String pValue, String qValue, String rValue, String sValue, String tValue, String uValue,
            String xValue, String yValue, String zValue, String upperA, String upperB) {
        n commandRequest = new n(null, StringDecoder.decode(""));
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = bValue;
        commandRequest.d = placementId;
        commandRequest.m = mValue;
        commandRequest.n = nValue;
        commandRequest.o = oValue;
        commandRequest.p = pValue;
        commandRequest.q = qValue;
        commandRequest.r = rValue;
        commandRequest.s = sValue;
        commandRequest.t = tValue;
        commandRequest.u = uValue;
        commandRequest.v = vValue;
        commandRequest.w = String.valueOf(wValue);
        commandRequest.x = xValue;
        commandRequest.y = yValue;
        commandRequest.z = zValue;
        commandRequest.A = upperA;
        commandRequest.B = upperB;
        a(commandRequest);
    }

    /**
     * sourceKey feeds the constructor. p, like g, l and j, needs a config and is one of two
     * decoded constants chosen by p() being 1.
     */
    public static void a(String placementId, String qValue, String sourceKey, String bValue, j placementConfig,
            boolean mFlag, String nValue, String oValue, String rValue) {
        n commandRequest = new n(sourceKey, "");
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = bValue;
        commandRequest.d = placementId;
        if (placementConfig != null) {
            commandRequest.g = String.valueOf(placementConfig.ao());
            commandRequest.l = String.valueOf(placementConfig.Z());
            commandRequest.j = placementConfig.ae();
        }
        commandRequest.m = mFlag ? StringDecoder.decode("") : StringDecoder.decode("");
        commandRequest.n = nValue;
        commandRequest.o = oValue;
        if (placementConfig != null) {
            commandRequest.p = placementConfig.p() == 1 ? StringDecoder.decode("") : StringDecoder.decode("");
        }
        commandRequest.q = qValue;
        commandRequest.r = rValue;
        a(commandRequest);
    }

    /**
     * d is skipped for an empty placementId; the four strings are copied as given.
     */
    public static void a(String placementId, String mValue, String nValue, String oValue, String pValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        if (!TextUtils.isEmpty(placementId)) {
            commandRequest.d = placementId;
        }
        commandRequest.m = mValue;
        commandRequest.n = nValue;
        commandRequest.o = oValue;
        commandRequest.p = pValue;
        a(commandRequest);
    }

    /**
     * Private builder whose device checks run on the queued task. screenOn defaults to true when
     * the PowerManager lookup or call throws. q reflects com.anythink.core.common.s.j.a(context),
     * which is not guarded here.
     */
    private static void a(String bValue, String placementId, String mValue, String sourceKey, String secondKey,
            int nValue, boolean oFlag, String sValue, String rValue) {
        a(new Runnable() {
            @Override
            public final void run() {
                n commandRequest = new n(sourceKey, secondKey);
                commandRequest.a = StringDecoder.decode("");
                commandRequest.b = bValue;
                commandRequest.d = placementId;
                commandRequest.m = mValue;
                commandRequest.n = String.valueOf(nValue);
                commandRequest.o = oFlag ? StringDecoder.decode("") : StringDecoder.decode("");
                boolean screenOn = true;
                try {
                    screenOn = ((PowerManager) s.a().f().getSystemService(StringDecoder.decode("")))
                            .isScreenOn();
                } catch (Throwable ignored) {}
                commandRequest.p = screenOn ? StringDecoder.decode("") : StringDecoder.decode("");
                commandRequest.q = com.anythink.core.common.s.j.a(s.a().f()) ? StringDecoder.decode("")
                        : StringDecoder.decode("");
                commandRequest.r = rValue;
                commandRequest.s = sValue;
                com.anythink.core.common.r.e.a(commandRequest);
            }
        });
    }

    /**
     * Forwards with wValue 0 and xValue 0, so the target skips w and x. zValue -1 makes it skip z
     * as well.
     */
    public static void a(String bValue, String placementId, String mValue, String nValue, String oValue,
            long pBytes, String qValue, long rValue, long sValue, int uValue, long tValue, String vValue,
            int yValue) {
        a(bValue, placementId, mValue, nValue, oValue, pBytes, qValue, rValue, sValue, uValue, tValue, vValue, 0L,
                0L, yValue, -1);
    }

    /**
     * p is pBytes divided by 1024 in integer arithmetic, so 1500 bytes gives "1". t holds tValue
     * only when oValue equals a decoded constant; otherwise it is explicitly null. w and x are
     * both written only when xValue is positive.
     */
    public static void a(String bValue, String placementId, String mValue, String nValue, String oValue,
            long pBytes, String qValue, long rValue, long sValue, int uValue, long tValue, String vValue,
            long wValue, long xValue, int yValue, int zValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.d = placementId;
        commandRequest.m = mValue;
        commandRequest.n = nValue;
        commandRequest.o = oValue;
        commandRequest.p = String.valueOf(pBytes / 1024L);
        commandRequest.q = qValue;
        commandRequest.r = String.valueOf(rValue);
        commandRequest.s = String.valueOf(sValue);
        commandRequest.t = StringDecoder.decode("").equals(oValue) ? String.valueOf(tValue) : null;
        commandRequest.u = String.valueOf(uValue);
        commandRequest.b = bValue;
        commandRequest.v = vValue;
        if (xValue > 0L) {
            commandRequest.w = String.valueOf(wValue);
            commandRequest.x = String.valueOf(xValue);
        }
        commandRequest.y = String.valueOf(yValue);
        if (zValue >= 0) {
            commandRequest.z = String.valueOf(zValue);
        }
        a(commandRequest);
    }

    public static void a(String placementId, String bValue, String mValue, String nValue, String oValue,
            String pValue, int qValue) {
        n commandRequest = new n(null, StringDecoder.decode(""));
        commandRequest.a = StringDecoder.decode("");
        commandRequest.d = placementId;
        commandRequest.b = bValue;
        commandRequest.m = mValue;
        commandRequest.n = nValue;
        commandRequest.o = oValue;
        commandRequest.p = pValue;
        commandRequest.q = String.valueOf(qValue);
        a(commandRequest);
    }

    /**
     * Returns early without a context. The filter runs on the queued task before the fields are
     * filled, then a(n) filters again.
     */
    public static void a(String vValue, String bValue, String placementId, String mValue, String sourceKey,
            String secondKey, int nValue, int oValue, String sValue, String rValue, boolean tFlag, long wValue) {
        if (s.a().f() == null) {
            return;
        }
        a(new Runnable() {
            @Override
            public final void run() {
                n commandRequest = new n(sourceKey, secondKey);
                commandRequest.a = StringDecoder.decode("");
                com.anythink.core.d.a resolveSettings = MiscUtils.resolveSettings(MiscUtils.getConfig());
                if (resolveSettings != null && com.anythink.core.common.r.e.a(resolveSettings, commandRequest)) {
                    return;
                }
                commandRequest.b = bValue;
                commandRequest.d = placementId;
                commandRequest.m = mValue;
                commandRequest.n = String.valueOf(nValue);
                commandRequest.o = String.valueOf(oValue);
                // connected and screenOn default to true and locked to false, so a failed system
                // query counts as a connected, unlocked device with the screen on.
                boolean connected = true;
                boolean screenOn = true;
                try {
                    screenOn = ((PowerManager) s.a().f().getSystemService(StringDecoder.decode("")))
                            .isScreenOn();
                } catch (Throwable ignored) {}
                boolean locked = false;
                try {
                    KeyguardManager keyguardManager = (KeyguardManager) s.a().f()
                            .getSystemService(StringDecoder.decode(""));
                    if (keyguardManager != null) {
                        locked = keyguardManager.inKeyguardRestrictedInputMode();
                    }
                } catch (Throwable ignored) {}
                // The four combinations of keyguard and screen state map to four decoded
                // constants: unlocked and on, unlocked and off, locked and on, and the rest, which
                // is locked and off.
                commandRequest.p = !locked && screenOn ? StringDecoder.decode("")
                        : !locked && !screenOn ? StringDecoder.decode("")
                        : locked && screenOn ? StringDecoder.decode("")
                        : StringDecoder.decode("");
                try {
                    connected = com.anythink.core.common.s.j.a(s.a().f());
                } catch (Throwable ignored) {}
                commandRequest.q = connected ? StringDecoder.decode("") : StringDecoder.decode("");
                commandRequest.r = rValue;
                commandRequest.s = sValue;
                commandRequest.t = tFlag ? StringDecoder.decode("") : StringDecoder.decode("");
                // The cached free-storage text is reused when present. Otherwise it is measured
                // from the data directory and stored in r through b(String).
                if (!TextUtils.isEmpty(com.anythink.core.common.r.e.b())) {
                    commandRequest.u = com.anythink.core.common.r.e.b();
                } else {
                    try {
                        File dataDirectory = Environment.getDataDirectory();
                        StatFs statFs = new StatFs(dataDirectory.getPath());
                        long blockSize = statFs.getBlockSize();
                        // Free space is availableBlocks times blockSize, divided by 1,048,576 in
                        // long arithmetic and truncated to whole megabytes. Example: 2,000,000
                        // blocks of 4096 bytes give 8,192,000,000 bytes and "7812". The int block
                        // count is widened to long before the multiply, so large disks do not
                        // overflow. If StatFs throws, u and r stay empty and the next run measures
                        // again.
                        com.anythink.core.common.r.e.b(statFs.getAvailableBlocks() * blockSize / 1048576L
                                + StringDecoder.decode(""));
                        commandRequest.u = com.anythink.core.common.r.e.b();
                    } catch (Throwable ignored) {}
                }
                commandRequest.v = vValue;
                commandRequest.w = String.valueOf(wValue);
                com.anythink.core.common.r.e.a(commandRequest);
            }
        });
    }

    /**
     * Straight copy of twelve strings into m through w; only qValue is numeric and is stored as
     * decimal text.
     */
    public static void a(String bValue, String placementId, String mValue, String nValue, String oValue,
            String pValue, long qValue, String rValue, String sValue, String tValue, String uValue, String vValue,
            String wValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = bValue;
        commandRequest.d = placementId;
        commandRequest.m = mValue;
        commandRequest.n = nValue;
        commandRequest.o = oValue;
        commandRequest.p = pValue;
        commandRequest.q = String.valueOf(qValue);
        commandRequest.r = rValue;
        commandRequest.s = sValue;
        commandRequest.t = tValue;
        commandRequest.u = uValue;
        commandRequest.v = vValue;
        commandRequest.w = wValue;
        a(commandRequest);
    }

    /**
     * placementId, the fifth argument, goes to d, while the six strings fill m through r in order.
     */
    public static void a(String mValue, String nValue, String oValue, String pValue, String placementId,
            String qValue, String rValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.d = placementId;
        commandRequest.m = mValue;
        commandRequest.n = nValue;
        commandRequest.o = oValue;
        commandRequest.p = pValue;
        commandRequest.q = qValue;
        commandRequest.r = rValue;
        a(commandRequest);
    }

    /**
     * mValue is the second constructor argument as well as field m. i set here is replaced with a
     * fresh time by the dispatcher.
     */
    public static void a(String bValue, String placementId, String mValue, String nValue, String oValue,
            String pValue, String qValue, int rValue) {
        n commandRequest = new n(null, mValue);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = bValue;
        commandRequest.d = placementId;
        commandRequest.i = String.valueOf(System.currentTimeMillis());
        commandRequest.m = mValue;
        commandRequest.n = nValue;
        commandRequest.o = oValue;
        commandRequest.p = pValue;
        commandRequest.q = qValue;
        commandRequest.r = String.valueOf(rValue);
        a(commandRequest);
    }

    /**
     * Copies five strings, then stores the long and two ints as decimal text in r, s and t.
     */
    public static void a(String bValue, String placementId, String mValue, String nValue, String oValue,
            String pValue, String qValue, long rValue, int sValue, int tValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = bValue;
        commandRequest.d = placementId;
        commandRequest.m = mValue;
        commandRequest.n = nValue;
        commandRequest.o = oValue;
        commandRequest.p = pValue;
        commandRequest.q = qValue;
        commandRequest.r = String.valueOf(rValue);
        commandRequest.s = String.valueOf(sValue);
        commandRequest.t = String.valueOf(tValue);
        a(commandRequest);
    }

    /**
     * Forwards with xValue 0, which leaves x unset in the eleven-argument variant.
     */
    public static void a(String bValue, String placementId, boolean mFlag, int nValue, j placementConfig,
            com.anythink.core.common.g.c adCacheEntry, String sValue, String wValue, Map<String, Object> map,
            com.anythink.core.common.g.d adSourceConfig) {
        a(bValue, placementId, mFlag, nValue, placementConfig, adCacheEntry, sValue, wValue, map, adSourceConfig,
                0L);
    }

    /**
     * The try only covers queueing the Runnable. An exception thrown later inside run() is not
     * caught by it.
     */
    public static void a(String bValue, String placementId, boolean mFlag, int nValue, j placementConfig,
            com.anythink.core.common.g.c adCacheEntry, String sValue, String wValue, Map<String, Object> map,
            com.anythink.core.common.g.d adSourceConfig, long xValue) {
        try {
            a(new Runnable() {
                @Override
                public final void run() {
                    com.anythink.core.common.g.j adRequestInfo2;
                    if (adCacheEntry != null) {
                        adRequestInfo2 = adCacheEntry.i();
                    } else {
                        adRequestInfo2 = null;
                    }
                    String fallback = "";
                    n commandRequest = new n(placementConfig != null ? String.valueOf(placementConfig.ah()) : "",
                            adRequestInfo2 != null ? String.valueOf(adRequestInfo2.S()) : "");
                    commandRequest.a = StringDecoder.decode("");
                    commandRequest.b = bValue;
                    commandRequest.d = placementId;
                    // Most fields fall back in the same order: the request object from
                    // adCacheEntry.i() first, then placementConfig, then a decoded constant or "".
                    // Example: with no cache entry and no config, g becomes the decoded constant
                    // while l stays unset.
                    if (adRequestInfo2 != null) {
                        commandRequest.g = String.valueOf(adRequestInfo2.T());
                    } else {
                        if (placementConfig != null) {
                            commandRequest.g = String.valueOf(placementConfig.ao());
                        } else {
                            commandRequest.g = StringDecoder.decode("");
                        }
                    }
                    commandRequest.k = adRequestInfo2 != null ? String.valueOf(adRequestInfo2.Q())
                            : StringDecoder.decode("");
                    if (adRequestInfo2 != null) {
                        commandRequest.l = String.valueOf(adRequestInfo2.ar());
                    } else {
                        if (placementConfig != null) {
                            commandRequest.l = String.valueOf(placementConfig.Z());
                        }
                    }
                    commandRequest.m = mFlag ? StringDecoder.decode("") : StringDecoder.decode("");
                    commandRequest.n = String.valueOf(nValue);
                    commandRequest.o = adRequestInfo2 != null ? String.valueOf(adRequestInfo2.L())
                            : StringDecoder.decode("");
                    commandRequest.p = adRequestInfo2 != null ? adRequestInfo2.I() : "";
                    commandRequest.q = adRequestInfo2 != null ? String.valueOf(adRequestInfo2.S()) : "";
                    commandRequest.r = adRequestInfo2 != null ? adRequestInfo2.x : "";
                    commandRequest.s = sValue;
                    commandRequest.t = adRequestInfo2 != null ? adRequestInfo2.au() : bValue;
                    // u is one decoded constant when the request object's au() differs from
                    // bValue, and the other when they match or there is no request object.
                    if (adRequestInfo2 != null && !TextUtils.equals(bValue, adRequestInfo2.au())) {
                        commandRequest.u = StringDecoder.decode("");
                    } else {
                        commandRequest.u = StringDecoder.decode("");
                    }
                    if (adRequestInfo2 != null) {
                        commandRequest.v = adRequestInfo2.t == 3 ? StringDecoder.decode("")
                                : StringDecoder.decode("");
                    } else {
                        commandRequest.v = StringDecoder.decode("");
                    }
                    commandRequest.w = wValue;
                    // y is set only when the cache entry's l() equals a decoded constant; x needs
                    // a positive xValue.
                    if (adCacheEntry != null && TextUtils.equals(adCacheEntry.l(), StringDecoder.decode(""))) {
                        commandRequest.y = StringDecoder.decode("");
                    }
                    if (xValue > 0L) {
                        commandRequest.x = String.valueOf(xValue);
                    }
                    commandRequest.j = placementConfig != null ? placementConfig.ae() : "";
                    commandRequest.C = placementConfig != null ? String.valueOf(placementConfig.ah()) : fallback;
                    // E, F and L are taken from the request object when it exists; otherwise from
                    // placementConfig for E and from map for F and L, and they stay unset when
                    // both sources are missing.
                    if (adRequestInfo2 != null) {
                        commandRequest.E = adRequestInfo2.am();
                    } else {
                        if (placementConfig != null) {
                            commandRequest.E = placementConfig.r();
                        }
                    }
                    if (adRequestInfo2 != null) {
                        commandRequest.F = adRequestInfo2.an();
                    } else {
                        if (map != null) {
                            Object value = map.get(StringDecoder.decode(""));
                            if (value != null) {
                                commandRequest.F = value.toString();
                            }
                        }
                    }
                    if (adSourceConfig != null) {
                        commandRequest.H = adSourceConfig.a();
                        commandRequest.I = adSourceConfig.b();
                        commandRequest.J = adSourceConfig.c();
                    }
                    if (adRequestInfo2 != null) {
                        commandRequest.L = adRequestInfo2.aj();
                    } else {
                        if (map != null) {
                            JSONObject object = com.anythink.core.common.s.aa.a(map);
                            if (object != null) {
                                commandRequest.L = object;
                            }
                        }
                    }
                    com.anythink.core.common.r.e.a(commandRequest);
                }
            });
        } catch (Exception ignored) {}
    }

    /**
     * Does not build an n: it queues a ReportInfoTask on the same executor with the two-argument
     * call and the argument 13. flag is passed as the last constructor argument.
     */
    public static void a(boolean flag, AdRequestInfo2 adRequestInfo2, long time, boolean otherFlag,
            String text, ATBaseAdAdapter adapter) {
        com.anythink.core.common.s.b.b.a().a(new ReportInfoTask(adRequestInfo2, time, otherFlag, text, adapter, flag),
                13);
    }

    /**
     * Rule match used for matched in a(n). It needs non-empty a, D and C, and a non-null map from
     * adConfig.e(a). When the map has a decoded wildcard key, that entry's value must contain C;
     * otherwise D must be a key whose value contains C. Matching uses String.contains, so C "34"
     * also matches the value "12,345".
     */
    public static boolean a(n commandRequest, com.anythink.core.d.a adConfig) {
        boolean empty = TextUtils.isEmpty(commandRequest.a);
        boolean matched = false;
        if (!empty && !TextUtils.isEmpty(commandRequest.D) && !TextUtils.isEmpty(commandRequest.C)) {
            Map<String, String> map = adConfig.e(commandRequest.a);
            if (map != null) {
                if (map.containsKey(StringDecoder.decode(""))) {
                    String sources = map.get(StringDecoder.decode(""));
                    if (TextUtils.isEmpty(sources) || !sources.contains(commandRequest.C)) {
                        return matched;
                    }
                } else {
                    if (!map.containsKey(commandRequest.D)) {
                        return matched;
                    }
                    String sources = map.get(commandRequest.D);
                    if (TextUtils.isEmpty(sources) || !sources.contains(commandRequest.C)) {
                        return matched;
                    }
                }
                matched = true;
            }
        }
        return matched;
    }

    /**
     * Public entry to the drop test in c. A true result makes a(n) discard the record.
     */
    public static boolean a(com.anythink.core.d.a adConfig, n commandRequest) {
        return c(adConfig, commandRequest);
    }

    /**
     * Returns the cached free-storage text, "" until the first successful measurement.
     */
    public static String b() {
        return r;
    }

    /**
     * Stores the value in r and returns it unchanged, which lets a caller store and read in one
     * expression.
     */
    public static String b(String value) {
        e.r = value;
        return value;
    }

    /**
     * Same as a(n): returns on null or without a context, otherwise queues the record for filling
     * and routing.
     */
    public static void b(n commandRequest) {
        a(commandRequest);
    }

    /**
     * Sends nothing unless both arguments are non-null. o falls back to "" for offers that are not
     * of type m, and r carries rValue as decimal text.
     */
    public static void b(p placementInfo, o offer, int rValue) {
        if (placementInfo != null && offer != null) {
            n commandRequest = new n(null, null);
            commandRequest.a = StringDecoder.decode("");
            commandRequest.b = placementInfo.d;
            commandRequest.d = placementInfo.b;
            commandRequest.g = String.valueOf(placementInfo.i);
            commandRequest.l = String.valueOf(placementInfo.h);
            commandRequest.m = offer.v();
            commandRequest.n = offer.w();
            commandRequest.o = offer instanceof m ? ((m) offer).ao() : "";
            commandRequest.p = String.valueOf(placementInfo.j);
            commandRequest.q = String.valueOf(placementInfo.a);
            commandRequest.r = String.valueOf(rValue);
            commandRequest.s = String.valueOf(placementInfo.l);
            a(commandRequest);
        }
    }

    /**
     * Same fields and megabyte conversion as the seven-argument a variant, plus w from
     * placementInfo.o.bi(), which is written only when o is non-null and bi() is positive.
     */
    public static void b(p placementInfo, o offer, int rValue, long sValue, long tBytes, long uValue,
            long vBytes) {
        n commandRequest = new n(String.valueOf(placementInfo.j), String.valueOf(placementInfo.f));
        commandRequest.a = StringDecoder.decode("");
        commandRequest.b = placementInfo.d;
        commandRequest.d = placementInfo.b;
        commandRequest.l = String.valueOf(placementInfo.h);
        commandRequest.g = String.valueOf(placementInfo.i);
        commandRequest.m = String.valueOf(placementInfo.f);
        commandRequest.n = placementInfo.c;
        commandRequest.o = String.valueOf(placementInfo.j);
        if (offer instanceof m) {
            m adInfo2 = (m) offer;
            commandRequest.p = adInfo2.ao();
            commandRequest.q = adInfo2.v();
        }
        commandRequest.r = String.valueOf(rValue);
        commandRequest.s = String.valueOf(sValue);
        commandRequest.t = String.format(StringDecoder.decode(""), Double.valueOf(tBytes / 1024.0 / 1024.0));
        commandRequest.u = String.valueOf(uValue);
        commandRequest.v = String.format(StringDecoder.decode(""), Double.valueOf(vBytes / 1024.0 / 1024.0));
        q baseConfig = placementInfo.o;
        if (baseConfig != null && baseConfig.bi() > 0L) {
            commandRequest.w = String.valueOf(placementInfo.o.bi());
        }
        a(commandRequest);
    }

    /**
     * Status 0 records o "1" and no r; any other status records o "2" with the status in r.
     * Example: status 5 gives o "2" and r "5". placementInfo.o must be non-null, because bm() is
     * read without a check.
     */
    public static void b(p placementInfo, o offer, String pValue, String qValue, int status) {
        if (placementInfo != null && offer != null) {
            int successCode = 1;
            int succeeded;
            if (status == 0) {
                succeeded = 1;
            } else {
                succeeded = 0;
            }
            n commandRequest = new n(String.valueOf(placementInfo.j), String.valueOf(placementInfo.f));
            commandRequest.a = StringDecoder.decode("");
            commandRequest.d = placementInfo.b;
            commandRequest.b = placementInfo.d;
            commandRequest.m = offer.v();
            commandRequest.n = String.valueOf(placementInfo.o.bm());
            commandRequest.o = String.valueOf(succeeded == 0 ? 2 : successCode);
            commandRequest.p = pValue;
            commandRequest.q = qValue;
            if (succeeded == 0) {
                commandRequest.r = String.valueOf(status);
            }
            a(commandRequest);
        }
    }

    /**
     * eValue goes to e, so the dispatcher's default for e applies only when it is null or empty.
     * Note the argument order: nValue is first but goes to n.
     */
    public static void b(String nValue, String mValue, String eValue, String oValue) {
        n commandRequest = new n(null, null);
        commandRequest.a = StringDecoder.decode("");
        commandRequest.e = eValue;
        commandRequest.m = mValue;
        commandRequest.n = nValue;
        commandRequest.o = oValue;
        a(commandRequest);
    }

    /**
     * a is filled only if the constructor left it empty. c comes from s.a().o(). Each of m through
     * s is written only for non-empty text, so empty arguments keep whatever the constructor set.
     */
    public static void b(String mValue, String nValue, String oValue, String pValue, String qValue, String rValue,
            String sValue) {
        n commandRequest = new n("", "");
        if (TextUtils.isEmpty(commandRequest.a)) {
            commandRequest.a = StringDecoder.decode("");
        }
        commandRequest.c = s.a().o();
        if (!TextUtils.isEmpty(mValue)) {
            commandRequest.m = mValue;
        }
        if (!TextUtils.isEmpty(nValue)) {
            commandRequest.n = nValue;
        }
        if (!TextUtils.isEmpty(oValue)) {
            commandRequest.o = oValue;
        }
        if (!TextUtils.isEmpty(pValue)) {
            commandRequest.p = pValue;
        }
        if (!TextUtils.isEmpty(qValue)) {
            commandRequest.q = qValue;
        }
        if (!TextUtils.isEmpty(rValue)) {
            commandRequest.r = rValue;
        }
        if (!TextUtils.isEmpty(sValue)) {
            commandRequest.s = sValue;
        }
        a(commandRequest);
    }

    /**
     * Private copy of the rule match in a(n, com.anythink.core.d.a), with the same wildcard-key
     * and substring logic.
     */
    private static boolean b(n commandRequest, com.anythink.core.d.a adConfig) {
        boolean empty = TextUtils.isEmpty(commandRequest.a);
        boolean matched = false;
        if (!empty && !TextUtils.isEmpty(commandRequest.D) && !TextUtils.isEmpty(commandRequest.C)) {
            Map<String, String> map = adConfig.e(commandRequest.a);
            if (map != null) {
                if (map.containsKey(StringDecoder.decode(""))) {
                    String sources = map.get(StringDecoder.decode(""));
                    if (TextUtils.isEmpty(sources) || !sources.contains(commandRequest.C)) {
                        return matched;
                    }
                } else {
                    if (!map.containsKey(commandRequest.D)) {
                        return matched;
                    }
                    String sources = map.get(commandRequest.D);
                    if (TextUtils.isEmpty(sources) || !sources.contains(commandRequest.C)) {
                        return matched;
                    }
                }
                matched = true;
            }
        }
        return matched;
    }

    /**
     * Routing test for a(n): true sends the record to f instead of d. It checks the ak() map of
     * the settings: with empty C the record matches when a is a key; with C set, a's entry must
     * contain C. Example: an entry "7,9" matches C "9". A null map gives false.
     */
    public static boolean b(com.anythink.core.d.a adConfig, n commandRequest) {
        Map<String, String> map = adConfig.ak();
        if (map != null) {
            if (TextUtils.isEmpty(commandRequest.C)) {
                return map.containsKey(commandRequest.a);
            }
            if (map.containsKey(commandRequest.a)) {
                String sources = map.get(commandRequest.a);
                if (!TextUtils.isEmpty(sources) && sources.contains(commandRequest.C)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fills G from the config that l.b() returns for d; no config leaves G unset. It passes
     * s.a().f() to l.a, which a(n) has already checked.
     */
    public static void c(n commandRequest) {
        String placementId = commandRequest.d;
        j placementConfig = l.a(s.a().f()).b(placementId);
        if (placementConfig != null) {
            commandRequest.G = placementConfig.aI();
        }
    }

    // Returns true when the event is not to be sent.
    private static boolean c(com.anythink.core.d.a adConfig, n commandRequest) {
        boolean debugMode = s.a().w();
        boolean result = true;
        // A true result from s.a().w() drops every record before any list is consulted.
        if (debugMode) {
            return true;
        }
        // The ao() text is parsed as a JSON array of D values; a D equal to any entry drops the
        // record. Bad JSON is ignored, and the am() check still runs.
        String blockedList = adConfig.ao();
        if (!TextUtils.isEmpty(blockedList)) {
            String key = commandRequest.D;
            if (!TextUtils.isEmpty(key)) {
                try {
                    JSONArray array = new JSONArray(blockedList);
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        if (TextUtils.equals(key, array.optString(i))) {
                            return true;
                        }
                    }
                } catch (Throwable ignored) {}
            }
        }
        // With C empty, the record is dropped when a is a key of the am() map. With C set, it is
        // dropped only when a's entry contains C. A null map keeps the record.
        Map<String, String> map = adConfig.am();
        if (map != null) {
            if (TextUtils.isEmpty(commandRequest.C)) {
                result = map.containsKey(commandRequest.a);
            } else {
                if (map.containsKey(commandRequest.a)) {
                    String sources = map.get(commandRequest.a);
                    if (!TextUtils.isEmpty(sources) && sources.contains(commandRequest.C)) {
                        return result;
                    }
                }
                result = false;
            }
            return result;
        }
        return false;
    }

    /**
     * Same test as b(com.anythink.core.d.a, n), reading the ak() map of the settings: with empty
     * C, a must be a key; otherwise a's entry must contain C.
     */
    private static boolean d(com.anythink.core.d.a adConfig, n commandRequest) {
        Map<String, String> map = adConfig.ak();
        if (map != null) {
            if (TextUtils.isEmpty(commandRequest.C)) {
                return map.containsKey(commandRequest.a);
            }
            if (map.containsKey(commandRequest.a)) {
                String sources = map.get(commandRequest.a);
                if (!TextUtils.isEmpty(sources) && sources.contains(commandRequest.C)) {
                    return true;
                }
            }
        }
        return false;
    }
}

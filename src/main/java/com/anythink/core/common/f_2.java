/*
 * Loads ads for one placement. A registry gives each placement and format one loader, which keeps
 * the starting flag, the latest request id, holders by request id, pending entries and a start
 * cooldown. A load runs through f_2$1, then the setting callback f_2$1$1, then b, which checks
 * limits and builds a load plan and a holder. When bid sources exist, b starts a bid request on
 * another executor that feeds results into the holder. Ready checks and ad lists read the shared
 * ad cache; a placement linked to a shared placement also asks that placement's loader.
 */
package com.anythink.core.common;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.BaseAd;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.basead.adx.api.ATAdxSetting;
import com.anythink.core.common.config.s;
import com.anythink.core.common.cache2.aj;
import com.anythink.core.common.cache2.bg;
import com.anythink.core.common.cache2.bh;
import com.anythink.core.common.cache2.bl;
import com.anythink.core.common.g.bm;
import com.anythink.core.common.cache2.bo;
import com.anythink.core.common.cache2.bq;
import com.anythink.core.common.cache2.br;
import com.anythink.core.common.cache2.p;
import com.anythink.core.common.retry.a;
import com.anythink.core.common.retry.c;
import com.anythink.core.common.retry.d;
import com.anythink.core.common.report2.e;
import com.anythink.core.common.util.ab;
import com.anythink.core.common.util.thread.b;
import com.anythink.core.common.util.i;
import com.anythink.core.common.t.h;
import com.anythink.core.d.j;
import com.anythink.core.config.l;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.StringDecoder;

public final class f_2 {
    // true while a load is being started
    public boolean d_3;
    /**
     * Dispatcher that passes load results to listeners; f_2$1 creates it on first use and reuses
     * it afterwards.
     */
    public m_2 g;
    /**
     * Optional hook that is given each request id and its listener.
     */
    public c i_3;
    /**
     * Retry helper, set at creation only for the two matched format values; each access in this
     * class checks it for null.
     */
    public d j_3;
    // load-start cooldown: m marks it as active, n holds its start time
    private boolean m;
    private long n;
    private final String k;
    // request id of the latest load
    public String e_3;
    /**
     * Tracking id copied from the latest started load, used when logging a request that overlaps
     * that load.
     */
    private String l_3;
    /**
     * Set after a cooldown failure has been reported, so later failures in the same window are not
     * reported.
     */
    private boolean o;
    public int f;
    public Context a_4;
    public String b_3;
    // load holders by request id
    public ConcurrentHashMap<String, g_2> c_3;
    /**
     * Pending entries guarded by explicit locks on the list; c() drops entries that are no longer
     * valid while it counts them.
     */
    public final List<bo> h;

    /**
     * The application context is kept, and it also initialises the global config when the config
     * has no context yet.
     */
    private f_2(Context context, String placementId) {
        k = "";
        e_3 = "";
        l_3 = "";
        o = false;
        f = 1;
        a_4 = context.getApplicationContext();
        this.b_3 = placementId;
        c_3 = new ConcurrentHashMap<>(5);
        h = Collections.synchronizedList(new ArrayList<>(2));
        if (s.a().f() == null) {
            s.a().a(a_4);
        }
    }

    /**
     * Looks the loader up in the t_2 registry. On a miss it creates one, attaches the retry helper
     * a only for the two format values matched by the hash and string checks, and registers the
     * result.
     */
    public static f_2 a(Context context, String placementId, String format) {
        f_2 loader = t_2.a().a(placementId, format);
        if (loader == null) {
            synchronized (f_2.class) {
                if (loader == null) {
                    loader = new f_2(context, placementId);
                    int formatIndex = -1;
                    int hashCode = format.hashCode();
                    if (hashCode != 49) {
                        if (hashCode == 51 && format.equals(StringDecoder.decodeString(""))) {
                            formatIndex = 1;
                        }
                    } else if (format.equals(StringDecoder.decodeString(""))) {
                        formatIndex = 0;
                    }
                    if (formatIndex == 0 || formatIndex == 1) {
                        loader.j_3 = new a(placementId, format);
                    }
                    t_2.a().a(placementId, format, loader);
                }
            }
        }
        return loader;
    }

    public static com.anythink.core.common.g.c a(Context context, String placementId, String format, aj loadParams) {
        return b(context, placementId, format, loadParams);
    }

    /**
     * Asks the shared placement's loader and this loader for a ready ad and keeps the one with the
     * larger n(). Equal values keep the own ad, so 1.2 against 1.2 returns the own ad. An empty
     * shared result releases the shared entry through v.b, and one event logs both outcomes and
     * both source ids.
     */
    private com.anythink.core.common.g.c a(Context context, boolean readyCheck, boolean showCheck,
            com.anythink.core.common.g.w options, f_2 target, j setting) {
        String sharedPlacementId = setting.l();
        int formatId = setting.ah();
        v.a();
        f_2 sharedLoader = v.a(sharedPlacementId, String.valueOf(formatId));
        com.anythink.core.common.g.c sharedAd;
        if (sharedLoader != null) {
            com.anythink.core.common.g.d sourceInfo = new com.anythink.core.common.g.d();
            a(sourceInfo, b_3, setting);
            if (options != null) {
                options.a(sourceInfo);
            }
            sharedAd = sharedLoader.a(context, readyCheck, showCheck, options);
            if (sharedAd != null) {
                ab.a(b_3, setting, sharedAd.i());
            }
        } else {
            sharedAd = null;
        }
        String ownSourceId = "";
        double sharedValue;
        String sharedSourceId;
        boolean sharedFound;
        if (sharedAd != null) {
            bl sharedDetail = sharedAd.i();
            sharedSourceId = sharedDetail != null ? sharedDetail.au() : "";
            sharedValue = sharedAd.n();
            sharedFound = true;
        } else {
            v.a().b(sharedPlacementId);
            sharedSourceId = "";
            sharedFound = false;
            sharedValue = 0.0;
        }
        com.anythink.core.common.g.c ownAd = target.a(context, readyCheck, showCheck, options);
        double ownValue;
        boolean ownFound;
        String ownSourceInfo;
        if (ownAd != null) {
            com.anythink.core.common.g.j ownDetail = ownAd.i();
            if (ownDetail != null) {
                ownSourceId = ownDetail.au();
                ownSourceInfo = String.valueOf(ownDetail.Q());
            } else {
                ownSourceInfo = "";
            }
            ownValue = ownAd.n();
            ownFound = true;
        } else {
            ownSourceInfo = "";
            ownFound = false;
            ownValue = 0.0;
        }
        com.anythink.core.common.g.c result = sharedAd;
        if (sharedAd != null) {
            if (ownAd != null) {
                // the shared placement's ad is kept only when its value is strictly higher
                if (!(sharedValue > ownValue)) {
                    StringDecoder.decodeString("");
                    StringDecoder.decodeString("");
                    result = ownAd;
                } else {
                    StringDecoder.decodeString("");
                    StringDecoder.decodeString("");
                }
            }
        } else {
            result = ownAd;
        }
        e.a(b_3, sharedPlacementId, setting, ownFound || sharedFound, ownFound, sharedFound, ownSourceId,
                sharedSourceId, ownSourceInfo);
        return result;
    }

    /**
     * Returns a setting object stored in extras under a fixed key. It never does so in debug mode,
     * and a value of any other type gives null.
     */
    public static j a(f_2 loader, boolean debugMode, Map extras) {
        if (!debugMode && extras != null) {
            Object value = extras.get(StringDecoder.decodeString(""));
            StringDecoder.decodeString("");
            if (value instanceof j) {
                return (j) value;
            }
        }
        return null;
    }

    private j a(boolean debugMode, Map<String, Object> extras) {
        if (debugMode) {
            return null;
        }
        if (extras != null) {
            Object value = extras.get(StringDecoder.decodeString(""));
            StringDecoder.decodeString("");
            if (value instanceof j) {
                return (j) value;
            }
        }
        return null;
    }

    /**
     * Keys end with the current time in milliseconds, so two calls with equal parts in the same
     * millisecond give the same string.
     */
    private static String a(p info) {
        return info.b + info.c + info.f + System.currentTimeMillis();
    }

    public static String a(String first, String second, String third) {
        return first + second + third + System.currentTimeMillis();
    }

    /**
     * Merges the shared placement's ads with this loader's ads. If only one list is available it
     * is returned as is. If both are, the shared ads are appended to the own list in place and the
     * list is sorted with f_2$7.
     */
    private List<ATAdInfo> a(Context context, f_2 target, j setting) {
        String sharedPlacementId = setting.l();
        v.a();
        f_2 sharedLoader = v.a(sharedPlacementId, String.valueOf(setting.ah()));
        List<ATAdInfo> sharedList;
        if (sharedLoader != null) {
            com.anythink.core.common.g.d sourceInfo = new com.anythink.core.common.g.d();
            a(sourceInfo, b_3, setting);
            com.anythink.core.common.g.w options = new com.anythink.core.common.g.w();
            options.a(sourceInfo);
            sharedList = sharedLoader.a(context, options);
        } else {
            sharedList = null;
        }
        List<ATAdInfo> ownList = target.a(context, (com.anythink.core.common.g.w) null);
        if (sharedList == null) {
            return ownList;
        }
        if (ownList != null && ownList.size() != 0) {
            ownList.addAll(sharedList);
            Collections.sort(ownList, new f_2$7(this));
            return ownList;
        }
        return sharedList;
    }

    /**
     * With p() == 1 the shared cache is checked first. A hit logs success and silences the
     * wrapper; a miss releases the shared entry. The own load then runs either way through f_2$5.
     * Any other p() value loads directly through f_2$6, which checks the shared cache only if the
     * load fails.
     */
    private void a(Context context, String format, String placementId, aj loadParams,
            com.anythink.core.common.c.a listener, f_2 target, j setting) {
        String sharedPlacementId = setting.l();
        com.anythink.core.common.g.d sourceInfo = new com.anythink.core.common.g.d();
        a(sourceInfo, placementId, setting);
        loadParams.h = sourceInfo;
        com.anythink.core.common.c.a[] listenerRef = {listener};
        if (setting.p() == 1) {
            com.anythink.core.common.g.c cached = b(context, sharedPlacementId, format, loadParams);
            if (cached != null) {
                // loadParams.a is replaced by a fresh id, and f_2$1 keeps a non-empty id, so the
                // own load started below uses this same id.
                String requestId = loadParams.a = i.a(context);
                com.anythink.core.common.s.u.a(StringDecoder.decodeString(""),
                        new StringBuilder(StringDecoder.decodeString("")).append(placementId)
                        .append(StringDecoder.decodeString(""))
                        .toString());
                bl detail = cached.i();
                String sourceId = detail != null ? detail.au() : "";
                e.a(placementId, sharedPlacementId, format, requestId, setting, true, StringDecoder.decodeString(""),
                        StringDecoder.decodeString(""), sourceId);
                // a cache hit answers the request; later callbacks must not reach the listener
                listenerRef[0] = null;
            } else {
                v.a().b(sharedPlacementId);
            }
            target.a(context, format, placementId, loadParams,
                    new f_2$5(this, listenerRef, placementId, sharedPlacementId, format, loadParams, setting));
            return;
        }
        target.a(context, format, placementId, loadParams,
                new f_2$6(this, placementId, sharedPlacementId, format, loadParams, setting, listenerRef, context));
    }

    /**
     * If a handler of type t.a.b.e is registered for the placement, it runs first and f_2$2
     * continues the load; otherwise b starts the load directly.
     */
    private void a(Context context, String placementId, String requestId, j setting,
            com.anythink.core.common.g.j trackingInfo, aj loadParams) {
        com.anythink.core.common.t.a.b.e handler = com.anythink.core.common.t.a.a.d.a(placementId,
                com.anythink.core.common.t.a.b.e.class);
        if (handler != null) {
            handler.a(context, setting, new f_2$2(this, context, placementId, requestId, setting, trackingInfo, loadParams));
            return;
        }
        b(context, placementId, requestId, setting, trackingInfo, loadParams);
    }

    /**
     * Static form of the method above, called from f_2$1$1.
     */
    public static void a(f_2 loader, Context context, String placementId, String requestId, j setting,
            com.anythink.core.common.g.j trackingInfo, aj loadParams) {
        com.anythink.core.common.t.a.b.e handler = com.anythink.core.common.t.a.a.d.a(placementId,
                com.anythink.core.common.t.a.b.e.class);
        if (handler != null) {
            handler.a(context, setting, new f_2$2(loader, context, placementId, requestId, setting, trackingInfo, loadParams));
            return;
        }
        loader.b(context, placementId, requestId, setting, trackingInfo, loadParams);
    }

    public static void a(f_2 loader, com.anythink.core.common.g.j trackingInfo, AdError error, aj loadParams) {
        loader.a(true, trackingInfo, error, loadParams);
    }

    public static void a(f_2 loader, boolean report, com.anythink.core.common.g.j trackingInfo, Throwable error,
            aj loadParams) {
        loader.a(report, trackingInfo, error, loadParams);
    }

    /**
     * Checks the load plan. A plan with b() == 0 fails with reason 5, choosing between two errors
     * by the setting's u(). A plan whose i() is false fails with reason 6. Both throw g.i, which b
     * catches.
     */
    private static void a(bg loadPlan) {
        com.anythink.core.common.g.j trackingInfo = loadPlan.c();
        if (loadPlan.b() == 0) {
            trackingInfo.H(5);
            if (loadPlan.a().u() == 1) {
                throw new com.anythink.core.common.g.i(ErrorCode.getErrorCode(StringDecoder.decodeString(""),
                        "", ""), StringDecoder.decodeString(""));
            }
            throw new com.anythink.core.common.g.i(ErrorCode.getErrorCode(StringDecoder.decodeString(""),
                    "", ""), StringDecoder.decodeString(""));
        }
        if (!loadPlan.i()) {
            trackingInfo.H(6);
            AdError errorCode = ErrorCode.getErrorCode(StringDecoder.decodeString(""), "", "");
            throw new com.anythink.core.common.g.i(errorCode, errorCode.printStackTrace());
        }
    }

    private static void a(com.anythink.core.common.g.d sourceInfo, String placementId, j setting) {
        sourceInfo.a(placementId, setting.ao(), setting.Z());
    }

    private void a(d j_3) {
        this.j_3 = j_3;
    }

    /**
     * Throws g.i with reason 1 when the check in core.a.a reports the setting as limited for the
     * tracking info's at() value.
     */
    public static void a(j setting, com.anythink.core.common.g.j trackingInfo) {
        if (com.anythink.core.a.a.a(s.a().f()).a(setting, trackingInfo.at())) {
            trackingInfo.H(1);
            throw new com.anythink.core.common.g.i(ErrorCode.getErrorCode(StringDecoder.decodeString(""),
                    "", ""), StringDecoder.decodeString(""));
        }
    }

    private void a(String requestId, com.anythink.core.common.c.a listener) {
        c i_3 = this.i_3;
        if (i_3 != null) {
            i_3.a(requestId, listener);
        }
    }

    /**
     * Shared failure routine. It always clears the starting flag, marks the tracking info and
     * notifies the dispatcher; event 10 and the error report are posted only when report is true.
     */
    private void a(boolean report, com.anythink.core.common.g.j trackingInfo, AdError error, aj loadParams) {
        d_3 = false;
        trackingInfo.b(false);
        if (report) {
            com.anythink.core.common.r.c.a(a_4).a(10, trackingInfo);
            e.a(trackingInfo, error);
        }
        a(loadParams, error);
    }

    /**
     * A g.i already carries its AdError; any other Throwable is wrapped using its message.
     */
    private void a(boolean report, com.anythink.core.common.g.j trackingInfo, Throwable error, aj loadParams) {
        a(report, trackingInfo, error instanceof com.anythink.core.common.g.i ? ((com.anythink.core.common.g.i) error).a
                : ErrorCode.getErrorCode(StringDecoder.decodeString(""), "", error.getMessage()), loadParams);
    }

    /**
     * Without a retry helper, every trigger is allowed.
     */
    private boolean a(int trigger, List<String> list) {
        d j_3 = this.j_3;
        if (j_3 != null) {
            return j_3.a(trigger, list);
        }
        return true;
    }

    public static boolean a(f_2 loader) {
        return !TextUtils.isEmpty(loader.e_3);
    }

    public static boolean a(f_2 loader, boolean o) {
        loader.o = o;
        return o;
    }

    /**
     * Returns true to block access. The event code records the reason: 4 when no setting exists, 3
     * when core.a.c rejects the setting, and 2 when core.a.a rejects it. showCheck takes
     * precedence over readyCheck, and the setting is read through the global context first and
     * then through this loader's context.
     */
    private boolean a(boolean showCheck, boolean readyCheck, com.anythink.core.common.g.w options) {
        Map<String, Object> extras = options != null ? options.a() : null;
        com.anythink.core.common.g.d sourceInfo = options != null ? options.b() : null;
        j cachedSetting = l.a(s.a().f()).a(b_3);
        String requestId = TextUtils.isEmpty(e_3) ? "" : e_3;
        j setting = cachedSetting == null ? l.a(a_4).a(b_3) : cachedSetting;
        if (setting == null) {
            if (showCheck) {
                e.a(requestId, b_3, setting, 4, "", extras);
            } else if (readyCheck) {
                e.a(requestId, b_3, false, 4, setting, null, "", "", extras, sourceInfo);
            }
            return true;
        }
        com.anythink.core.a.c.a();
        if (com.anythink.core.a.c.a(b_3, setting)) {
            if (showCheck) {
                e.a(requestId, b_3, setting, 3, "", extras);
            } else if (readyCheck) {
                e.a(requestId, b_3, false, 3, setting, null, "", "", extras, sourceInfo);
            }
            return true;
        }
        if (com.anythink.core.a.a.a(a_4).a(setting, b_3)) {
            if (showCheck) {
                e.a(requestId, b_3, setting, 2, "", extras);
            } else if (readyCheck) {
                e.a(requestId, b_3, false, 2, setting, null, "", "", extras, sourceInfo);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the ready ad of another placement's loader, taken from registry v, passing this
     * request's extras and source info; returns null when that placement has no loader.
     */
    private static com.anythink.core.common.g.c b(Context context, String placementId, String format, aj loadParams) {
        v.a();
        f_2 loader = v.a(placementId, format);
        if (loader != null) {
            com.anythink.core.common.g.w options = new com.anythink.core.common.g.w();
            options.a(loadParams.f);
            options.a(loadParams.h);
            return loader.a(context, true, false, options);
        }
        return null;
    }

    /**
     * Starts a load once the setting is known. It runs the setting checks and builds the load
     * plan, and ends early if the plan has no sources at all. Otherwise it registers a holder that
     * carries the waterfall and the stats, and starts the holder. When bid sources exist, it then
     * sends a bid request from another executor, and the results go back to the same holder.
     */
    private void b(Context context, String placementId, String requestId, j setting,
            com.anythink.core.common.g.j trackingInfo, aj loadParams) {
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        setting.r();
        // This event is posted before the checks, so it is sent for loads that the checks then
        // reject.
        com.anythink.core.common.r.e.a(StringDecoder.decodeString(""), requestId, placementId, "", 0, setting.ah(), 0L);
        br loadRecord = new br(loadParams, setting);
        ab.a(trackingInfo, loadRecord);
        bg loadPlan;
        try {
            // Check order is availability (aZ), then the core.a.a limit, then the core.a.c limit,
            // then the plan. The first check that fails ends the load with a reported failure.
            c(setting, trackingInfo);
            a(setting, trackingInfo);
            b(setting, trackingInfo);
            loadPlan = com.anythink.core.common.s.w.a(setting, trackingInfo);
            a(loadPlan);
        } catch (com.anythink.core.common.g.i loadError) {
            a(true, trackingInfo, loadError, loadParams);
            return;
        } catch (Throwable error) {
            a(true, trackingInfo, error, loadParams);
            return;
        }
        boolean hasBidding = loadPlan.k();
        ArrayList<bm> collectedSources = new ArrayList<>(1);
        com.anythink.core.common.s.w.b(loadPlan, collectedSources);
        List<bm> waterfallSources = com.anythink.core.common.s.w.a(loadPlan, loadPlan.d());
        a_2.a().b(placementId);
        boolean hasCollectedSources = collectedSources.size() > 0;
        // The bid request is skipped only when nothing was collected and the plan lists no bid
        // sources. If the waterfall and plan lists f, g and h are also empty, the load fails with
        // reason 6.
        boolean skipBidRequest = !hasCollectedSources && (loadPlan.e() == null || loadPlan.e().size() == 0);
        if (skipBidRequest && (waterfallSources == null || waterfallSources.size() == 0)
                && (loadPlan.f() == null || loadPlan.f().size() == 0)
                && (loadPlan.g() == null || loadPlan.g().size() == 0)
                && (loadPlan.h() == null || loadPlan.h().size() == 0)) {
            AdError errorCode = ErrorCode.getErrorCode(StringDecoder.decodeString(""), "", "");
            trackingInfo.H(6);
            a(true, trackingInfo, errorCode, loadParams);
            d_3 = false;
            return;
        }
        com.anythink.core.a.b.a().b(a_4, placementId, setting);
        com.anythink.core.common.r.c.a(a_4).a(10, trackingInfo);
        Map<String, Object> extras = t_2.a().b(b_3);
        bq placementStats = w.a(a_4).a(placementId);
        bh requestStats = u.a(a_4).a(placementId, requestId);
        // The previous request info is read before the new one is stored in d_2, so this load sees
        // both.
        com.anythink.core.common.g.u previousRequestInfo = d_2.a().a(placementId);
        com.anythink.core.common.g.u currentRequestInfo = new com.anythink.core.common.g.u(requestId);
        d_2.a().a(b_3, currentRequestInfo);
        // This is the counterpart of the b(false) set on every failure path.
        trackingInfo.b(true);
        trackingInfo.z(loadRecord.f());
        g_2 holder = new g_2(loadParams.a());
        holder.h = extras;
        holder.i_3 = trackingInfo;
        holder.a(loadParams);
        holder.a(loadParams.c);
        // From here g() counts this load as active through the holder stored under e_3.
        e_3 = requestId;
        l_3 = trackingInfo.am();
        // Only plan bid sources whose id matches the setting's preset source get a result from
        // c.a; if several match, the last one is kept.
        bm presetSource = setting.bc();
        if (presetSource != null) {
            for (bm source : loadPlan.e()) {
                if (source.v().equals(presetSource.v())) {
                    holder.I = com.anythink.core.common.a.c.a().a(context, placementId, requestId, source, setting, extras);
                }
            }
        }
        // The price sits in an array so the bid task below can read it. It is filled from the
        // cached ad only when the plan's j() or the setting's be() is set.
        Double[] cachedPrice = new Double[1];
        Boolean useCachedPrice = setting.be();
        if (loadPlan.j() || useCachedPrice != null && useCachedPrice) {
            com.anythink.core.common.g.c cached = a_2.a().a(context, placementId);
            if (cached != null) {
                cachedPrice[0] = cached.n();
            }
        }
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        StringDecoder.decodeString("");
        loadPlan.j();
        StringDecoder.decodeString("");
        com.anythink.core.common.t.i waterfallHolder = new com.anythink.core.common.t.i(waterfallSources);
        h loadInfo = new h();
        loadInfo.a = placementId;
        loadInfo.b = requestId;
        loadInfo.c = loadRecord;
        loadInfo.d = waterfallSources;
        loadInfo.e = loadPlan.h();
        loadInfo.i = skipBidRequest;
        loadInfo.j = trackingInfo.ap();
        loadInfo.k = placementStats;
        loadInfo.m = requestStats;
        loadInfo.l = waterfallHolder;
        loadInfo.o = previousRequestInfo;
        loadInfo.n = currentRequestInfo;
        loadInfo.f = loadPlan.f();
        loadInfo.g = loadPlan.g();
        // With no cached price, 0.0 is used.
        loadInfo.h = cachedPrice[0] != null ? cachedPrice[0].doubleValue() : 0.0;
        loadInfo.p = loadPlan.e();
        holder.a(loadInfo);
        // The holder is registered before b() starts it, so callbacks that look it up by request
        // id can find it.
        c_3.put(requestId, holder);
        holder.b();
        // The starting flag is cleared only after the holder is in c_3, so g() sees no gap between
        // the two.
        d_3 = false;
        if (!skipBidRequest) {
            List bidSources = loadPlan.e();
            com.anythink.core.common.s.b.b.a().c(new Runnable() {
                @Override
                public final void run() {
                    try {
                        com.anythink.core.common.g.a bidRequest = new com.anythink.core.common.g.a();
                        bidRequest.b_3 = context;
                        bidRequest.c_3 = loadParams;
                        bidRequest.d = requestId;
                        bidRequest.e = placementId;
                        bidRequest.f = setting.ah();
                        bidRequest.g = setting.S();
                        bidRequest.h = setting.M();
                        bidRequest.i_3 = setting.v();
                        h_2.a();
                        bidRequest.l = h_2.a(setting, hasCollectedSources);
                        h_2.a();
                        bidRequest.o = h_2.a(setting);
                        h_2.a();
                        bidRequest.p = h_2.b(setting);
                        bidRequest.j = bidSources;
                        bidRequest.n = loadRecord;
                        bidRequest.s = trackingInfo;
                        bidRequest.v = placementStats;
                        bidRequest.w = requestStats;
                        bidRequest.x = previousRequestInfo;
                        bidRequest.q = t_2.a().b(f_2.this.b_3);
                        bidRequest.m = hasCollectedSources;
                        // Trigger type 8 is sent to the bidder with t set to 7.
                        if (loadParams.b == 8) {
                            bidRequest.t = 7;
                        }
                        bidRequest.y = waterfallHolder;
                        bidRequest.A = loadParams.k;
                        bidRequest.B = d_2.a().c(f_2.this.b_3);
                        // The cached price goes into the bid request only when be() is true; a
                        // price fetched because of the plan's j() alone reaches only loadInfo.h.
                        if (useCachedPrice != null && useCachedPrice) {
                            if (cachedPrice[0] != null) {
                                double price = cachedPrice[0];
                                StringDecoder.decodeString("");
                                StringDecoder.decodeString("");
                                bidRequest.C = price;
                            } else {
                                StringDecoder.decodeString("");
                            }
                        }
                        // For example, bl() = 3 with bidding sources gives 3; with no bidding
                        // sources, or with bl() <= 0, the value is 0.
                        bidRequest.D = hasBidding && setting.bl() > 0 ? setting.bl() : 0;
                        i_2.b bidder = new com.anythink.core.b.b_2(bidRequest);
                        bidder.a(ATSDK.isNetworkLogDebug());
                        bidder.a(new i_2.a() {
                            @Override
                            public final void a(String message) {
                                holder.d();
                            }

                            @Override
                            public final void a(String message, List<bm> successSources, List<bm> failedSources,
                                    boolean finished) {
                                // When loadRecord.d() is true, failed sources with n() of 1 or 3
                                // and a P() other than 1 are set to 7 and passed to the holder
                                // separately. When d() is false, each failed source with a
                                // non-zero m() has its failure time stored in c_2.
                                boolean markFailed = loadRecord.d();
                                List<bm> markedSources = null;
                                for (bm source : failedSources) {
                                    if (markFailed && (source.n() == 1 || source.n() == 3)) {
                                        if (source.P() == 1) {
                                            continue;
                                        }
                                        if (markedSources == null) {
                                            markedSources = new ArrayList<>(4);
                                        }
                                        source.x(7);
                                        markedSources.add(source);
                                    }
                                    if (!markFailed && source.m() != 0L) {
                                        c_2 failureTimes = c_2.a();
                                        String sourceId = source.v();
                                        long currentTimeMillis = System.currentTimeMillis();
                                        failureTimes.c.put(sourceId, currentTimeMillis);
                                    }
                                }
                                holder.a(successSources, failedSources, markedSources);
                                // Only a result marked finished calls holder.e(), which ends the
                                // holder's bid stage.
                                if (finished) {
                                    holder.e();
                                }
                            }
                        });
                    } catch (Throwable error) {
                        // Any exception while building or sending the bid request also calls
                        // holder.e(), the same call made when bidding finishes.
                        holder.e();
                    }
                }
            });
        }
    }

    public static void b(f_2 loader, Context context, String placementId, String requestId, j setting,
            com.anythink.core.common.g.j trackingInfo, aj loadParams) {
        loader.b(context, placementId, requestId, setting, trackingInfo, loadParams);
    }

    public static void b(j setting, com.anythink.core.common.g.j trackingInfo) {
        com.anythink.core.a.c.a();
        if (com.anythink.core.a.c.a(trackingInfo.at(), setting)) {
            trackingInfo.H(2);
            throw new com.anythink.core.common.g.i(ErrorCode.getErrorCode(StringDecoder.decodeString(""),
                    "", ""), StringDecoder.decodeString(""));
        }
    }

    public static boolean b(f_2 loader) {
        return loader.l();
    }

    public static void c(f_2 loader) {
        d j_3 = loader.j_3;
        if (j_3 != null) {
            j_3.c();
        }
    }

    private static void c(j setting, com.anythink.core.common.g.j trackingInfo) {
        if (!setting.aZ()) {
            trackingInfo.H(5);
            throw new com.anythink.core.common.g.i(ErrorCode.getErrorCode(StringDecoder.decodeString(""),
                    "", ""), StringDecoder.decodeString(""));
        }
    }

    /**
     * Static accessors that let f_2$1 and f_2$1$1 read and reset private state.
     */
    public static String d(f_2 loader) {
        return loader.k;
    }

    public static boolean e(f_2 loader) {
        return loader.m;
    }

    public static long f(f_2 loader) {
        return loader.n;
    }

    public static boolean g(f_2 loader) {
        return loader.o;
    }

    /**
     * h and i reset the cooldown flag and start time, and each returns the value it wrote.
     */
    public static boolean h(f_2 loader) {
        loader.m = false;
        return false;
    }

    public static long i(f_2 loader) {
        loader.n = 0L;
        return 0L;
    }

    public static String j(f_2 loader) {
        return loader.l_3;
    }

    // true within two seconds of the recorded load start
    private boolean j() {
        return System.currentTimeMillis() - n <= 2000L;
    }

    private boolean k() {
        return !TextUtils.isEmpty(e_3);
    }

    private boolean l() {
        d j_3 = this.j_3;
        return j_3 != null && j_3.a();
    }

    private void m() {
        d j_3 = this.j_3;
        if (j_3 != null) {
            j_3.c();
        }
    }

    private void n() {
        d j_3 = this.j_3;
        if (j_3 != null) {
            j_3.b();
        }
    }

    /**
     * Reports whether a load is active, whether an ad is ready, and that ad's info. With a retry
     * helper it may also start a type 5 load. This happens only outside the 2-second window, when
     * a(statusInfo, 5) allows it, and when there are no valid pending entries or no ad is ready. n
     * is 0 when no window is open, so the difference then always exceeds 2000.
     */
    public final ATAdStatusInfo a(Context context, Map<String, Object> extras) {
        boolean isLoading = g();
        com.anythink.core.common.g.w options = new com.anythink.core.common.g.w();
        options.a(extras);
        com.anythink.core.common.g.c cached = b(context, true, false, options);
        com.anythink.core.common.c.l adInfo = null;
        if (cached != null) {
            BaseAd ad = cached.f();
            ATBaseAdAdapter adapter = cached.e();
            if (ad != null) {
                adInfo = com.anythink.core.common.c.l.a(ad, adapter, 4);
            } else if (adapter != null) {
                adInfo = com.anythink.core.common.c.l.a(cached.e(), 4);
            }
        }
        ATAdStatusInfo statusInfo = new ATAdStatusInfo(isLoading, cached != null, adInfo);
        if (j_3 != null) {
            boolean inCooldown = System.currentTimeMillis() - n <= 2000L;
            if (!inCooldown && a(statusInfo, 5)) {
                if (c() <= 0 || !statusInfo.isReady()) {
                    j_3.a(context, 5);
                }
            }
        }
        return statusInfo;
    }

    /**
     * When a(showCheck, readyCheck, options) blocks access, this returns null without reading the
     * ad cache.
     */
    public final com.anythink.core.common.g.c a(Context context, boolean readyCheck, boolean showCheck,
            com.anythink.core.common.g.w options) {
        if (a(showCheck, readyCheck, options)) {
            return null;
        }
        return a_2.a().a(context, b_3, readyCheck, showCheck, options);
    }

    public final d a() {
        return j_3;
    }

    /**
     * When shared placements are enabled, this returns null if a setting exists and v.c blocks
     * this placement. It returns the merged list if v.a accepts the setting; otherwise it falls
     * back to this loader's own list.
     */
    public final List<ATAdInfo> a(Context context) {
        if (v.a().b()) {
            j setting = l.a(context).a(b_3);
            if (setting != null && v.a().c(b_3)) {
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                return null;
            }
            if (v.a().a(setting)) {
                return a(context, this, setting);
            }
        }
        return a(context, (com.anythink.core.common.g.w) null);
    }

    /**
     * Builds an ATAdInfo for each cached ad, from the BaseAd when present and from the adapter
     * otherwise, after attaching source info from options. Entries with neither are skipped, and
     * the method returns null when blocked or when the cache is empty.
     */
    public final List<ATAdInfo> a(Context context, com.anythink.core.common.g.w options) {
        if (a(false, false, null)) {
            return null;
        }
        List<com.anythink.core.common.g.c> cachedAds = a_2.a().a(context, b_3, false, false, true, null);
        if (cachedAds != null && cachedAds.size() > 0) {
            ArrayList<ATAdInfo> adInfos = new ArrayList<>(3);
            com.anythink.core.common.g.d sourceInfo = null;
            for (com.anythink.core.common.g.c cached : cachedAds) {
                if (options != null) {
                    sourceInfo = options.b();
                }
                BaseAd ad = cached != null ? cached.f() : null;
                ATBaseAdAdapter adapter = cached != null ? cached.e() : null;
                if (ad != null) {
                    if (sourceInfo != null) {
                        com.anythink.core.common.g.j detail = ad.getDetail();
                        if (detail != null) {
                            detail.a(sourceInfo);
                        }
                    }
                    adInfos.add(com.anythink.core.common.c.l.a(ad, adapter, 4));
                    continue;
                }
                if (adapter != null) {
                    if (sourceInfo != null) {
                        com.anythink.core.common.g.j trackingInfo = adapter.getTrackingInfo();
                        if (trackingInfo != null) {
                            trackingInfo.a(sourceInfo);
                        }
                    }
                    adInfos.add(com.anythink.core.common.c.l.a(adapter, 4));
                }
            }
            return adInfos;
        }
        return null;
    }

    /**
     * Outside debug mode it sets the global c_3 flag. It reads a priority from the placement's
     * extras and ignores the value if reading it throws. For trigger types 0 and 3 it records the
     * caller's stack trace. Finally it queues f_2$1 on executor b.
     */
    public final void a(Context context, String format, String placementId, aj loadParams,
            com.anythink.core.common.c.a listener) {
        if (!s.a().w()) {
            s.a().c_3 = true;
        }
        Map<String, Object> extras = t_2.a().b(placementId);
        int[] priorityTier = {0};
        if (extras.containsKey(StringDecoder.decodeString(""))) {
            try {
                priorityTier[0] = (Integer) extras.get(StringDecoder.decodeString(""));
            } catch (Throwable ignored) {
            }
        }
        int triggerType = loadParams.b;
        if (triggerType == 0 || triggerType == 3) {
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            t_2.a().a(placementId, stackTrace);
            if (!TextUtils.equals(format, StringDecoder.decodeString(""))) {
                t_2.a().a(placementId, i.a(stackTrace));
            }
        }
        b.a().a(new f_2$1(this, loadParams, placementId, format, listener, context, extras, priorityTier), 2, true);
    }

    /**
     * Passes the failure to the retry helper along with the consecutive-retry count f and the
     * helper's check for trigger 4.
     */
    public final void a(AdError error) {
        d j_3 = this.j_3;
        if (j_3 != null) {
            j_3.a(error, f, a(null, 4));
        }
    }

    public final void a(aj loadParams, AdError error) {
        m_2 dispatcher = g;
        if (dispatcher != null) {
            dispatcher.a(1, loadParams, null, error);
        }
    }

    /**
     * An entry is added when no current setting exists, or when a setting is given and either it
     * shares ae() with the current one or the current one has az() set.
     */
    public final void a(bo pending, j setting) {
        j current = l.a(s.a().f()).a(b_3);
        if (current != null
                && !(setting != null && (TextUtils.equals(current.ae(), setting.ae()) || current.az()))) {
            return;
        }
        synchronized (h) {
            h.add(pending);
        }
    }

    /**
     * Each non-null ad passed here removes the oldest pending entry, if there is one.
     */
    public final void a(com.anythink.core.common.g.c cached) {
        if (cached != null) {
            List<bo> pendingList = h;
            if (pendingList != null) {
                synchronized (pendingList) {
                    if (h.size() > 0) {
                        h.remove(0);
                    }
                }
            }
        }
    }

    public final void a(c i_3) {
        this.i_3 = i_3;
    }

    public final void a(String requestId) {
        c_3.remove(requestId);
    }

    public final void a(String requestId, double price, bm source) {
        g_2 holder = c_3.get(requestId);
        if (holder != null) {
            holder.a(price, source);
        }
    }

    /**
     * Decides whether an automatic load may run. It refuses when valid pending entries reach the
     * setting's i() and an ad is ready, or when ATAdxSetting reports network mode. With a retry
     * helper, its check on the trigger and bp() decides, falling back to af() == 1 for triggers 5,
     * 6 and 7; without one, af() == 1 alone decides.
     */
    public final boolean a(ATAdStatusInfo info, int trigger) {
        j setting = l.a(s.a().f()).a(b_3);
        if (setting != null && c() >= setting.i() && info != null && info.isReady()) {
            return false;
        }
        if (ATAdxSetting.getInstance().isAdxNetworkMode(b_3)) {
            return false;
        }
        if (l()) {
            if (a(trigger, setting != null ? setting.bp() : null)) {
                return true;
            }
            return setting != null && setting.af() == 1 && (trigger == 5 || trigger == 6 || trigger == 7);
        }
        return setting != null && setting.af() == 1;
    }

    /**
     * Same shared-placement branching as the list method: blocked gives null, an accepted setting
     * goes to the comparison, and anything else reads this loader only.
     */
    public final com.anythink.core.common.g.c b(Context context, boolean readyCheck, boolean showCheck,
            com.anythink.core.common.g.w options) {
        if (v.a().b()) {
            j setting = l.a(context).a(b_3);
            if (setting != null && v.a().c(b_3)) {
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                return null;
            }
            if (v.a().a(setting)) {
                return a(context, readyCheck, showCheck, options, this, setting);
            }
        }
        return a(context, readyCheck, showCheck, options);
    }

    public final g_2 b(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return null;
        }
        return c_3.get(requestId);
    }

    public final void b() {
        synchronized (h) {
            h.clear();
        }
    }

    /**
     * When v.c blocks the placement, the listener fails at once and no load is queued.
     */
    public final void b(Context context, String format, String placementId, aj loadParams,
            com.anythink.core.common.c.a listener) {
        if (v.a().b()) {
            j setting = l.a(context).a(b_3);
            if (setting != null && v.a().c(b_3)) {
                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                if (listener != null) {
                    listener.onAdLoadFail(ErrorCode.getErrorCode(StringDecoder.decodeString(""), "", ""));
                }
                return;
            }
            if (v.a().a(setting)) {
                a(context, format, placementId, loadParams, listener, this, setting);
                return;
            }
        }
        a(context, format, placementId, loadParams, listener);
    }

    /**
     * Counts entries whose a() is true and removes null entries and entries whose a() is false in
     * the same pass. For example, [valid, null, valid] leaves two entries and returns 2.
     */
    public final int c() {
        List<bo> pendingList = h;
        int count = 0;
        if (pendingList != null) {
            synchronized (pendingList) {
                Iterator<bo> iterator = h.iterator();
                while (iterator.hasNext()) {
                    bo item = iterator.next();
                    if (item != null && item.a()) {
                        count++;
                        continue;
                    }
                    iterator.remove();
                }
            }
        }
        return count;
    }

    public final void c(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        // The holder is looked up inside the task, so a holder removed before the task runs is
        // skipped.
        b.a().a(new Runnable() {
            @Override
            public final void run() {
                g_2 holder = f_2.this.c_3.get(requestId);
                if (holder != null) {
                    holder.g();
                }
            }
        }, 2, true);
    }

    /**
     * Removes the oldest pending entry, as a(cached) does, but without needing an ad.
     */
    public final void d() {
        List<bo> pendingList = h;
        if (pendingList != null) {
            synchronized (pendingList) {
                StringDecoder.decodeString("");
                h.size();
                if (h.size() > 0) {
                    h.remove(0);
                }
                StringDecoder.decodeString("");
                h.size();
            }
        }
    }

    public final void e() {
        m = false;
        n = 0L;
        o = false;
    }

    /**
     * Opens the cooldown window once, and only when the setting cache returns a setting through
     * b(). Later calls keep the first start time until e() or f_2$1 resets it.
     */
    public final void f() {
        j setting = l.a(a_4).b(b_3);
        if (!m && setting != null) {
            m = true;
            n = System.currentTimeMillis();
        }
    }

    /**
     * A load counts as active while the starting flag is set, or while the latest request's holder
     * exists and its c() is false.
     */
    public final boolean g() {
        if (d_3) {
            return true;
        }
        if (!TextUtils.isEmpty(e_3)) {
            g_2 holder = c_3.get(e_3);
            if (holder != null && !holder.c()) {
                return true;
            }
        }
        return false;
    }

    public final String h() {
        return e_3;
    }

    /**
     * Records the caller's stack trace for this placement; any exception is ignored.
     */
    public final void i() {
        try {
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            t_2.a().a(b_3, i.a(stackTrace));
        } catch (Throwable ignored) {
        }
    }
}

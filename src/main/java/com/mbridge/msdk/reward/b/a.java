/*
 * Loads and shows rewarded or interstitial video campaigns for one unit. b(placementId, unitId)
 * binds the ids and context, a(listener) builds dispatcher c, a(cacheOnly, bidToken, params)
 * starts a load and a(rewardId, userId, extra, params) shows an ad. A load first tries campaigns
 * already cached for the unit, then runs a network load through adapter m, guarded by a
 * LoadTimeoutTask posted on handler y. The adapter answers through inner class b, which forwards
 * to dispatcher c. The dispatcher keeps an atomic state and, together with flags U, V, W, X and Y,
 * posts messages 9, 16, 17 and 18 to y. Showing hands a d listener to the adapter, and d relays ad
 * lifecycle events to the InterVideoOutListener.
 */
package com.mbridge.msdk.reward.b;

import app.text.CommonUtils;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.db.g;
import com.mbridge.msdk.foundation.db.h;
import com.mbridge.msdk.foundation.db.i;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.f;
import com.mbridge.msdk.foundation.same.report.cache.e;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.af;
import com.mbridge.msdk.foundation.tools.ah;
import com.mbridge.msdk.foundation.tools.ak;
import com.mbridge.msdk.foundation.tools.an;
import com.mbridge.msdk.foundation.tools.ap;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.videocommon.listener.InterVideoOutListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import strings.StringDecoder;

public class a {
    /**
     * Starts empty and is passed as the last argument when a shown ad is reported to the campaign
     * selector in d.a(report).
     */
    public static String sSessionTag = "";
    public static String sExtraTag;
    public static String sFallbackTag = "";
    // Set once an ad has been shown through a controller.
    public static boolean sDefaultTag;
    /**
     * Static map shared by every controller instance; a(String, int) writes into it, and only for
     * keys that ap.b accepts.
     */
    private static ConcurrentHashMap<String, Integer> N = new ConcurrentHashMap<>();
    /**
     * Static map from request id to bid token, shared by all controllers. a(String, String) writes
     * it and never replaces an existing entry. c() reads it with the key from a(), and b() removes
     * that key.
     */
    private static ConcurrentHashMap<String, String> O = new ConcurrentHashMap<>();
    /**
     * Maps each unit id to the d listener handed to the adapter by the latest show of that unit;
     * each new show replaces the entry.
     */
    public static ConcurrentHashMap<String, d> sPendingCallbacks = new ConcurrentHashMap<>();
    /**
     * A, B and C hold the mode, countdown type and countdown value from a(int, int, int); they
     * reach the adapter only when D is set.
     */
    private int A;
    private int B;
    private int C;
    /**
     * Set to the cacheOnly flag of each load. a(boolean, report) reads it to decide whether a
     * repeated cache-only request while loading reports error 880016, and the static a(a, key,
     * report, listener) tracks events only while it is true.
     */
    private boolean H;
    /**
     * Queue of per-attempt network timeouts in seconds, taken from config n.B() at load start;
     * each network load polls one value.
     */
    private Queue<Integer> P;
    /**
     * App key captured when no config for the unit exists yet and a config request has to be
     * issued.
     */
    private String Q;
    /**
     * Campaigns found in the cache by c(String, String) for the current load; the same list object
     * is cleared and refilled on each lookup.
     */
    private CopyOnWriteArrayList<CampaignEx> Z;
    /**
     * Callback of the most recent network load; the dispatcher's failure path registers it on the
     * adapter again before deciding whether the adapter retries.
     */
    public b mAdapterCallback;
    /**
     * Second cache list read by c(String, String); the download-failure path writes it to the
     * campaign table.
     */
    private List<CampaignEx> aa;
    private Context l;
    /**
     * Adapter for unit s. Several methods rebuild it when it is null or bound to another unit, so
     * callers re-read the field after any such method.
     */
    private com.mbridge.msdk.reward.adapter.c m;
    /**
     * Per-unit configuration; it supplies timeouts, the frequency limit and the s(status) switches
     * used after a failed show.
     */
    private com.mbridge.msdk.videocommon.d.c n;
    private com.mbridge.msdk.videocommon.d.a o;
    /**
     * Written from the listener setter and read from callback threads, hence volatile.
     */
    private volatile InterVideoOutListener p;
    private volatile c q;
    private String r;
    /**
     * Unit id; every cache, database, report and adapter call keys on it, so b(placementId,
     * unitId) must run before a load or a show.
     */
    private String s;
    private MBridgeIds t;
    private String u;
    /**
     * Placement id; b(placementId, unitId) turns a null or empty value into "".
     */
    private volatile String v;
    private String w;
    private int x = 0;
    /**
     * Template type passed to the adapter. a(boolean) switches it between the constants X and W,
     * and a(int) sets it directly.
     */
    private int z = 2;
    /**
     * Interstitial mode. It selects report type 287 instead of 94, the config variant and whether
     * A, B and C reach the adapter.
     */
    private boolean D = false;
    /**
     * Bidding mode. Loads then use bid-token cache matching and the campaign selector, and
     * readiness uses e(boolean).
     */
    private boolean E = false;
    private boolean F = false;
    private boolean G = false;
    /**
     * Passed unchanged as the sixth argument of every network load on the adapter.
     */
    private boolean I = false;
    /**
     * Show-listener statuses that have already scheduled a reload, so each status triggers at most
     * one until an ad close clears the list; the initial capacity is 7.
     */
    private ArrayList<Integer> J = new ArrayList<>(7);
    /**
     * True from a successful show until a failure, click or close. c() uses it to choose between
     * clearing the bid token of t and looking the token up in O.
     */
    private boolean K = false;
    /**
     * Lock that makes the mIsShowing check and set in the show entry atomic, so two concurrent
     * show calls cannot both proceed.
     */
    private final Object L = new Object();
    public boolean mIsShowing = false;
    /**
     * Campaigns of the last result; a(List) replaces it only with a non-empty list, so an empty
     * result keeps the previous campaigns.
     */
    private List<CampaignEx> M = new ArrayList<>();
    /**
     * Database helper, created lazily by s() and b(placementId, unitId).
     */
    private g R = null;
    /**
     * Whether a cache hit should still be followed by a network load; a load that starts while the
     * dispatcher is in state 3 clears it.
     */
    private volatile boolean S = true;
    private volatile boolean T = false;
    /**
     * Set once load success (message 17) has been sent for the current load, so the dispatcher
     * sends it at most once; each load start resets it.
     */
    private volatile boolean U = false;
    /**
     * Set once final success (message 9) has been sent. It blocks later failure messages and the
     * campaign-table write on download failure; each load start resets it.
     */
    private volatile boolean V = false;
    /**
     * W marks that the dispatcher's failure path ran, and X that a load failure was seen; message
     * 16 goes out only when both are set and V is not.
     */
    private volatile boolean W = false;
    private volatile boolean X = false;
    /**
     * True when the current load found cached campaigns. A later adapter failure then sets X only
     * when the error message matches the checked marker.
     */
    private volatile boolean Y = false;
    /**
     * These five flags are reset at the start of every campaign download; j makes the
     * download-failure listener forward only its first failure.
     */
    public volatile boolean mIsPlayable = false;
    public volatile boolean mIsCached = false;
    public volatile boolean mIsFallbackUsed = false;
    public volatile boolean j = false;
    public volatile boolean k = false;
    /**
     * Handler built around this controller; dispatcher messages, load timeouts and the delayed
     * 1001001 and 1001002 messages are all posted to it.
     */
    private Handler y = new com.mbridge.msdk.reward.b.b(this);

    /**
     * Static setter for R, returning the helper it stores.
     */
    public static g a(a controller, g helper) {
        controller.R = helper;
        return helper;
    }

    /**
     * Builds the report for a show. The first campaign the download manager holds for the unit
     * gives a local request id. If the global report map already has a report under that id, the
     * method attaches the campaign list and params, sends it and returns it. Otherwise it creates
     * a report, keyed by the local id or by the MD5 of ak.d() when there is none, and registers it
     * in the map only in the keyed case. Any exception leaves the result null or partly built.
     */
    private com.mbridge.msdk.foundation.same.report.d.c a(e params) {
        com.mbridge.msdk.foundation.same.report.d.c report = null;
        try {
            List list = com.mbridge.msdk.videocommon.download.b.getInstance().a(this.s);
            String localRid = "";
            if (list != null && list.size() > 0) {
                CampaignEx campaign = (CampaignEx) list.get(0);
                if (campaign != null) {
                    localRid = campaign.getCurrentLocalRid();
                }
            }
            if (!TextUtils.isEmpty(localRid)) {
                report = (com.mbridge.msdk.foundation.same.report.d.c) com.mbridge.msdk.foundation.same.report.d.d.a().b()
                        .get(localRid);
            }
            if (report != null) {
                report.b(list);
                report.a(StringDecoder.decode(""), params);
                report.c(localRid);
                report.d(this.s);
                com.mbridge.msdk.reward.c.a.a.a().a(StringDecoder.decode(""), report);
                return report;
            }
            report = new com.mbridge.msdk.foundation.same.report.d.c();
            report.d(this.s);
            // A fixed entry is added to the caller's params before they are attached, so a fresh
            // report carries one more field than a reused one.
            params.a(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            report.a(StringDecoder.decode(""), params);
            if (TextUtils.isEmpty(localRid)) {
                report.c(SameMD5.getMD5(ak.d()));
            } else {
                report.c(localRid);
                report.b(list);
                com.mbridge.msdk.foundation.same.report.d.d.a().b().put(localRid, report);
            }
            com.mbridge.msdk.reward.c.a.a.a().a(StringDecoder.decode(""), report);
        } catch (Exception exception) {
            if (MBridgeConstans.DEBUG) {
                af.b(StringDecoder.decode(""), exception.getMessage());
            }
        }
        return report;
    }

    /**
     * Returns the third element of splitting the token, or falls back to the MD5 of ak.d(). For
     * example, a split into ["p", "q", "r9"] gives "r9", while a split into two parts gives the
     * MD5. A null token first sets the MD5, then split throws, and the catch returns that MD5.
     */
    private String a(String token) {
        String requestId = "";
        try {
            if (TextUtils.isEmpty(token)) {
                requestId = SameMD5.getMD5(ak.d());
            }
            String[] parts = token.split(StringDecoder.decode(""));
            if (parts != null && parts.length >= 3) {
                requestId = parts[2];
            }
            if (TextUtils.isEmpty(requestId)) {
                requestId = SameMD5.getMD5(ak.d());
            }
        } catch (Exception exception) {
            if (MBridgeConstans.DEBUG) {
                exception.printStackTrace();
            }
        }
        return requestId;
    }

    public static ArrayList a(a controller) {
        return controller.J;
    }

    // Groups campaigns by request id and picks the first token-rule group once enough groups exist.
    private CopyOnWriteArrayList<CampaignEx> a(String bidToken, List<CampaignEx> campaigns) {
        // Returns an empty list when campaigns is null or empty, or when the group condition
        // fails.
        CopyOnWriteArrayList<CampaignEx> result = new CopyOnWriteArrayList<>();
        LinkedHashMap ruleGroups = new LinkedHashMap<>();
        LinkedHashMap otherGroups = new LinkedHashMap<>();
        if (campaigns != null) {
            try {
                if (campaigns.size() > 0) {
                    Iterator<CampaignEx> iterator = campaigns.iterator();
                    // maxVcn starts at 1, so the group-count threshold is never below one group.
                    int maxVcn = 1;
                    while (iterator.hasNext()) {
                        CampaignEx campaign = iterator.next();
                        if (campaign != null) {
                            if (campaign.getVcn() > maxVcn) {
                                maxVcn = campaign.getVcn();
                            }
                            // Token-rule 1 campaigns and all others are grouped separately, each
                            // by request id in first-seen order. Campaigns with an empty request
                            // id are dropped from both maps.
                            if (campaign.getTokenRule() == 1) {
                                String requestId = campaign.getRequestId();
                                if (!TextUtils.isEmpty(requestId)) {
                                    if (ruleGroups.containsKey(requestId)) {
                                        List group = (List) ruleGroups.get(requestId);
                                        if (group != null) {
                                            group.add(campaign);
                                        }
                                        continue;
                                    }
                                    ArrayList group = new ArrayList<>();
                                    group.add(campaign);
                                    ruleGroups.put(requestId, group);
                                }
                                continue;
                            }
                            String requestId = campaign.getRequestId();
                            if (!TextUtils.isEmpty(requestId)) {
                                if (otherGroups.containsKey(requestId)) {
                                    List group = (List) otherGroups.get(requestId);
                                    if (group != null) {
                                        group.add(campaign);
                                    }
                                    continue;
                                }
                                ArrayList group = new ArrayList<>();
                                group.add(campaign);
                                otherGroups.put(requestId, group);
                            }
                        }
                    }
                    // Example: the largest vcn is 2, ruleGroups is {r1: [c1, c2]} and otherGroups
                    // is {r2: [c3]}. Two groups reach the threshold, so [c1, c2] is returned and
                    // the unit, token and 2 are recorded. With only r1 present, 1 < 2 and the
                    // result is empty.
                    if (otherGroups.size() + ruleGroups.size() >= maxVcn && ruleGroups.size() > 0
                            && ruleGroups.entrySet() != null
                            && ruleGroups.entrySet().iterator() != null
                            && ruleGroups.entrySet().iterator().next() != null
                            && ((Map.Entry) ruleGroups.entrySet().iterator().next()).getValue() != null) {
                        result.addAll((Collection) ((Map.Entry) ruleGroups.entrySet().iterator().next()).getValue());
                        com.mbridge.msdk.foundation.same.a.b.a(this.s, bidToken, maxVcn);
                    }
                }
            } catch (Exception exception) {
                if (MBridgeConstans.DEBUG) {
                    af.b(StringDecoder.decode(""), exception.getMessage());
                }
            }
        }
        return result;
    }

    /**
     * Starts one network load. The adapter is rebuilt if missing or bound to another unit, and
     * configured from the current flags. The timeout task is attached to a fresh callback before
     * the load starts, so whichever adapter result arrives first can cancel it. The task is posted
     * after timeout seconds, for example 25 becomes 25000 ms. Any exception is turned into error
     * 880020 and reported as a load failure.
     */
    private void a(int loadType, int timeout, boolean cacheOnly, String bidToken,
            com.mbridge.msdk.foundation.same.report.d.c report) {
        try {
            com.mbridge.msdk.reward.adapter.c adapter = this.m;
            // The rebuilt adapter gets D and E, but A, B and C are applied on every call while D
            // is set.
            if (adapter == null || !this.s.equals(adapter.a())) {
                (this.m = new com.mbridge.msdk.reward.adapter.c(l, v, this.s)).b(D);
                this.m.c(E);
            }
            if (D) {
                this.m.a(A, B, C);
            }
            this.m.a(this.z);
            this.m.a(n);
            LoadTimeoutTask timeoutTask = new LoadTimeoutTask(this.m, loadType, cacheOnly, bidToken, report);
            timeoutTask.setTimeoutSeconds(timeout);
            (mAdapterCallback = new b(this.m, cacheOnly)).a(timeoutTask);
            // The callback must be registered before the load call, or results delivered during
            // that call would be lost.
            this.m.a(mAdapterCallback);
            this.m.a(loadType, timeout, cacheOnly, bidToken, I, report);
            y.postDelayed(timeoutTask, timeout * 1000);
        } catch (Exception exception) {
            com.mbridge.msdk.foundation.c.b error = com.mbridge.msdk.foundation.c.a.b(880020, exception.getMessage());
            if (report != null) {
                report.a(error);
                report.c(true);
            }
            a(error, report);
            if (MBridgeConstans.DEBUG) {
                af.b(StringDecoder.decode(""), exception.getMessage());
            }
        }
    }

    /**
     * Marks a load failure (X) before handing the error to the dispatcher, whose failure path
     * needs X set before it sends message 16.
     */
    private void a(com.mbridge.msdk.foundation.c.b error, com.mbridge.msdk.foundation.same.report.d.c report) {
        if (q != null) {
            X = true;
            q.a(error, report);
        }
    }

    /**
     * Reports error 880001 through the dispatcher call that forces state 2 and posts message 18;
     * the load entry uses it when com.mbridge.msdk.system.a.map is null.
     */
    private void a(com.mbridge.msdk.foundation.same.report.d.c report) {
        if (q != null) {
            String message = com.mbridge.msdk.foundation.c.a.a(880001, "");
            com.mbridge.msdk.foundation.c.b error = com.mbridge.msdk.foundation.c.a.b(880001, "");
            if (report != null) {
                report.a(error);
                report.c(true);
            }
            c.a(q, message, report);
        }
    }

    public static void a(a controller, com.mbridge.msdk.foundation.c.b error,
            com.mbridge.msdk.foundation.same.report.d.c report) {
        controller.a(error, report);
    }

    /**
     * Tracks an event only while H is set, adding 1 to the params when a listener exists and 2
     * otherwise. A null report is replaced by a new one that carries the last campaigns M.
     */
    public static void a(a controller, String key, com.mbridge.msdk.foundation.same.report.d.c report,
            InterVideoOutListener listener) {
        if (controller.H) {
            if (report == null) {
                report = new com.mbridge.msdk.foundation.same.report.d.c();
                report.b(controller.M);
            }
            try {
                e params = new e();
                if (listener != null) {
                    params.a(StringDecoder.decode(""), Integer.valueOf(1));
                } else {
                    params.a(StringDecoder.decode(""), Integer.valueOf(2));
                }
                report.a(key, params);
                com.mbridge.msdk.reward.c.a.a.a().a(key, report);
            } catch (Exception exception) {
                if (MBridgeConstans.DEBUG) {
                    exception.printStackTrace();
                }
            }
        }
    }

    public static void a(a controller, String key, com.mbridge.msdk.foundation.same.report.d.c report,
            InterVideoOutListener listener, String reason) {
        controller.a(key, report, listener, reason);
    }

    /**
     * Writes the campaigns to the campaign table for the unit, unless final success (V) was
     * already sent. Throwables are logged and not rethrown.
     */
    public static void a(a controller, String unitId, List campaigns) {
        try {
            if (campaigns != null && campaigns.size() > 0 && !controller.V) {
                com.mbridge.msdk.foundation.db.e.a(g.a(com.mbridge.msdk.foundation.controller.c.m().c()))
                        .a(campaigns, unitId);
            }
        } catch (Throwable throwable) {
            af.b(StringDecoder.decode(""), throwable.getMessage());
        }
    }

    /**
     * Stores the value only when ap.b accepts the key; exceptions are swallowed.
     */
    public static void a(String key, int value) {
        try {
            if (N != null && ap.b(key)) {
                N.put(key, value);
            }
        } catch (Exception exception) {
            if (MBridgeConstans.DEBUG) {
                af.b(StringDecoder.decode(""), exception.getMessage());
            }
        }
    }

    /**
     * Hands the ad to the adapter once a readiness check passes. In bidding mode the first check
     * is e(false), otherwise m.b(). A d listener is then registered in sPendingCallbacks and
     * passed to the adapter with the reward id, user id, template type and extra. mIsShowing is
     * cleared right after the hand-off. If neither check passes, the show fails with onShowFail.
     */
    private void a(String rewardId, com.mbridge.msdk.foundation.same.report.d.c report) {
        try {
            if (m == null) {
                // r() builds the adapter, but without the template type z; z is passed to the show
                // call itself.
                r();
            }
            if (m != null) {
                af.b(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                if (E ? e(false) : m.b()) {
                    af.c(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    d showListener = new d(this, y);
                    sPendingCallbacks.put(this.s, showListener);
                    m.a(showListener, rewardId, r, this.z, u, report);
                    mIsShowing = false;
                    return;
                }
                boolean ready;
                // Second chance: in bidding mode, each cache entry is loaded into the adapter in
                // turn and tested with m.c(). Entries that fail are removed from the video cache,
                // so later checks skip them. Outside bidding, the check is just m.c().
                check: {
                    if (E) {
                        if (m == null) {
                            r();
                        }
                        List<com.mbridge.msdk.foundation.entity.c> cacheInfos = com.mbridge.msdk.videocommon.a.a.a()
                                .a(this.s);
                        if (cacheInfos != null && cacheInfos.size() > 0) {
                            for (com.mbridge.msdk.foundation.entity.c cacheInfo : cacheInfos) {
                                if (cacheInfo != null) {
                                    m.a(cacheInfo.a());
                                    // The adapter's public field d is set from the cache entry
                                    // together with the campaigns, before the readiness test runs.
                                    m.d = cacheInfo.d();
                                    if (m.c()) {
                                        ready = true;
                                        break check;
                                    }
                                    com.mbridge.msdk.videocommon.a.a.a().c(this.s, cacheInfo.a());
                                }
                            }
                        }
                        ready = false;
                    } else {
                        ready = m.c();
                    }
                }
                if (ready) {
                    af.c(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    d showListener = new d(this, y);
                    sPendingCallbacks.put(this.s, showListener);
                    m.a(showListener, rewardId, r, this.z, u, report);
                    mIsShowing = false;
                    return;
                }
            }
            mIsShowing = false;
            a(StringDecoder.decode(""), report, p,
                    StringDecoder.decode(""));
            if (p != null) {
                try {
                    p.onShowFail(report, t,
                            StringDecoder.decode(""));
                } catch (Exception exception) {
                    if (MBridgeConstans.DEBUG) {
                        af.b(StringDecoder.decode(""), exception.getMessage());
                    }
                }
            }
            // After a failed show in plain reward mode, a(false, e) starts a new non-cache-only
            // load. This happens only when config s(4) allows it and the dispatcher is in neither
            // state 1 nor 3.
            if (!D && !E) {
                com.mbridge.msdk.videocommon.d.c config = this.n;
                if (config != null && config.s(4) && q != null && c.a(q) != 1 && c.a(q) != 3) {
                    a(false, com.mbridge.msdk.foundation.same.report.d.d.a().a(0, 94, this.s, true, 1));
                }
            }
        } catch (Exception exception) {
            // Every failure path clears mIsShowing so a later show is not refused as a concurrent
            // one.
            mIsShowing = false;
            if (MBridgeConstans.DEBUG) {
                af.b(StringDecoder.decode(""), exception.getLocalizedMessage());
            }
            a(StringDecoder.decode(""), report, p,
                    StringDecoder.decode(""));
            if (p != null) {
                try {
                    p.onShowFail(report, t, StringDecoder.decode(""));
                } catch (Exception showFailure) {
                    if (MBridgeConstans.DEBUG) {
                        af.b(StringDecoder.decode(""), exception.getMessage());
                    }
                }
            }
            if (!D && !E) {
                com.mbridge.msdk.videocommon.d.c config = this.n;
                if (config != null && config.s(4) && q != null && c.a(q) != 1 && c.a(q) != 3) {
                    a(false, com.mbridge.msdk.foundation.same.report.d.d.a().a(0, 94, this.s, true, 1));
                }
            }
        }
    }

    /**
     * Unlike the static variant, this tracks the event whatever H holds. The reason is attached
     * only when non-empty, and a null report becomes a new one carrying M.
     */
    private void a(String key, com.mbridge.msdk.foundation.same.report.d.c report, InterVideoOutListener listener,
            String reason) {
        try {
            if (report == null) {
                report = new com.mbridge.msdk.foundation.same.report.d.c();
                report.b(M);
            }
            e params = new e();
            if (!TextUtils.isEmpty(reason)) {
                params.a(StringDecoder.decode(""), reason);
            }
            if (listener != null) {
                params.a(StringDecoder.decode(""), Integer.valueOf(1));
            } else {
                params.a(StringDecoder.decode(""), Integer.valueOf(2));
            }
            report.a(key, params);
            com.mbridge.msdk.reward.c.a.a.a().a(key, report);
        } catch (Exception exception) {
            if (MBridgeConstans.DEBUG) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Keeps the first bid token seen for a request id; empty arguments are ignored and an existing
     * entry is never replaced.
     */
    public static void a(String requestId, String bidToken) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        if (TextUtils.isEmpty(bidToken)) {
            return;
        }
        ConcurrentHashMap<String, String> tokens = O;
        if (tokens != null && !tokens.containsKey(requestId)) {
            O.put(requestId, bidToken);
        }
    }

    /**
     * Takes the next timeout from the queue, or 25 seconds when the queue is null, empty or yields
     * null. Example: with [10, 20], the first load waits 10 s, the next 20 s, then 25 s. Load type
     * 1 is always used here.
     */
    private void a(Queue<Integer> intervals, boolean cacheOnly, String bidToken,
            com.mbridge.msdk.foundation.same.report.d.c report) {
        try {
            Integer next;
            int timeout;
            if (intervals != null && intervals.size() > 0 && (next = intervals.poll()) != null) {
                timeout = next;
            } else {
                timeout = 25;
            }
            try {
                a(1, timeout, cacheOnly, bidToken, report);
            } catch (Exception exception) {
                com.mbridge.msdk.foundation.c.b error = com.mbridge.msdk.foundation.c.a.b(880020,
                        StringDecoder.decode("") + exception.getMessage());
                if (report != null) {
                    report.a(error);
                    report.c(true);
                }
                a(error, report);
                if (MBridgeConstans.DEBUG) {
                    af.b(StringDecoder.decode(""), exception.getMessage());
                }
            }
        } catch (Exception exception) {
            com.mbridge.msdk.foundation.c.b error = com.mbridge.msdk.foundation.c.a.b(880020,
                    StringDecoder.decode("") + exception.getMessage());
            if (report != null) {
                report.a(error);
                report.c(true);
            }
            a(error, report);
            if (MBridgeConstans.DEBUG) {
                af.b(StringDecoder.decode(""), exception.getMessage());
            }
        }
    }

    /**
     * Starts downloading the resources of a non-empty campaign list; get(0) requires at least one
     * element. The flags are reset first so they describe only this download. Success goes to a$2,
     * failures to the inline listener. When the first campaign has a template entry URL, a second
     * template download runs through a$4.
     */
    private void a(CopyOnWriteArrayList<CampaignEx> campaigns, com.mbridge.msdk.reward.adapter.c adapter) {
        CampaignEx campaign = campaigns.get(0);
        boolean hasEntryUrl = !TextUtils.isEmpty(campaign.getCMPTEntryUrl());
        int nscpt = campaign.getNscpt();
        mIsPlayable = false;
        mIsCached = false;
        mIsFallbackUsed = false;
        j = false;
        k = false;
        com.mbridge.msdk.reward.adapter.b.a()
                .a(l, hasEntryUrl, nscpt, E, D ? 287 : 94, v, s, campaign.getRequestId(), campaigns,
                new a$2(this, campaign, hasEntryUrl, adapter, nscpt),
                new com.mbridge.msdk.reward.adapter.b.i() {
            public com.mbridge.msdk.foundation.same.report.d.c report;

            {
                // The listener reuses the report registered under the first campaign's local
                // request id, creating a new one only if that lookup gave null.
                report = (com.mbridge.msdk.foundation.same.report.d.c) com.mbridge.msdk.foundation.same.report.d.d.a().b()
                        .get(campaign.getLocalRequestId());
            }

            @Override
            public final void a(String key, String message, com.mbridge.msdk.foundation.c.b error) {
                // The failure path also writes the secondary cache list aa to the campaign table,
                // unless final success was already sent.
                String unitId = error == null ? "" : error.d().getUnitId();
                a controller = a.this;
                a.a(controller, unitId, a.n(controller));
                if (error != null) {
                    error.a(StringDecoder.decode(""));
                }
                if (report == null) {
                    report = new com.mbridge.msdk.foundation.same.report.d.c();
                }
                report.b(campaigns);
                report.a(error);
                // Without an entry URL, the first failure is forwarded to the dispatcher. With
                // one, it is forwarded only when nscpt is 1. Either way j limits this to one
                // forward per download.
                if (!hasEntryUrl && a.j(a.this) != null) {
                    if (!a.this.j) {
                        a.this.j = true;
                        com.mbridge.msdk.reward.b.a.c.a(a.j(a.this), error, report);
                    }
                } else if (nscpt == 1 && !a.this.j && a.j(a.this) != null) {
                    a.this.j = true;
                    com.mbridge.msdk.reward.b.a.c.a(a.j(a.this), error, report);
                }
            }

            @Override
            public final void a(String requestId, String unitId, String message, String extra) {}
        });
        if (hasEntryUrl) {
            com.mbridge.msdk.reward.adapter.b.a().a(l, campaign, v, s, campaign.getRequestId(),
                    new a$4(this, campaign, campaigns, adapter, hasEntryUrl, nscpt));
        }
    }

    /**
     * Delivers a bidding cache hit. It marks Y, reports load success (message 17) and records the
     * first request id against the bid token. If the adapter already has everything ready, the
     * list becomes M and final success (message 9) follows; otherwise downloads start.
     */
    private void a(CopyOnWriteArrayList<CampaignEx> campaigns, String bidToken,
            com.mbridge.msdk.foundation.same.report.d.c report) {
        if (campaigns != null && campaigns.size() > 0) {
            try {
                e params = new e();
                params.a(StringDecoder.decode(""), Integer.valueOf(1));
                report.a(StringDecoder.decode(""), params);
                report.a(StringDecoder.decode(""), params);
                report.a(campaigns);
            } catch (Exception exception) {
                af.b(StringDecoder.decode(""), exception.getMessage());
            }
            Y = true;
            // q.a(E) only stores the bidding flag in the dispatcher; the static c.a with ids is
            // what posts message 17.
            q.a(E);
            c.a(q, v, this.s, report);
            CampaignEx first = campaigns.get(0);
            a(first.getRequestId(), bidToken);
            com.mbridge.msdk.reward.adapter.c adapter = this.m;
            if (adapter != null && adapter.a(campaigns, !TextUtils.isEmpty(first.getCMPTEntryUrl()), first.getNscpt())) {
                a(campaigns);
                q.b(v, this.s, report);
            } else {
                a(campaigns, this.m);
            }
        }
    }

    /**
     * Handles a repeated cache-only request. If H is already set and failed is true, error 880016
     * is reported with message 18 and the dispatcher state is left as is. If H is clear, a true
     * value only sets H. A false value changes nothing.
     */
    private void a(boolean failed, com.mbridge.msdk.foundation.same.report.d.c report) {
        if (H) {
            if (failed) {
                String message = com.mbridge.msdk.foundation.c.a.a(880016,
                        StringDecoder.decode(""));
                com.mbridge.msdk.foundation.c.b error = com.mbridge.msdk.foundation.c.a.b(880016,
                        StringDecoder.decode(""));
                if (report != null) {
                    report.a(error);
                    report.c(true);
                }
                c.b(q, message, report);
            }
        } else if (failed) {
            H = failed;
        }
    }

    /**
     * Decides what a load does from cache state and frequency limit. Outside bidding, a cache hit
     * under the limit is delivered and then refreshed by a network load when S is set. A hit over
     * the limit returns the campaigns to the cache and either fails with 880019 (cache-only) or
     * loads from the network. A miss loads from the network unless it is cache-only and over the
     * limit. In bidding, cached campaigns with the same bid token end the load at once; otherwise
     * selection runs and a network load follows.
     */
    private void a(boolean cacheOnly, String bidToken, com.mbridge.msdk.foundation.same.report.d.c report) {
        if (q != null) {
            if (!E) {
                // c(String, String) refills Z and M from the cache, tagging each campaign with
                // this report's id.
                Y = c(this.s, report.f());
                if (Y) {
                    if (!s()) {
                        CopyOnWriteArrayList<CampaignEx> campaigns = Z;
                        if (campaigns != null && campaigns.size() > 0) {
                            try {
                                e params = new e();
                                params.a(StringDecoder.decode(""), Integer.valueOf(1));
                                report.a(StringDecoder.decode(""), params);
                                report.a(StringDecoder.decode(""), params);
                                report.a(campaigns);
                            } catch (Exception exception) {
                                if (MBridgeConstans.DEBUG) {
                                    af.b(StringDecoder.decode(""),
                                            exception.getMessage());
                                }
                            }
                            c.a(q, v, this.s, report);
                            CampaignEx first = campaigns.get(0);
                            q.a(E);
                            com.mbridge.msdk.reward.adapter.c adapter = this.m;
                            if (adapter != null
                                    && adapter.a(campaigns, !TextUtils.isEmpty(first.getCMPTEntryUrl()), first.getNscpt())) {
                                a(campaigns);
                                q.b(v, this.s, report);
                            } else {
                                a(campaigns, this.m);
                            }
                            // S is false when the load began in dispatcher state 3; the cache hit
                            // is then delivered without starting a network load.
                            if (S) {
                                com.mbridge.msdk.reward.adapter.c currentAdapter = this.m;
                                if (currentAdapter != null) {
                                    currentAdapter.a(Z);
                                }
                                a(P, cacheOnly, bidToken, report);
                            }
                        }
                    } else {
                        af.a(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        CopyOnWriteArrayList<CampaignEx> campaigns = Z;
                        if (campaigns != null && campaigns.size() > 0) {
                            // Over the frequency limit, every cached campaign is put back into the
                            // video cache for the unit before the adapter gets Z.
                            for (CampaignEx campaign : Z) {
                                com.mbridge.msdk.videocommon.a.a.a().a(campaign, this.s);
                            }
                        }
                        com.mbridge.msdk.reward.adapter.c adapter = this.m;
                        if (adapter != null) {
                            adapter.a(Z);
                        }
                        if (cacheOnly) {
                            if (q != null) {
                                String message = com.mbridge.msdk.foundation.c.a.a(880019, "");
                                report.a(com.mbridge.msdk.foundation.c.a.b(880019, ""));
                                report.c(true);
                                c.a(q, message, report);
                            }
                        } else {
                            Y = false;
                            q.a(E);
                            a(P, cacheOnly, bidToken, report);
                        }
                    }
                } else if (!s()) {
                    Y = false;
                    com.mbridge.msdk.reward.adapter.c adapter = this.m;
                    if (adapter != null) {
                        adapter.a(Z);
                    }
                    q.a(E);
                    a(P, cacheOnly, bidToken, report);
                } else if (cacheOnly) {
                    if (q != null) {
                        String message = com.mbridge.msdk.foundation.c.a.a(880019, "");
                        report.a(com.mbridge.msdk.foundation.c.a.b(880019, ""));
                        report.c(true);
                        c.a(q, message, report);
                    }
                } else {
                    Y = false;
                    com.mbridge.msdk.reward.adapter.c adapter = this.m;
                    if (adapter != null) {
                        adapter.a(Z);
                    }
                    q.a(E);
                    a(P, cacheOnly, bidToken, report);
                }
            } else {
                // Bidding mode: cached campaigns for the unit are fetched with E and an empty last
                // argument.
                List cached = com.mbridge.msdk.videocommon.a.a.a().a(this.s, 1, E, "");
                CopyOnWriteArrayList selected = null;
                if (cached != null && cached.size() > 0) {
                    if (!s()) {
                        CopyOnWriteArrayList<CampaignEx> matched = new CopyOnWriteArrayList<>();
                        // With an empty bid token nothing matches, and the selector or grouping
                        // path below is used.
                        if (cached.size() > 0 && !TextUtils.isEmpty(bidToken)) {
                            for (CampaignEx campaign : (List<CampaignEx>) cached) {
                                if (campaign != null && bidToken.equals(campaign.getBidToken())) {
                                    matched.add(campaign);
                                }
                            }
                        }
                        if (matched.size() > 0) {
                            a(matched, bidToken, report);
                            return;
                        }
                        try {
                            com.mbridge.msdk.reward.a.a selector = new com.mbridge.msdk.reward.a.a(this.s, D);
                            com.mbridge.msdk.foundation.b.c status = new com.mbridge.msdk.foundation.b.c();
                            // selector.a(bidToken) picks the path. If true, the selector builds
                            // the result, using a freshly configured adapter when none exists. If
                            // false, a(bidToken, cached) groups the campaigns locally.
                            if (selector.a(bidToken)) {
                                if (this.m == null) {
                                    (this.m = new com.mbridge.msdk.reward.adapter.c(l, v, this.s)).b(D);
                                    this.m.c(E);
                                    if (D) {
                                        this.m.a(A, B, C);
                                    }
                                    this.m.a(this.z);
                                    this.m.a(n);
                                }
                                status = selector.a(bidToken, report, null, new com.mbridge.msdk.foundation.c.b(880038), 1,
                                        this.m);
                                // Only status c.d with a non-empty list counts as a selector
                                // result.
                                if (status != null && status.g() == com.mbridge.msdk.foundation.b.c.d && status.a() != null
                                        && status.a().size() > 0 && this.m != null) {
                                    List loaded = status.a();
                                    ArrayList<CampaignEx> stale = new ArrayList<>();
                                    // Only the first cached campaign with a non-empty request id
                                    // is compared, because the outer loop breaks after it. That
                                    // campaign goes to stale when no loaded campaign shares its
                                    // request id. Example: cached [c(r1), c(r2)] and loaded
                                    // [x(r3)] give stale [c(r1)].
                                    for (CampaignEx campaign : (List<CampaignEx>) cached) {
                                        if (campaign != null) {
                                            String requestId = campaign.getRequestId();
                                            if (TextUtils.isEmpty(requestId)) {
                                                continue;
                                            }
                                            for (int index = 0; index < loaded.size(); index++) {
                                                CampaignEx loadedCampaign = (CampaignEx) loaded.get(index);
                                                if (loadedCampaign != null) {
                                                    if (requestId.equals(loadedCampaign.getRequestId())) {
                                                        break;
                                                    }
                                                    if (index == loaded.size() - 1) {
                                                        stale.add(campaign);
                                                    }
                                                }
                                            }
                                            if (loaded.size() == 0) {
                                                stale.add(campaign);
                                            }
                                            break;
                                        }
                                    }
                                    // The adapter receives the stale list first, then the selected
                                    // campaigns with false and true, before they are delivered.
                                    this.m.a(stale);
                                    this.m.a(status.a(), false, true);
                                    selected = new CopyOnWriteArrayList<>(status.a());
                                }
                            } else {
                                // The grouped result is saved under the bid token in the database
                                // before it is delivered.
                                selected = a(bidToken, cached);
                                if (selected.size() > 0) {
                                    com.mbridge.msdk.foundation.db.b.a(com.mbridge.msdk.foundation.controller.c.m().c())
                                            .a(bidToken, selected);
                                }
                                // Status c.c with a fixed message marks the grouping path when the
                                // outcome is reported on the next line.
                                status.d(StringDecoder.decode(""));
                                status.a(com.mbridge.msdk.foundation.b.c.c);
                            }
                            selector.a(report, bidToken, status, null, null, 1);
                            if (selected != null && selected.size() > 0) {
                                a(selected, bidToken, report);
                                // Only the grouping path passes the selection to the adapter here;
                                // the selector path already did so with m.a(status.a(), false,
                                // true).
                                if (this.m != null && !selector.a(bidToken)) {
                                    this.m.a(selected);
                                }
                            }
                        } catch (Exception exception) {
                            if (MBridgeConstans.DEBUG) {
                                af.b(StringDecoder.decode(""),
                                        exception.getMessage());
                            }
                        }
                        // After the selector or grouping attempt, a network load always follows
                        // and Y is cleared, so a later failure sets X.
                        Y = false;
                        q.a(E);
                        a(P, cacheOnly, bidToken, report);
                    } else {
                        // Over the frequency limit in bidding mode, the video cache gets the unit
                        // and token, and no network load starts; only a cache-only request reports
                        // 880019.
                        com.mbridge.msdk.videocommon.a.a.a().a(this.s, bidToken);
                        if (cacheOnly && q != null) {
                            String message = com.mbridge.msdk.foundation.c.a.a(880019, "");
                            com.mbridge.msdk.foundation.c.b error = com.mbridge.msdk.foundation.c.a.b(880019, "");
                            if (report != null) {
                                report.a(error);
                                report.c(true);
                            }
                            c.a(q, message, report);
                        }
                    }
                } else if (!s()) {
                    // No cached campaigns: same selector or grouping logic, with a guarded stale
                    // scan, then a network load.
                    try {
                        com.mbridge.msdk.reward.a.a selector = new com.mbridge.msdk.reward.a.a(this.s, D);
                        com.mbridge.msdk.foundation.b.c status = new com.mbridge.msdk.foundation.b.c();
                        if (selector.a(bidToken)) {
                            if (this.m == null) {
                                (this.m = new com.mbridge.msdk.reward.adapter.c(l, v, this.s)).b(D);
                                this.m.c(E);
                                if (D) {
                                    this.m.a(A, B, C);
                                }
                                this.m.a(this.z);
                                this.m.a(n);
                            }
                            status = selector.a(bidToken, report, null, new com.mbridge.msdk.foundation.c.b(880038), 1,
                                    this.m);
                            if (status != null && status.g() == com.mbridge.msdk.foundation.b.c.d && status.a() != null
                                    && status.a().size() > 0 && this.m != null) {
                                List loaded = status.a();
                                if (cached != null) {
                                    ArrayList<CampaignEx> stale = new ArrayList<>();
                                    for (CampaignEx campaign : (List<CampaignEx>) cached) {
                                        if (campaign != null) {
                                            String requestId = campaign.getRequestId();
                                            if (TextUtils.isEmpty(requestId)) {
                                                continue;
                                            }
                                            for (int index = 0; index < loaded.size(); index++) {
                                                CampaignEx loadedCampaign = (CampaignEx) loaded.get(index);
                                                if (loadedCampaign != null) {
                                                    if (requestId.equals(loadedCampaign.getRequestId())) {
                                                        break;
                                                    }
                                                    if (index == loaded.size() - 1) {
                                                        stale.add(campaign);
                                                    }
                                                }
                                            }
                                            if (loaded.size() == 0) {
                                                stale.add(campaign);
                                            }
                                            break;
                                        }
                                    }
                                    this.m.a(stale);
                                }
                                this.m.a(status.a(), false, true);
                                selected = new CopyOnWriteArrayList<>(status.a());
                            }
                        } else {
                            selected = a(bidToken, cached);
                            if (selected.size() > 0) {
                                com.mbridge.msdk.foundation.db.b.a(com.mbridge.msdk.foundation.controller.c.m().c())
                                        .a(bidToken, selected);
                            }
                            status.d(StringDecoder.decode(""));
                            status.a(com.mbridge.msdk.foundation.b.c.c);
                        }
                        selector.a(report, bidToken, status, null, null, 1);
                        if (selected != null && selected.size() > 0) {
                            a(selected, bidToken, report);
                            if (this.m != null && !selector.a(bidToken)) {
                                this.m.a(selected);
                            }
                        }
                    } catch (Exception exception) {
                        if (MBridgeConstans.DEBUG) {
                            af.b(StringDecoder.decode(""),
                                    exception.getMessage());
                        }
                    }
                    Y = false;
                    q.a(E);
                    a(P, cacheOnly, bidToken, report);
                } else {
                    com.mbridge.msdk.videocommon.a.a.a().a(this.s, bidToken);
                    if (cacheOnly && q != null) {
                        String message = com.mbridge.msdk.foundation.c.a.a(880019, "");
                        com.mbridge.msdk.foundation.c.b error = com.mbridge.msdk.foundation.c.a.b(880019, "");
                        if (report != null) {
                            report.a(error);
                            report.c(true);
                        }
                        c.a(q, message, report);
                    }
                }
            }
        }
    }

    /**
     * Static setters such as this one write one flag and return the written value.
     */
    public static boolean a(a controller, boolean value) {
        controller.K = value;
        return value;
    }

    /**
     * Loads the campaigns of each cache entry whose token matches into the adapter, stopping at
     * the first one for which m.b() reports ready. A null list gives false. The token must be
     * non-null, which e(boolean) ensures by calling this only with a non-empty token.
     */
    private boolean a(List<com.mbridge.msdk.foundation.entity.c> cacheInfos, String token) {
        boolean ready = false;
        if (cacheInfos == null) {
            return false;
        }
        for (com.mbridge.msdk.foundation.entity.c cacheInfo : cacheInfos) {
            if (cacheInfo == null || !token.equals(cacheInfo.b())) {
                continue;
            }
            m.a(cacheInfo.a());
            m.d = cacheInfo.d();
            if (m.b()) {
                ready = true;
                break;
            }
        }
        return ready;
    }

    /**
     * Builds or reuses the report for a load. A cache-only load first drops the reports of the
     * request ids stored for the unit, then every report whose s() is true. The report key is the
     * request id taken from the bid token, or the MD5 of ak.d() when there is no token. A missing
     * report is created, registered and marked with d(true). An exception after the key lookup
     * still returns the report built so far.
     */
    private com.mbridge.msdk.foundation.same.report.d.c b(boolean cacheOnly, String bidToken, e params) {
        com.mbridge.msdk.foundation.same.report.d.c report = new com.mbridge.msdk.foundation.same.report.d.c();
        Throwable failure;
        prepare: {
            if (cacheOnly) {
                try {
                    com.mbridge.msdk.foundation.db.e campaignDao = com.mbridge.msdk.foundation.db.e.a(g.a(l));
                    if (campaignDao != null) {
                        List<String> requestIds = campaignDao.e(this.s);
                        if (requestIds != null && requestIds.size() > 0) {
                            for (String requestId : requestIds) {
                                com.mbridge.msdk.foundation.same.report.d.d.a().b(requestId);
                            }
                        }
                    }
                    Map cache = com.mbridge.msdk.foundation.same.report.d.d.a().b();
                    if (cache != null && cache.size() > 0) {
                        Iterator iterator = cache.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            if (entry != null && ((com.mbridge.msdk.foundation.same.report.d.c) entry.getValue()).s()) {
                                iterator.remove();
                            }
                        }
                    }
                } catch (Exception exception) {
                    try {
                        if (MBridgeConstans.DEBUG) {
                            exception.printStackTrace();
                        }
                    } catch (Exception logFailure) {
                        // A logging failure skips the report setup and goes straight to the final
                        // debug log, returning the blank report.
                        failure = logFailure;
                        break prepare;
                    }
                }
            }
            try {
                String md5;
                if (TextUtils.isEmpty(bidToken)) {
                    md5 = SameMD5.getMD5(ak.d());
                } else {
                    md5 = a(bidToken);
                }
                report = com.mbridge.msdk.foundation.same.report.d.d.a().a(md5, "");
                if (report == null) {
                    report = new com.mbridge.msdk.foundation.same.report.d.c();
                    com.mbridge.msdk.foundation.same.report.d.d.a().b().put(md5, report);
                    report.d(true);
                }
                report.c(md5);
                report.d(this.s);
                if (params != null) {
                    if (params.a(StringDecoder.decode(""))) {
                        // The value is parsed with Integer.parseInt; a non-numeric string throws
                        // and ends setup through the catch below.
                        report.b(Integer.parseInt((String) params.b(StringDecoder.decode(""))));
                    }
                    if (params.a(StringDecoder.decode(""))) {
                        String source = (String) params.b(StringDecoder.decode(""));
                        report.i(source);
                        // The bid token is stored on the report only when the source value equals
                        // the checked constant.
                        if (source.equals(StringDecoder.decode(""))) {
                            report.e(bidToken);
                        }
                    }
                }
                report.b(cacheOnly ? StringDecoder.decode("") : StringDecoder.decode(""));
                if (cacheOnly) {
                    com.mbridge.msdk.reward.c.a.a.a().a(StringDecoder.decode(""), report);
                }
                return report;
            } catch (Exception exception) {
                failure = exception;
            }
        }
        if (MBridgeConstans.DEBUG) {
            af.b(StringDecoder.decode(""), failure.getMessage());
        }
        return report;
    }

    public static String b(a controller) {
        return controller.s;
    }

    /**
     * Reports error 880035 with message 18 and forces dispatcher state 2; the load entry uses it
     * when bidding mode gets an empty bid token.
     */
    private void b(com.mbridge.msdk.foundation.same.report.d.c report) {
        if (q != null) {
            com.mbridge.msdk.foundation.c.b error = com.mbridge.msdk.foundation.c.a.b(880035, "");
            if (report != null) {
                report.a(error);
                report.c(true);
            }
            c.a(q, StringDecoder.decode(""), report);
        }
    }

    public static boolean b(a controller, boolean value) {
        controller.U = value;
        return value;
    }

    public static boolean c(a controller) {
        return controller.D;
    }

    public static boolean c(a controller, boolean value) {
        controller.V = value;
        return value;
    }

    /**
     * Looks up cached campaigns for the unit, using the bidding flag, after making sure the
     * adapter is bound to that unit. A hit tags each campaign with the local request id, both in
     * the video cache and on the object. It then refills Z, copies Z into M and returns true. A
     * miss clears Z and returns false; M keeps its previous campaigns.
     */
    private boolean c(String unitId, String localRequestId) {
        try {
            com.mbridge.msdk.reward.adapter.c adapter = this.m;
            if (adapter == null || !unitId.equals(adapter.a())) {
                (this.m = new com.mbridge.msdk.reward.adapter.c(l, v, unitId)).b(D);
                this.m.c(E);
            }
            this.m.a(z);
            this.m.a(n);
        } catch (Exception exception) {
            if (MBridgeConstans.DEBUG) {
                af.b(StringDecoder.decode(""), exception.getMessage());
            }
        }
        List<CampaignEx> campaigns = com.mbridge.msdk.videocommon.a.a.a().a(unitId, 1, E);
        aa = com.mbridge.msdk.videocommon.a.a.a().b(unitId, 1, E);
        if (campaigns != null && campaigns.size() > 0) {
            com.mbridge.msdk.videocommon.a.a.a().a(unitId, campaigns, localRequestId);
            CopyOnWriteArrayList<CampaignEx> cached = Z;
            if (cached == null) {
                Z = new CopyOnWriteArrayList<>();
            } else {
                cached.clear();
            }
            for (CampaignEx campaign : campaigns) {
                campaign.setLocalRequestId(localRequestId);
                Z.add(campaign);
            }
            a(Z);
            return true;
        }
        CopyOnWriteArrayList<CampaignEx> cached = Z;
        if (cached != null) {
            cached.clear();
        }
        return false;
    }

    public static com.mbridge.msdk.reward.adapter.c d(a controller) {
        return controller.m;
    }

    /**
     * Sends a tracking event with the given type and result, tagged with the unit and with 287 or
     * 94 by interstitial mode.
     */
    private void d(String type, String result) {
        try {
            com.mbridge.msdk.foundation.same.report.d.c report = new com.mbridge.msdk.foundation.same.report.d.c();
            report.d(this.s);
            report.b(D ? 287 : 94);
            e params = new e();
            params.a(StringDecoder.decode(""), type);
            params.a(StringDecoder.decode(""), result);
            report.a(StringDecoder.decode(""), params);
            com.mbridge.msdk.reward.c.a.a.a()
                    .a(StringDecoder.decode(""), report);
        } catch (Exception exception) {
            if (MBridgeConstans.DEBUG) {
                exception.printStackTrace();
            }
        }
    }

    public static boolean d(a controller, boolean value) {
        controller.W = value;
        return value;
    }

    public static boolean e(a controller) {
        return controller.E;
    }

    public static boolean e(a controller, boolean value) {
        controller.X = value;
        return value;
    }

    /**
     * Readiness check for bidding mode. First the cache entries whose token matches the stored
     * token for the unit are tried with m.b(). If none is ready, every entry is loaded in turn and
     * tested with m.d(track), returning true at the first success. No cache entries gives false.
     */
    private boolean e(boolean track) {
        if (track) {
            d(StringDecoder.decode(""), "");
        }
        boolean ready = false;
        if (m == null) {
            r();
        }
        List<com.mbridge.msdk.foundation.entity.c> cacheInfos = com.mbridge.msdk.videocommon.a.a.a().a(this.s);
        if (cacheInfos != null && cacheInfos.size() > 0) {
            String token = com.mbridge.msdk.foundation.same.a.b.b(this.s);
            if (!TextUtils.isEmpty(token)) {
                ready = a(cacheInfos, token);
            }
            if (track) {
                d(StringDecoder.decode("") + ready, "");
            }
            if (!ready) {
                for (com.mbridge.msdk.foundation.entity.c cacheInfo : cacheInfos) {
                    if (cacheInfo != null) {
                        m.a(cacheInfo.a());
                        m.d = cacheInfo.d();
                        if (m.d(track)) {
                            return true;
                        }
                    }
                }
                return ready;
            }
        } else if (track) {
            d(StringDecoder.decode("") + "false",
                    StringDecoder.decode(""));
        }
        return ready;
    }

    public static InterVideoOutListener f(a controller) {
        return controller.p;
    }

    public static MBridgeIds g(a controller) {
        return controller.t;
    }

    public static String h(a controller) {
        return controller.w;
    }

    public static com.mbridge.msdk.videocommon.d.c i(a controller) {
        return controller.n;
    }

    /**
     * Writes a record with the current time, the unit and the campaign id to the exclude table.
     * Nothing is written when the unit is empty, the campaign is null or there is no context.
     */
    public static void insertExcludeId(String unitId, CampaignEx campaign) {
        if (!TextUtils.isEmpty(unitId) && campaign != null && com.mbridge.msdk.foundation.controller.c.m().c() != null) {
            i excludeDao = i.a(g.a(com.mbridge.msdk.foundation.controller.c.m().c()));
            f record = new f();
            record.a(System.currentTimeMillis());
            record.b(unitId);
            record.a(campaign.getId());
            excludeDao.a(record);
        }
    }

    public static c j(a controller) {
        return controller.q;
    }

    public static Handler k(a controller) {
        return controller.y;
    }

    public static boolean l(a controller) {
        return controller.I;
    }

    public static int m(a controller) {
        return controller.z;
    }

    public static List n(a controller) {
        return controller.aa;
    }

    public static CopyOnWriteArrayList o(a controller) {
        return controller.Z;
    }

    /**
     * Runs the campaign table's a(s) for this unit; the load entry calls it after q() and before
     * any cache lookup.
     */
    private void p() {
        com.mbridge.msdk.foundation.db.e.a(g.a(l)).a(s);
    }

    public static boolean p(a controller) {
        return controller.U;
    }

    /**
     * For each stored campaign of the unit, passes a key to TemplateResourceCache.b. With an entry
     * URL, the key is built from the unit, request id and URL, plus a second key when the reward
     * template mode has a value. Otherwise the call uses the ad type and campaign.
     */
    private void q() {
        try {
            List<CampaignEx> campaigns = com.mbridge.msdk.foundation.db.e.a(g.a(l)).b(s);
            if (campaigns != null && campaigns.size() > 0) {
                for (CampaignEx campaign : campaigns) {
                    if (!TextUtils.isEmpty(campaign.getCMPTEntryUrl())) {
                        com.mbridge.msdk.videocommon.TemplateResourceCache.b(s + StringDecoder.decode("")
                                + campaign.getRequestId() + StringDecoder.decode("")
                                + campaign.getCMPTEntryUrl());
                        if (campaign.getRewardTemplateMode() != null
                                && !TextUtils.isEmpty(campaign.getRewardTemplateMode().e())) {
                            com.mbridge.msdk.videocommon.TemplateResourceCache.b(s + StringDecoder.decode("")
                                    + campaign.getId() + StringDecoder.decode("") + campaign.getRequestId()
                                    + StringDecoder.decode("") + campaign.getRewardTemplateMode().e());
                        }
                        continue;
                    }
                    com.mbridge.msdk.videocommon.TemplateResourceCache.b(campaign.getAdType(), campaign);
                }
            }
        } catch (Exception exception) {
            if (MBridgeConstans.DEBUG) {
                af.b(StringDecoder.decode(""), exception.getMessage());
            }
        }
    }

    public static boolean q(a controller) {
        return controller.V;
    }

    public static List r(a controller) {
        return controller.M;
    }

    /**
     * Builds the adapter for the current unit with the interstitial and bidding flags, the config
     * and, in interstitial mode, A, B and C. The template type is not set here.
     */
    private void r() {
        (m = new com.mbridge.msdk.reward.adapter.c(l, v, s)).b(D);
        m.c(E);
        if (D) {
            m.a(A, B, C);
        }
        m.a(n);
    }

    /**
     * Returns true when the frequency table says the unit reached the limit from config n.d(). R
     * and n are created lazily first. Any throwable, including a null config, is logged and gives
     * false.
     */
    private boolean s() {
        boolean limited = false;
        try {
            if (R == null) {
                R = g.a(com.mbridge.msdk.foundation.controller.c.m().c());
            }
            h frequencyDao = h.a(R);
            if (n == null) {
                n = com.mbridge.msdk.videocommon.d.b.a().a(com.mbridge.msdk.foundation.controller.c.m().k(), s, D);
            }
            int limit = n.d();
            if (frequencyDao != null && frequencyDao.a(s, limit)) {
                limited = true;
            }
        } catch (Throwable throwable) {
            af.b(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        return limited;
    }

    public static boolean s(a controller) {
        return controller.W;
    }

    public static boolean t(a controller) {
        return controller.Y;
    }

    public static boolean u(a controller) {
        return controller.X;
    }

    public static g v(a controller) {
        return controller.R;
    }

    public static String w(a controller) {
        return controller.v;
    }

    /**
     * Looks up the report whose id is stored in the message bundle. A null message, a missing
     * bundle or a failed lookup gives a new empty report, so the result is never null.
     */
    public final com.mbridge.msdk.foundation.same.report.d.c a(Message message) {
        com.mbridge.msdk.foundation.same.report.d.c report = null;
        if (message != null) {
            try {
                BaseBundle data = message.getData();
                if (data != null) {
                    report = com.mbridge.msdk.foundation.same.report.d.d.a()
                            .a(data.getString(StringDecoder.decode("")), "");
                }
            } catch (Exception exception) {
                if (MBridgeConstans.DEBUG) {
                    exception.printStackTrace();
                }
            }
        }
        return report == null ? new com.mbridge.msdk.foundation.same.report.d.c() : report;
    }

    /**
     * Builds a report from the first campaign's local request id and NLRid. The fallback comes
     * back when the list is empty, the first element is null or the NLRid is empty. Example: local
     * id "L1" with NLRid "" gives the fallback; NLRid "N1" gives a new report registered under
     * "L1" unless the map already holds that key.
     */
    public final com.mbridge.msdk.foundation.same.report.d.c a(List<CampaignEx> campaigns,
            com.mbridge.msdk.foundation.same.report.d.c fallback) {
        com.mbridge.msdk.foundation.same.report.d.c report = new com.mbridge.msdk.foundation.same.report.d.c();
        String rid = "";
        try {
            String localRid;
            if (campaigns != null && campaigns.size() > 0) {
                String nlRid;
                if (campaigns.get(0) != null) {
                    rid = campaigns.get(0).getLocalRequestId();
                    nlRid = campaigns.get(0).getNLRid();
                } else {
                    nlRid = "";
                }
                report.c(rid);
                report.b(campaigns);
                localRid = rid;
                rid = nlRid;
            } else {
                localRid = "";
            }
            if (TextUtils.isEmpty(rid)) {
                return fallback;
            }
            e params = new e();
            params.a(StringDecoder.decode(""), Integer.valueOf(1));
            params.a(StringDecoder.decode(""), Integer.valueOf(1));
            params.a(StringDecoder.decode(""), Integer.valueOf(2));
            report.a(StringDecoder.decode(""), params);
            report.a(StringDecoder.decode(""), params);
            report.b(D ? 287 : 94);
            report.i(StringDecoder.decode(""));
            report.b(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(localRid)
                    && !com.mbridge.msdk.foundation.same.report.d.d.a().b().containsKey(localRid)) {
                com.mbridge.msdk.foundation.same.report.d.d.a().b().put(localRid, report);
            }
        } catch (Exception exception) {
            if (MBridgeConstans.DEBUG) {
                exception.printStackTrace();
            }
        }
        return report;
    }

    /**
     * Key from the adapter for the current K flag; without an adapter it is "". c() and b() use it
     * to address entries of O.
     */
    public final String a() {
        com.mbridge.msdk.reward.adapter.c adapter = this.m;
        if (adapter != null) {
            return adapter.a(K);
        }
        return "";
    }

    public final void a(int templateType) {
        this.z = templateType;
    }

    /**
     * Stores the interstitial mode and countdown. A negative countdown becomes 5 for type K and 80
     * for type J; other types leave C unchanged. The JSON saved for the unit holds the raw
     * countdown value. Example: type K with -1 sets C to 5 while the JSON keeps -1.
     */
    public final void a(int mode, int countdownType, int countdownValue) {
        A = mode;
        B = countdownType;
        if (countdownType == com.mbridge.msdk.foundation.same.CommonConstants.K) {
            C = countdownValue < 0 ? 5 : countdownValue;
        }
        if (countdownType == com.mbridge.msdk.foundation.same.CommonConstants.J) {
            C = countdownValue < 0 ? 80 : countdownValue;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), 1);
            json.put(StringDecoder.decode(""),
                    mode == com.mbridge.msdk.foundation.same.CommonConstants.H ? 0 : 1);
            json.put(StringDecoder.decode(""),
                    countdownType == com.mbridge.msdk.foundation.same.CommonConstants.J ? 0 : 1);
            json.put(StringDecoder.decode(""), countdownValue);
            com.mbridge.msdk.c.h.a().f(s, json.toString());
        } catch (Exception exception) {
            af.b(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
    }

    /**
     * A new dispatcher replaces the old one, so its state starts at 0 and the listener is held
     * only through a weak reference.
     */
    public final void a(InterVideoOutListener listener) {
        this.p = listener;
        q = new c(listener, y, s);
    }

    /**
     * Show entry. The report is built before anything else so every failure can be tracked. The
     * check-and-set of mIsShowing happens under L, and a second caller gets onShowFail. The show
     * also fails when the context is missing, when interstitial mode meets a false ak.l(context)
     * with the ah switch on, or when the frequency limit is reached.
     */
    public final void a(String rewardId, String userId, String extra, e params) {
        com.mbridge.msdk.foundation.same.report.d.c report = a(params);
        try {
            this.w = rewardId;
            this.r = userId;
            this.u = extra;
            synchronized (L) {
                if (mIsShowing) {
                    a(StringDecoder.decode(""), report, p,
                            StringDecoder.decode(""));
                    if (p != null) {
                        try {
                            p.onShowFail(report, t,
                                    StringDecoder.decode(""));
                        } catch (Exception exception) {
                            if (MBridgeConstans.DEBUG) {
                                af.b(StringDecoder.decode(""),
                                        exception.getMessage());
                            }
                        }
                    }
                    return;
                }
                mIsShowing = true;
            }
            Context context = this.l;
            if (context == null) {
                a(StringDecoder.decode(""), report, p,
                        StringDecoder.decode(""));
                if (p != null) {
                    try {
                        p.onShowFail(report, t, StringDecoder.decode(""));
                    } catch (Exception exception) {
                        if (MBridgeConstans.DEBUG) {
                            af.b(StringDecoder.decode(""),
                                    exception.getMessage());
                        }
                    }
                }
                if (!D && !E) {
                    com.mbridge.msdk.videocommon.d.c config = this.n;
                    if (config != null && config.s(4) && q != null && c.a(q) != 1 && c.a(q) != 3) {
                        a(false, com.mbridge.msdk.foundation.same.report.d.d.a().a(0, 94, this.s, true, 1));
                    }
                }
                // Each early return clears mIsShowing again, because it was set under the lock
                // above.
                mIsShowing = false;
                return;
            }
            if (D && !ak.l(context) && ah.a().a(StringDecoder.decode(""), true)) {
                a(StringDecoder.decode(""), report, p,
                        StringDecoder.decode(""));
                if (p != null) {
                    try {
                        p.onShowFail(report, t, StringDecoder.decode(""));
                    } catch (Exception exception) {
                        if (MBridgeConstans.DEBUG) {
                            af.b(StringDecoder.decode(""),
                                    exception.getMessage());
                        }
                    }
                }
                if (!D && !E) {
                    com.mbridge.msdk.videocommon.d.c config = this.n;
                    if (config != null && config.s(4) && q != null && c.a(q) != 1 && c.a(q) != 3) {
                        a(false, com.mbridge.msdk.foundation.same.report.d.d.a().a(0, 94, this.s, true, 1));
                    }
                }
                mIsShowing = false;
                return;
            }
            if (s()) {
                a(StringDecoder.decode(""), report, p,
                        StringDecoder.decode(""));
                if (p != null) {
                    try {
                        p.onShowFail(report, t, StringDecoder.decode(""));
                    } catch (Exception exception) {
                        if (MBridgeConstans.DEBUG) {
                            af.b(StringDecoder.decode(""),
                                    exception.getMessage());
                        }
                    }
                }
                if (!D && !E) {
                    com.mbridge.msdk.videocommon.d.c config = this.n;
                    if (config != null && config.s(4) && q != null && c.a(q) != 1 && c.a(q) != 3) {
                        a(false, com.mbridge.msdk.foundation.same.report.d.d.a().a(0, 94, this.s, true, 1));
                    }
                }
                mIsShowing = false;
                return;
            }
            if (TextUtils.isEmpty(this.r)) {
                // An empty user id is replaced by a generated one before the show.
                this.r = com.mbridge.msdk.foundation.tools.f.c();
            }
            try {
                String today = new SimpleDateFormat(StringDecoder.decode("")).format(new Date());
                String stored = (String) an.a(this.l, StringDecoder.decode(""),
                        StringDecoder.decode(""));
                // The stored date is overwritten with today's only when both are non-empty and
                // differ; an empty stored value is left as it is.
                if (!TextUtils.isEmpty(stored) && !TextUtils.isEmpty(today) && !stored.equals(today)) {
                    an.b(this.l, StringDecoder.decode(""), today);
                }
            } catch (Exception exception) {
                if (MBridgeConstans.DEBUG) {
                    af.b(StringDecoder.decode(""), exception.getMessage());
                }
            }
            a(rewardId, report);
        } catch (Exception exception) {
            mIsShowing = false;
            if (MBridgeConstans.DEBUG) {
                af.b(StringDecoder.decode(""), exception.getLocalizedMessage());
            }
            a(StringDecoder.decode(""), report, p,
                    StringDecoder.decode(""));
            if (p != null) {
                try {
                    p.onShowFail(report, t, StringDecoder.decode(""));
                } catch (Exception showFailure) {
                    if (MBridgeConstans.DEBUG) {
                        af.b(StringDecoder.decode(""), exception.getMessage());
                    }
                }
            }
            if (!D && !E) {
                com.mbridge.msdk.videocommon.d.c config = this.n;
                if (config != null && config.s(4) && q != null && c.a(q) != 1 && c.a(q) != 3) {
                    a(false, com.mbridge.msdk.foundation.same.report.d.d.a().a(0, 94, this.s, true, 1));
                }
            }
        }
    }

    /**
     * Saves each non-empty text, trimmed, under a preference key made of a fixed prefix and the
     * unit id; empty values leave their key unchanged.
     */
    public final void a(String firstText, String secondText, String thirdText, String fourthText) {
        if (!TextUtils.isEmpty(firstText)) {
            an.b(l, StringDecoder.decode("") + this.s, firstText.trim());
        }
        if (!TextUtils.isEmpty(secondText)) {
            an.b(l, StringDecoder.decode("") + this.s, secondText.trim());
        }
        if (!TextUtils.isEmpty(fourthText)) {
            an.b(l, StringDecoder.decode("") + this.s, fourthText.trim());
        }
        if (!TextUtils.isEmpty(thirdText)) {
            an.b(l, StringDecoder.decode("") + this.s, thirdText.trim());
        }
    }

    /**
     * Null or empty lists are ignored, so M keeps the last non-empty result.
     */
    public final void a(List<CampaignEx> campaigns) {
        if (campaigns != null && campaigns.size() > 0) {
            M = campaigns;
        }
    }

    /**
     * Call before loading: the flag changes the template type now and the adapter, config and
     * report type later.
     */
    public final void a(boolean interstitial) {
        D = interstitial;
        if (interstitial) {
            this.z = com.mbridge.msdk.foundation.same.CommonConstants.X;
        } else {
            this.z = com.mbridge.msdk.foundation.same.CommonConstants.W;
        }
    }

    public final void a(boolean cacheOnly, e params) {
        a(cacheOnly, "", params);
    }

    /**
     * Load entry. The dispatcher is created without a listener if none was set. In state 1, with a
     * load already running, it only handles a repeated cache-only request through a(boolean,
     * report) and returns. Otherwise the state becomes 1, except that state 3 is kept and S
     * cleared. Per-load flags are reset, the pending 1001001 message is dropped and the config is
     * fetched. Finally a 1001002 message is posted for the config timeout and the load decision
     * runs.
     */
    public final void a(boolean cacheOnly, String bidToken, e params) {
        com.mbridge.msdk.foundation.same.report.d.c report = b(cacheOnly, bidToken, params);
        if (q == null) {
            q = new c(null, y, this.s);
        }
        if (q != null && c.a(q) == 1) {
            // The argument is a report, so this is the overload that handles a repeated cache-only
            // request, not the public load.
            a(cacheOnly, report);
            return;
        }
        if (q != null && c.a(q) == 3) {
            S = false;
        } else {
            S = true;
            if (q != null) {
                c.a(q, 1);
            }
        }
        H = cacheOnly;
        // Resetting these flags before any callback fires makes each load deliver its success and
        // failure messages afresh.
        y.removeMessages(1001001);
        V = false;
        U = false;
        W = false;
        X = false;
        q();
        p();
        com.mbridge.msdk.reward.adapter.b.a();
        try {
            if (TextUtils.isEmpty(bidToken)) {
                if (D) {
                    com.mbridge.msdk.d.b.getInstance().addInterstitialList(v, this.s);
                } else {
                    com.mbridge.msdk.d.b.getInstance().addRewardList(v, this.s);
                }
            }
            // Bidding mode needs a bid token; without one the load fails with 880035.
            if (E && TextUtils.isEmpty(bidToken)) {
                b(report);
                return;
            }
            if (com.mbridge.msdk.system.a.map == null) {
                a(report);
                return;
            }
            // A missing config triggers a config request with empty callbacks and is then read
            // again with the interstitial flag.
            if ((n = com.mbridge.msdk.videocommon.d.b.a().a(com.mbridge.msdk.foundation.controller.c.m().k(), this.s))
                    == null) {
                Q = com.mbridge.msdk.foundation.controller.c.m().k();
                com.mbridge.msdk.videocommon.d.b.a()
                        .a(Q, com.mbridge.msdk.foundation.controller.c.m().b(), this.s,
                        new com.mbridge.msdk.videocommon.c.c() {
                    @Override
                    public final void a(String message) {}

                    @Override
                    public final void b(String message) {}
                });
                n = com.mbridge.msdk.videocommon.d.b.a().a(com.mbridge.msdk.foundation.controller.c.m().k(), this.s, D);
            }
            if (!TextUtils.isEmpty(v)) {
                n.b(v);
            }
            // n.F() is in seconds; for example 30 gives a 1001002 message 30000 ms later, carrying
            // the report id.
            int timeoutMs = n.F() * 1000;
            if (y != null) {
                Message message = Message.obtain();
                message.what = 1001002;
                if (report != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode(""), report.f());
                    message.setData(bundle);
                }
                y.sendMessageDelayed(message, timeoutMs);
            }
            P = n.B();
            try {
                a(cacheOnly, bidToken, report);
            } catch (Exception exception) {
                if (q != null) {
                    com.mbridge.msdk.foundation.c.b error = com.mbridge.msdk.foundation.c.a.b(880020,
                            StringDecoder.decode(""));
                    if (report != null) {
                        report.a(error);
                        report.c(true);
                    }
                    q.a(error, report);
                }
                if (MBridgeConstans.DEBUG) {
                    af.b(StringDecoder.decode(""), exception.getMessage());
                }
            }
        } catch (Exception exception) {
            if (q != null) {
                com.mbridge.msdk.foundation.c.b error = com.mbridge.msdk.foundation.c.a.b(880001, "");
                if (report != null) {
                    report.a(error);
                    report.c(true);
                }
                q.a(error, report);
            }
            if (MBridgeConstans.DEBUG) {
                af.b(StringDecoder.decode(""), exception.getMessage());
            }
        }
    }

    /**
     * Only after a show (K set), removes the token stored under this adapter's key.
     */
    public final void b() {
        if (K) {
            ConcurrentHashMap<String, String> tokens = O;
            if (tokens != null && tokens.containsKey(a())) {
                O.remove(a());
            }
        }
    }

    /**
     * Binds context, unit and placement, and builds the MBridgeIds; it must run before load or
     * show, since most methods key on s. A background task for the unit is started, and throwables
     * are logged.
     */
    public final void b(String placementId, String unitId) {
        try {
            l = com.mbridge.msdk.foundation.controller.c.m().c();
            this.s = unitId;
            v = TextUtils.isEmpty(placementId) ? "" : placementId;
            t = new MBridgeIds(v, this.s);
            o = com.mbridge.msdk.videocommon.d.b.a().b();
            com.mbridge.msdk.foundation.same.f.a.b().execute(new com.mbridge.msdk.reward.b.c(l, this.s));
            if (R == null) {
                R = g.a(com.mbridge.msdk.foundation.controller.c.m().c());
            }
        } catch (Throwable throwable) {
            af.b(StringDecoder.decode(""), throwable.getMessage(), throwable);
        }
    }

    public final void b(boolean bidding) {
        E = bidding;
    }

    /**
     * Before a show (K clear), the bid token of the ids is cleared. After one, it is set to the
     * token stored in O under a(), or "" when absent or empty.
     */
    public final void c() {
        try {
            String empty = "";
            MBridgeIds ids = this.t;
            if (ids != null) {
                if (!K) {
                    ids.setBidToken("");
                    return;
                }
                String key = a();
                if (!TextUtils.isEmpty(key)) {
                    ConcurrentHashMap<String, String> tokens = O;
                    String token = tokens != null && tokens.containsKey(key) && !TextUtils.isEmpty(O.get(key))
                            ? O.get(key) : empty;
                    this.t.setBidToken(token);
                }
            }
        } catch (Exception exception) {
            if (MBridgeConstans.DEBUG) {
                exception.printStackTrace();
            }
        }
    }

    public final void c(boolean value) {
        I = value;
    }

    public final String d() {
        com.mbridge.msdk.reward.adapter.c adapter = this.m;
        if (adapter != null) {
            return adapter.f();
        }
        return "";
    }

    /**
     * Reports whether an ad can be shown. Over the frequency limit the answer is false, with an
     * event when tracking. Bidding mode uses e(track), other modes the adapter's b(). Any
     * throwable gives false.
     */
    public final boolean d(boolean track) {
        boolean ready = false;
        try {
            if (!s()) {
                if (E) {
                    try {
                        ready = e(track);
                    } catch (Exception exception) {
                        if (MBridgeConstans.DEBUG) {
                            af.b(StringDecoder.decode(""),
                                    exception.getMessage());
                        }
                    }
                } else {
                    if (this.m == null) {
                        r();
                    }
                    com.mbridge.msdk.reward.adapter.c adapter = this.m;
                    if (adapter != null) {
                        ready = adapter.b();
                    }
                }
            } else if (track) {
                d(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            if (MBridgeConstans.DEBUG) {
                af.b(StringDecoder.decode(""), throwable.getMessage());
            }
        }
        return ready;
    }

    public final CopyOnWriteArrayList<CampaignEx> e() {
        return Z;
    }

    public final List<CampaignEx> f() {
        return aa;
    }

    public final com.mbridge.msdk.reward.adapter.c g() {
        return m;
    }

    public final boolean h() {
        return H;
    }

    public final String i() {
        return s;
    }

    public final String j() {
        return v;
    }

    public final c k() {
        return q;
    }

    public final InterVideoOutListener l() {
        return p;
    }

    public final boolean m() {
        return E;
    }

    public final MBridgeIds n() {
        return t;
    }

    public final boolean o() {
        return D;
    }

    /**
     * Adapter callback for one network load. Each callback first cancels its timeout task and
     * removes it from the handler, so a late timeout cannot report a failure.
     */
    public final class b implements com.mbridge.msdk.reward.adapter.a {
        private LoadTimeoutTask d;
        private com.mbridge.msdk.reward.adapter.c b;
        private boolean mCacheOnly;

        public b(com.mbridge.msdk.reward.adapter.c adapter, boolean cacheOnly) {
            b = adapter;
            this.mCacheOnly = cacheOnly;
        }

        public final void a(LoadTimeoutTask timeoutTask) {
            d = timeoutTask;
        }

        @Override
        public final void a(String message, com.mbridge.msdk.foundation.same.report.d.c report) {
            LoadTimeoutTask timeoutTask = d;
            if (timeoutTask != null) {
                timeoutTask.cancel();
                a.k(a.this).removeCallbacks(d);
            }
            if (a.j(a.this) != null) {
                c.b(a.j(a.this), a.w(a.this), a.b(a.this), report);
            }
        }

        @Override
        public final void a(List<CampaignEx> campaigns, com.mbridge.msdk.foundation.c.b error,
                com.mbridge.msdk.foundation.same.report.d.c report) {
            LoadTimeoutTask timeoutTask = d;
            if (timeoutTask != null) {
                timeoutTask.cancel();
                a.k(a.this).removeCallbacks(d);
            }
            com.mbridge.msdk.reward.adapter.c adapter = b;
            if (adapter != null) {
                // On failure the callback detaches itself from the adapter and drops it, then
                // stores the campaigns and hands the error to the dispatcher.
                adapter.a((com.mbridge.msdk.reward.adapter.a) null);
                b = null;
            }
            a.this.a(campaigns);
            if (a.j(a.this) != null) {
                a.j(a.this).a(error, report);
            }
        }

        @Override
        public final void a(List<CampaignEx> campaigns, com.mbridge.msdk.foundation.same.report.d.c report) {
            LoadTimeoutTask timeoutTask = d;
            if (timeoutTask != null) {
                timeoutTask.cancel();
                a.k(a.this).removeCallbacks(d);
            }
            a.this.a(campaigns);
            if (a.j(a.this) != null) {
                // Full success: the campaigns become M and the dispatcher posts message 9.
                a.j(a.this).a(a.w(a.this), a.b(a.this), report);
            }
        }
    }

    /**
     * Timeout for one network load. The constructor tells the adapter that no timeout has
     * happened. If run() is not cancelled, it tells the adapter the timeout happened and reports
     * error 880023 as a load failure through the controller, which also sets X. cancel() only sets
     * a flag; the callback removes the task from the handler.
     */
    public final class LoadTimeoutTask implements Runnable {
        private int mTimeoutSeconds;
        private final com.mbridge.msdk.reward.adapter.c mAdapter;
        private final int mLoadType;
        private final boolean mCacheOnly;
        private boolean mCancelled;
        private String mTag;
        private com.mbridge.msdk.foundation.same.report.d.c mReport;

        public LoadTimeoutTask(com.mbridge.msdk.reward.adapter.c adapter, int loadType, boolean cacheOnly, String tag,
                com.mbridge.msdk.foundation.same.report.d.c report) {
            mAdapter = adapter;
            mLoadType = loadType;
            mCacheOnly = cacheOnly;
            mCancelled = false;
            if (adapter != null) {
                adapter.e(false);
            }
            mTag = tag;
            mReport = report;
        }

        public final void cancel() {
            mCancelled = true;
        }

        public final void setTimeoutSeconds(int timeoutSeconds) {
            mTimeoutSeconds = timeoutSeconds;
        }

        @Override
        public final void run() {
            if (mCancelled) {
                return;
            }
            com.mbridge.msdk.reward.adapter.c adapter = mAdapter;
            if (adapter != null) {
                adapter.e(true);
            }
            String tag = StringDecoder.decode("");
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            CommonUtils.append(builder, mLoadType, "");
            af.b(tag, builder.append(mCacheOnly).toString());
            a.a(a.this,
                    com.mbridge.msdk.foundation.c.a.b(880023,
                    StringDecoder.decode("")), mReport);
        }
    }

    /**
     * Result dispatcher. State c is 0 at creation, 1 while loading, 3 after an early success and 2
     * when finished. Once in state 2, the failure and success methods that check it send nothing
     * more. The listener is weakly referenced, and every notification is posted to handler d.
     */
    public final class c {
        private boolean f;
        private WeakReference<InterVideoOutListener> b;
        private volatile AtomicInteger c;
        private Handler d;
        private String e;

        private c(InterVideoOutListener listener, Handler handler, String unitId) {
            b = new WeakReference<>(listener);
            c = new AtomicInteger(0);
            d = handler;
            e = unitId;
        }

        public static int a(c dispatcher) {
            return dispatcher.c.get();
        }

        public static void a(c dispatcher, int state) {
            dispatcher.c.set(state);
        }

        /**
         * Download-failure path. When not finished, it sets X, and sets W only when the message
         * contains the checked marker. Only with both set and no final success does it finish
         * (state 2), post message 16 when a listener exists, mark the report and track.
         */
        public static void a(c dispatcher, com.mbridge.msdk.foundation.c.b error,
                com.mbridge.msdk.foundation.same.report.d.c report) {
            Reference listenerRef = dispatcher.b;
            InterVideoOutListener listener;
            if (listenerRef != null) {
                listener = (InterVideoOutListener) listenerRef.get();
            } else {
                listener = null;
            }
            if (dispatcher.c.get() != 2 && dispatcher.d != null) {
                a.e(dispatcher.owner(), true);
                String message;
                if (error != null) {
                    message = error.b();
                } else {
                    message = "";
                }
                if (message.contains(StringDecoder.decode(""))) {
                    a.d(dispatcher.owner(), true);
                }
                if (a.u(dispatcher.owner()) && a.s(dispatcher.owner()) && !a.q(dispatcher.owner())) {
                    dispatcher.c.set(2);
                    if (listener != null) {
                        Message msg = Message.obtain();
                        msg.obj = message;
                        msg.what = 16;
                        if (report != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString(StringDecoder.decode(""), report.f());
                            msg.setData(bundle);
                        }
                        dispatcher.d.sendMessage(msg);
                    }
                    if (report == null) {
                        report = new com.mbridge.msdk.foundation.same.report.d.c();
                    }
                    report.a(true);
                    a.a(dispatcher.owner(), StringDecoder.decode(""), report, listener);
                }
            }
        }

        /**
         * Forces state 2 first, so any later failure or success call that checks the state stops.
         */
        public static void a(c dispatcher, String message, com.mbridge.msdk.foundation.same.report.d.c report) {
            dispatcher.c.set(2);
            dispatcher.a(message, report);
        }

        /**
         * Load success: posts message 17 with the boolean true once per load (guarded by U),
         * whatever the state, and only when a listener exists. When the ah switch is on, final
         * success follows at once.
         */
        public static void a(c dispatcher, String placementId, String unitId,
                com.mbridge.msdk.foundation.same.report.d.c report) {
            Reference listenerRef = dispatcher.b;
            InterVideoOutListener listener;
            if (listenerRef != null) {
                listener = (InterVideoOutListener) listenerRef.get();
            } else {
                listener = null;
            }
            if (dispatcher.d != null && !a.p(dispatcher.owner())) {
                a.b(dispatcher.owner(), true);
                a.a(dispatcher.owner(), StringDecoder.decode(""), report, listener);
                if (listener != null) {
                    Message message = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putString(MBridgeConstans.PLACEMENT_ID, placementId);
                    bundle.putString(StringDecoder.decode(""), unitId);
                    bundle.putBoolean(StringDecoder.decode(""), true);
                    if (report != null) {
                        bundle.putString(StringDecoder.decode(""), report.f());
                    }
                    message.setData(bundle);
                    message.obj = unitId;
                    message.what = 17;
                    dispatcher.d.sendMessage(message);
                    if (ah.a().a(StringDecoder.decode(""), false)) {
                        dispatcher.b(placementId, unitId, report);
                    }
                }
            }
        }

        /**
         * Tracks and posts message 18 with the text; the message goes out even without a listener,
         * as long as a handler exists.
         */
        private void a(String message, com.mbridge.msdk.foundation.same.report.d.c report) {
            Reference listenerRef = b;
            InterVideoOutListener listener = listenerRef != null ? (InterVideoOutListener) listenerRef.get() : null;
            a.a(a.this, StringDecoder.decode(""), report, listener);
            if (d != null) {
                Message msg = Message.obtain();
                msg.obj = message;
                msg.what = 18;
                if (report != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode(""), report.f());
                    msg.setData(bundle);
                }
                d.sendMessage(msg);
            }
        }

        public static void b(c dispatcher, String message, com.mbridge.msdk.foundation.same.report.d.c report) {
            dispatcher.a(message, report);
        }

        /**
         * Like the static success above, but only in state 1 or 3, with the boolean false, and the
         * ah switch chains to a(...), which finishes the load.
         */
        public static void b(c dispatcher, String placementId, String unitId,
                com.mbridge.msdk.foundation.same.report.d.c report) {
            Reference listenerRef = dispatcher.b;
            InterVideoOutListener listener;
            if (listenerRef != null) {
                listener = (InterVideoOutListener) listenerRef.get();
            } else {
                listener = null;
            }
            if ((dispatcher.c.get() == 1 || dispatcher.c.get() == 3) && dispatcher.d != null
                    && !a.p(dispatcher.owner())) {
                a.b(dispatcher.owner(), true);
                a.a(dispatcher.owner(), StringDecoder.decode(""), report, listener);
                if (listener != null) {
                    Message message = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putString(MBridgeConstans.PLACEMENT_ID, placementId);
                    bundle.putString(StringDecoder.decode(""), unitId);
                    bundle.putBoolean(StringDecoder.decode(""), false);
                    if (report != null) {
                        bundle.putString(StringDecoder.decode(""), report.f());
                    }
                    message.setData(bundle);
                    message.obj = unitId;
                    message.what = 17;
                    dispatcher.d.sendMessage(message);
                    if (ah.a().a(StringDecoder.decode(""), false)) {
                        dispatcher.a(placementId, unitId, report);
                    }
                }
            }
        }

        /**
         * Load failure. The error is copied into the report only when both are non-null. In
         * bidding mode, when the first campaign has no NLRid and the adapter holds no campaigns,
         * the adapter may take over the failure and return true. The callback stays registered for
         * that case. Otherwise the callback is detached, the timeout message dropped, W set, and X
         * set when there was no cache hit or the message matches. With both set and no final
         * success, the load finishes and message 16 is posted.
         */
        public final void a(com.mbridge.msdk.foundation.c.b error, com.mbridge.msdk.foundation.same.report.d.c report) {
            String message;
            if (error != null && report != null) {
                message = error.b();
                report.a(error);
            } else {
                message = "";
            }
            com.mbridge.msdk.reward.adapter.c adapter = a.d(a.this);
            InterVideoOutListener listener = null;
            if (adapter != null) {
                a.d(a.this).a(a.this.mAdapterCallback);
                CopyOnWriteArrayList<CampaignEx> campaigns = a.d(a.this).e();
                CampaignEx campaign;
                // The campaign checked is the first of M, or the first of the adapter's list when
                // M is empty.
                if (a.r(a.this) != null && a.r(a.this).size() != 0) {
                    campaign = (CampaignEx) a.r(a.this).get(0);
                } else {
                    campaign = null;
                }
                if (campaign == null) {
                    if (campaigns != null && campaigns.size() != 0) {
                        campaign = campaigns.get(0);
                    } else {
                        campaign = null;
                    }
                }
                if (a.e(a.this) && (campaign == null || TextUtils.isEmpty(campaign.getNLRid()))
                        && (campaigns == null || campaigns.size() == 0)
                        && a.d(a.this).a(campaign, true, error, 2, report)) {
                    return;
                }
                a.d(a.this).a((com.mbridge.msdk.reward.adapter.a) null);
            }
            Handler handler = d;
            if (handler != null) {
                handler.removeMessages(1001002);
            }
            Reference listenerRef = b;
            if (listenerRef != null) {
                listener = (InterVideoOutListener) listenerRef.get();
            }
            if (c.get() != 2 && d != null) {
                a.d(a.this, true);
                if (!a.t(a.this) || message.contains(StringDecoder.decode(""))) {
                    a.e(a.this, true);
                }
                // If final success was already sent, the load just finishes without a failure
                // message.
                if (a.q(a.this)) {
                    c.set(2);
                }
                if (a.s(a.this) && a.u(a.this) && !a.q(a.this)) {
                    c.set(2);
                    a.a(a.this, StringDecoder.decode(""), report, listener);
                    if (listener != null) {
                        Message msg = Message.obtain();
                        msg.obj = message;
                        msg.what = 16;
                        if (report != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString(StringDecoder.decode(""), report.f());
                            msg.setData(bundle);
                        }
                        d.sendMessage(msg);
                    }
                }
            }
        }

        /**
         * Final success. It drops the timeout message and, when not finished, moves to state 2.
         * Unless success was already sent (V), it sets V, attaches M to the report, tracks and
         * posts message 9 with the ids.
         */
        public final void a(String placementId, String unitId, com.mbridge.msdk.foundation.same.report.d.c report) {
            Handler handler = d;
            if (handler != null) {
                handler.removeMessages(1001002);
            }
            InterVideoOutListener listener = null;
            Reference listenerRef = b;
            if (listenerRef != null) {
                listener = (InterVideoOutListener) listenerRef.get();
            }
            if (c.get() != 2 && d != null) {
                c.set(2);
                if (!a.q(a.this)) {
                    a.c(a.this, true);
                    if (report == null) {
                        report = new com.mbridge.msdk.foundation.same.report.d.c();
                    }
                    report.b(a.r(a.this));
                    a.a(a.this, StringDecoder.decode(""), report, listener);
                    if (listener != null) {
                        Message message = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putString(MBridgeConstans.PLACEMENT_ID, placementId);
                        bundle.putString(StringDecoder.decode(""), unitId);
                        bundle.putString(StringDecoder.decode(""), report.f());
                        message.setData(bundle);
                        message.obj = unitId;
                        message.what = 9;
                        d.sendMessage(message);
                    }
                }
            }
        }

        public final void a(boolean flag) {
            f = flag;
        }

        /**
         * Early success while the load may continue. It drops the timeout message and moves state
         * 1 to 3. Unless V is set, it sets V, marks the report, attaches M, tracks and posts
         * message 9. If a failure was already seen (W), the load then finishes in state 2.
         */
        public final void b(String placementId, String unitId, com.mbridge.msdk.foundation.same.report.d.c report) {
            Handler handler = d;
            if (handler != null) {
                handler.removeMessages(1001002);
            }
            InterVideoOutListener listener = null;
            Reference listenerRef = b;
            if (listenerRef != null) {
                listener = (InterVideoOutListener) listenerRef.get();
            }
            if (c.get() != 2 && d != null) {
                if (c.get() == 1) {
                    c.set(3);
                }
                if (!a.q(a.this)) {
                    a.c(a.this, true);
                    if (report == null) {
                        report = new com.mbridge.msdk.foundation.same.report.d.c();
                    }
                    report.a(true);
                    report.b(a.r(a.this));
                    a.a(a.this, StringDecoder.decode(""), report, listener);
                    if (listener != null) {
                        Message message = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putString(MBridgeConstans.PLACEMENT_ID, placementId);
                        bundle.putString(StringDecoder.decode(""), unitId);
                        bundle.putSerializable(StringDecoder.decode(""),
                                report.f());
                        message.setData(bundle);
                        message.obj = unitId;
                        message.what = 9;
                        d.sendMessage(message);
                    }
                    if (a.s(a.this)) {
                        c.set(2);
                    }
                }
            }
        }

        private a owner() {
            return a.this;
        }
    }

    /**
     * Show listener handed to the adapter. f holds the last lifecycle status (2 shown, 4 failed, 5
     * completed, 6 end card, 7 closed). mOwner is cleared on close, so callbacks that check it do
     * nothing afterwards.
     */
    public final class d extends com.mbridge.msdk.video.bt.module.b.b {
        private int f = 0;
        private a mOwner;
        private Handler e;

        private d(a owner, Handler handler) {
            this.mOwner = owner;
            e = handler;
        }

        public static a a(d listener) {
            return listener.mOwner;
        }

        /**
         * Schedules one reload per distinct status in plain reward mode when config s(status)
         * allows it and no load is in progress. The delay is n.A() seconds, or 3000 ms for status
         * 4; for example A() = 5 gives 5000 ms. With a handler, message 1001001 is posted and
         * replaces any pending one. Without one, a main-looper task starts a non-cache-only load.
         */
        @Override
        public final void a(int status, String key, String message) {
            f = status;
            a owner = this.mOwner;
            if (owner != null && !a.e(owner) && !a.c(this.mOwner) && a.i(this.mOwner) != null
                    && a.i(this.mOwner).s(f) && a.j(this.mOwner) != null && c.a(a.j(this.mOwner)) != 1
                    && c.a(a.j(this.mOwner)) != 3) {
                if (a.a(a.this).contains(f)) {
                    return;
                }
                a.a(a.this).add(Integer.valueOf(f));
                int delay = a.i(this.mOwner).A() * 1000;
                if (f == 4) {
                    delay = 3000;
                }
                Handler handler = e;
                if (handler != null) {
                    handler.removeMessages(1001001);
                    e.sendEmptyMessageDelayed(1001001, delay);
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (d.a(d.this) != null) {
                                e params = com.mbridge.msdk.foundation.same.report.d.d.a()
                                        .a(0, a.c(a.this) ? 287 : 94, a.b(a.this), true, 1);
                                d.a(d.this).a(false, params);
                            }
                        }
                    }, delay);
                }
            }
        }

        /**
         * Ad shown: clears mIsShowing, reports the show to the selector, sets K and clears the
         * adapter's c. It then runs the a$5 task and, in bidding mode, refreshes the ids' bid
         * token. Last it tracks, sets sDefaultTag and calls onAdShow.
         */
        @Override
        public final void a(com.mbridge.msdk.foundation.same.report.d.c report) {
            a.this.mIsShowing = false;
            try {
                com.mbridge.msdk.reward.a.a selector = new com.mbridge.msdk.reward.a.a(a.b(a.this), a.c(a.this));
                a owner = this.mOwner;
                String bidExtra = owner != null && a.d(owner) != null ? a.d(this.mOwner).c : "";
                selector.a(report.f(), bidExtra, 3, a.sSessionTag);
            } catch (Exception exception) {
                if (MBridgeConstans.DEBUG) {
                    af.b(StringDecoder.decode(""), exception.getMessage());
                }
            }
            try {
                a owner = this.mOwner;
                if (owner != null) {
                    a.a(owner, true);
                    if (a.d(this.mOwner) != null) {
                        a.d(this.mOwner).c = "";
                    }
                    a$5 task = new a$5(this.mOwner);
                    com.mbridge.msdk.foundation.same.f.a.b().execute(task);
                    if (a.e(a.this)) {
                        a.this.c();
                    }
                    a.a(a.this, StringDecoder.decode(""), report, a.f(a.this), "");
                    sDefaultTag = true;
                    if (a.f(this.mOwner) != null) {
                        a.f(this.mOwner).onAdShow(a.g(a.this));
                        f = 2;
                    }
                }
            } catch (Throwable throwable) {
                if (MBridgeConstans.DEBUG) {
                    af.b(StringDecoder.decode(""), throwable.getMessage());
                }
            }
        }

        @Override
        public final void a(com.mbridge.msdk.foundation.same.report.d.c report, String reason) {
            try {
                a controller = a.this;
                controller.mIsShowing = false;
                if (mOwner != null) {
                    // c() runs while K is still set, so the ids receive the stored token before K
                    // is cleared.
                    if (a.e(controller)) {
                        a.this.c();
                    }
                    a.a(mOwner, false);
                    a.a(a.this, StringDecoder.decode(""), report, a.f(mOwner), reason);
                    mIsShowing = true;
                    if (a.f(mOwner) != null) {
                        try {
                            a.f(mOwner).onShowFail(report, a.g(a.this), reason);
                        } catch (Exception exception) {
                            if (MBridgeConstans.DEBUG) {
                                af.b(StringDecoder.decode(""),
                                        exception.getMessage());
                            }
                        }
                        f = 4;
                    }
                }
            } catch (Exception exception) {
                f = 0;
                if (MBridgeConstans.DEBUG) {
                    af.b(StringDecoder.decode(""), exception.getMessage());
                }
            }
        }

        /**
         * Ad closed. A null reward is built from the reward id w, and in bidding mode the token is
         * copied to the ids, removed from O and recorded with the unit. Then onAdClose gets the
         * reward name and amount, K and J are cleared so future failures can schedule reloads, and
         * mOwner is dropped. The report is sent whether or not an owner was present.
         */
        @Override
        public final void a(com.mbridge.msdk.foundation.same.report.d.c report, boolean completed,
                com.mbridge.msdk.videocommon.b.c reward) {
            try {
                a owner = this.mOwner;
                if (owner != null && a.f(owner) != null) {
                    if (reward == null) {
                        reward = com.mbridge.msdk.videocommon.b.c.b(a.h(this.mOwner));
                    }
                    if (a.e(a.this)) {
                        a.this.c();
                        a.this.b();
                        com.mbridge.msdk.foundation.same.a.b.d(a.b(a.this), a.this.a());
                    }
                    RewardInfo info = new RewardInfo(completed, reward.a(), String.valueOf(reward.b()));
                    a.f(this.mOwner).onAdClose(a.g(a.this), info);
                    f = 7;
                    a.a(this.mOwner, false);
                    a.a(a.this).clear();
                    this.mOwner = null;
                }
                com.mbridge.msdk.foundation.same.report.d.d.a()
                        .a(StringDecoder.decode(""), report, null);
            } catch (Exception exception) {
                if (MBridgeConstans.DEBUG) {
                    af.b(StringDecoder.decode(""), exception.getMessage());
                }
            }
        }

        @Override
        public final void a(String key, String unitId) {
            try {
                a owner = this.mOwner;
                if (owner != null && a.f(owner) != null) {
                    try {
                        a.f(this.mOwner).onVideoComplete(a.g(a.this));
                    } catch (Exception exception) {
                        if (MBridgeConstans.DEBUG) {
                            af.b(StringDecoder.decode(""),
                                    exception.getMessage());
                        }
                    }
                    f = 5;
                }
            } catch (Exception exception) {
                if (MBridgeConstans.DEBUG) {
                    af.b(StringDecoder.decode(""), exception.getMessage());
                }
            }
        }

        /**
         * Forwards the completion flag and status to onAdCloseWithIVReward; listener exceptions
         * are caught.
         */
        @Override
        public final void a(boolean completed, int status) {
            try {
                a owner = this.mOwner;
                if (owner != null && a.f(owner) != null) {
                    try {
                        RewardInfo info = new RewardInfo(completed, status);
                        a.f(this.mOwner).onAdCloseWithIVReward(a.g(a.this), info);
                    } catch (Exception exception) {
                        if (MBridgeConstans.DEBUG) {
                            af.b(StringDecoder.decode(""),
                                    exception.getMessage());
                        }
                    }
                }
            } catch (Exception exception) {
                if (MBridgeConstans.DEBUG) {
                    af.b(StringDecoder.decode(""), exception.getMessage());
                }
            }
        }

        /**
         * Click: in bidding mode the token is copied to the ids first, then K is cleared and
         * onVideoAdClicked is called with the click flag.
         */
        @Override
        public final void a(boolean clickFlag, String key, String unitId) {
            try {
                a owner = this.mOwner;
                if (owner != null && a.f(owner) != null) {
                    if (a.e(a.this)) {
                        a.this.c();
                    }
                    a.a(this.mOwner, false);
                    try {
                        a.f(this.mOwner).onVideoAdClicked(clickFlag, a.g(a.this));
                    } catch (Exception exception) {
                        if (MBridgeConstans.DEBUG) {
                            af.b(StringDecoder.decode(""),
                                    exception.getMessage());
                        }
                    }
                }
            } catch (Exception exception) {
                if (MBridgeConstans.DEBUG) {
                    af.b(StringDecoder.decode(""), exception.getMessage());
                }
            }
        }

        /**
         * End-card shown: calls onEndcardShow, records value 2 under the unit-based key and sets
         * status 6.
         */
        @Override
        public final void b(String key, String unitId) {
            try {
                a owner = this.mOwner;
                if (owner != null && a.f(owner) != null) {
                    try {
                        a.f(this.mOwner).onEndcardShow(a.g(a.this));
                        com.mbridge.msdk.foundation.d.b.a()
                                .a(unitId + StringDecoder.decode("") + "2", 2);
                    } catch (Exception exception) {
                        if (MBridgeConstans.DEBUG) {
                            af.b(StringDecoder.decode(""),
                                    exception.getMessage());
                        }
                    }
                    f = 6;
                }
            } catch (Exception exception) {
                if (MBridgeConstans.DEBUG) {
                    af.b(StringDecoder.decode(""), exception.getMessage());
                }
            }
        }
    }
}

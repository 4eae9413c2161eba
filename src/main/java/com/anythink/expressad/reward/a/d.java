/*
 * Loads, validates, tracks and shows rewarded video campaigns for one unit id. A load starts at
 * a(e): the response's campaign list goes through d(e), which keeps only campaigns whose resources
 * and checks pass; the survivors become ab and ai, and b(first) starts their downloads. The
 * main-looper Handler af then drives the outcome through message codes: 3 arms a timeout, 5
 * re-checks readiness when it fires, 6 reports success and 4 reports failure. Flags t and u record
 * that success or failure has been reported, so one load does not report again. a(Activity, ...)
 * later starts ATRewardVideoActivity with the unit, user and display options as Intent extras.
 */
package com.anythink.expressad.reward.a;

import app.log.TextBuilders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import strings.StringDecoder;

import com.anythink.core.common.cache2.p;
import com.anythink.expressad.foundation.g.a.f;
import com.anythink.expressad.foundation.constants.a_2;
import com.anythink.expressad.foundation.util.s;
import com.anythink.expressad.foundation.util.v;
import com.anythink.expressad.foundation.util.y;
import com.anythink.expressad.out.k;
import com.anythink.expressad.reward.player.ATRewardVideoActivity;
import com.anythink.expressad.video.bt.module.listener.h;
import com.anythink.expressad.videocommon.cache.i;
import com.anythink.expressad.videocommon.cache.l;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements interface a. The listener stored in H through a(b) is told of success through its
 * a(), of failure through a(c), and of the timer being armed through b().
 */
public final class d implements a {
    private static final int M = 8;
    private static final int N = 9;
    private static final int O = 16;
    private static final int P = 17;
    /**
     * Millisecond values; the timeout that is actually used comes from a_2.cu, which a(setting)
     * sets.
     */
    private static final int Q = 5000;
    private static final int R = 30000;
    public static final int f_3 = 1;
    public static final int g = 2;
    public static final int h = 3;
    public static final int i_3 = 4;
    public static final int j = 5;
    public static final int k = 6;
    public static final int l_3 = 7;
    private static final String v_2 = StringDecoder.decode("");
    /**
     * Default failure text. d(e) stores it in ah when a campaign fails the final validity check,
     * and the load paths store it when ah is still empty at failure time.
     */
    public static final String a_4 = StringDecoder.decode("");
    public static final String b_3 = StringDecoder.decode("");
    public static final String d_3 = StringDecoder.decode("");
    public static final String e_3 = StringDecoder.decode("");
    private int A;
    private int B;
    private int C;
    private boolean D;
    private String E;
    private String F;
    /**
     * Show callback. It is stored by a(Activity, ...) and receives a failure text when the unit
     * cannot be shown or launching throws.
     */
    private h G;
    /**
     * Load listener. It is volatile because the load paths read it from other threads as well as
     * from the main-thread handler.
     */
    private volatile b H;
    private Runnable I;
    /**
     * Load setting. Loading is refused while it is null; D() caps the persisted load counter and
     * V() gives the timeout in seconds.
     */
    private com.anythink.expressad.videocommon.e.d J;
    /**
     * Picks which value is passed to the downloader (287 when true, 94 when false). When true it
     * also makes the show Intent carry the width, height and bitrate set by a(int, int, int).
     */
    private boolean U;
    /**
     * Passed both to the readiness check in e.a().b() and to the show Intent.
     */
    private boolean V;
    private int X;
    private int Y;
    private int Z;
    /**
     * Last response given to a load. Its K list is the raw campaign list, and its c() and f()
     * values are copied into shared state after filtering.
     */
    private com.anythink.expressad.foundation.d.e aa;
    /**
     * Filtered campaigns of the current load. Index 0 decides the media type and show type for
     * every readiness check. The load paths assign the same list object here and to ai.
     */
    private CopyOnWriteArrayList<com.anythink.expressad.foundation.d.d> ab;
    private String ae;
    /**
     * First holds the raw response list while d(e) runs, then is replaced by the filtered list.
     * Clearing it on a new load also clears ab, because both refer to the same object.
     */
    private List<com.anythink.expressad.foundation.d.d> ai;
    /**
     * Campaign list used when results are reported and when e(boolean) or f(boolean) is called
     * with true. It is assigned only by c(List).
     */
    private List<com.anythink.expressad.foundation.d.d> aj;
    /**
     * Running count of campaigns loaded for this unit. b(List) persists it through reward.b.a and
     * resets it to 0 when it passes the setting's D().
     */
    private int z;
    private boolean K = false;
    private boolean L = false;
    /**
     * Lock object; s_3 is cleared only while holding it.
     */
    public Object c_3 = new Object();
    private CopyOnWriteArrayList<com.anythink.expressad.foundation.d.d> S = new CopyOnWriteArrayList<>();
    private int T = 2;
    private String W = "";
    private boolean ac = false;
    /**
     * Value of the last response's f(); c(false) returns it.
     */
    public String m_3 = "";
    /**
     * aa() of the first campaign in the ready list. It is filled by a show or, lazily, by c(true).
     */
    public String n = "";
    public String o = "";
    private long ad = 0L;
    /**
     * All load reporting runs on this main-looper handler, so listener calls happen on the UI
     * thread. Callbacks from download threads are funnelled here through posted messages and
     * Runnables.
     */
    private Handler af = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            try {
                switch (message.what) {
                    // Timer start, sent after a non-empty filtered list is stored: tells the
                    // listener through b(), then schedules the readiness check (5) after a_2.cu
                    // milliseconds, for example 30000 when the setting's V() is 30.
                    case 3: {
                        if (d.a(d.this) != null) {
                            d.a(d.this).b();
                        }
                        sendEmptyMessageDelayed(5, a_2.cu);
                        break;
                    }
                    // Failure report. obj holds the failure text and arg1 the error code; several
                    // accessor calls here only read state and their results are dropped.
                    case 4:
                        if (d.a(d.this) != null) {
                            d.d(d.this);
                            d.b(d.this);
                            d.f(d.this);
                            if (d.b(d.this) != null && d.b(d.this).size() > 0) {
                                d.b(d.this).get(0);
                            }
                            try {
                                com.anythink.expressad.foundation.e.b.a(880002, StringDecoder.decode(""));
                                Object payload = message.obj;
                                // A null obj comes from a(String, int) with an empty text, which
                                // uses sendEmptyMessage(4). Removing 5 and 6 stops a pending
                                // timeout or success from reporting after this failure.
                                if (payload == null) {
                                    if (d.g(d.this) != null) {
                                        d.g(d.this).removeMessages(5);
                                    }
                                    removeMessages(6);
                                    if (!d.this.u) {
                                        d.this.u = true;
                                        com.anythink.expressad.foundation.e.c errorInfo = com.anythink.expressad.foundation.e.b.a(880002,
                                                StringDecoder.decode(""));
                                        b listener = d.a(d.this);
                                        d.b(d.this);
                                        listener.a(errorInfo);
                                        return;
                                    }
                                } else {
                                    String errMsg = (String) payload;
                                    int errType = message.arg1;
                                    // An empty but non-null text is reported with code 880002; the
                                    // u check keeps a second failure from reaching the listener.
                                    if (TextUtils.isEmpty(errMsg)) {
                                        if (d.g(d.this) != null) {
                                            d.g(d.this).removeMessages(5);
                                        }
                                        removeMessages(6);
                                        com.anythink.expressad.foundation.e.c emptyInfo = com.anythink.expressad.foundation.e.b.a(880002,
                                                StringDecoder.decode(""));
                                        if (!d.this.u) {
                                            d.this.u = true;
                                            b listener = d.a(d.this);
                                            d.b(d.this);
                                            listener.a(emptyInfo);
                                            return;
                                        }
                                    } else {
                                        if (d.g(d.this) != null) {
                                            d.g(d.this).removeMessages(5);
                                        }
                                        removeMessages(6);
                                        // The error code is chosen from arg1. 880021 stays 880021;
                                        // 880003, 6 or 7 map to 880003 with the text appended;
                                        // anything else maps to 880002 with the text appended.
                                        // a(String, int) never sets arg1, so its messages arrive
                                        // as 0 and map to 880002.
                                        com.anythink.expressad.foundation.e.c errorInfo = errType == 880021
                                                ? com.anythink.expressad.foundation.e.b.a(880021, StringDecoder.decode(""))
                                                : errType != 880003 && errType != 6 && errType != 7
                                                ? com.anythink.expressad.foundation.e.b.a(880002,
                                                        StringDecoder.decode("").concat(String.valueOf(errMsg)))
                                                : com.anythink.expressad.foundation.e.b.a(880003,
                                                        StringDecoder.decode("").concat(String.valueOf(errMsg)));
                                        StringDecoder.decode("");
                                        StringDecoder.decode("");
                                        // u is captured before being set, so the listener is
                                        // called only when no failure was reported earlier in this
                                        // load; later failures still mark u.
                                        boolean reported = d.this.u;
                                        d.this.u = true;
                                        b listener = d.a(d.this);
                                        d.b(d.this);
                                        if (!reported) {
                                            listener.a(errorInfo);
                                        }
                                    }
                                }
                                return;
                            } catch (Exception e) {
                                if (d.g(d.this) != null) {
                                    d.g(d.this).removeMessages(5);
                                }
                                removeMessages(6);
                                d.d(d.this);
                                d.b(d.this);
                                d.f(d.this);
                                com.anythink.expressad.foundation.e.c err = com.anythink.expressad.foundation.e.b.a(880002,
                                        new StringBuilder(StringDecoder.decode("")).append(e.getMessage()).toString());
                                b listener = d.a(d.this);
                                d.b(d.this);
                                listener.a(err);
                                return;
                            }
                        }
                        break;
                    // Timeout expiry. The first campaign of ab decides the media type (a non-empty
                    // at() means video) and the show type, and c(List, boolean, int) decides
                    // whether everything is ready.
                    case 5:
                        if (d.a(d.this) != null) {
                            if (d.b(d.this) != null && d.b(d.this).size() > 0) {
                                com.anythink.expressad.foundation.d.d first = (com.anythink.expressad.foundation.d.d) d.b(d.this).get(0);
                                boolean hasVideo = !TextUtils.isEmpty(first.at());
                                int showType = first.ar();
                                d manager = d.this;
                                // Ready. The aj campaigns are marked in the template cache, and
                                // success (6) is sent. Because t is set here first, the queued 6
                                // marks the cache again but does not call the listener a second
                                // time.
                                if (d.a(manager, d.c(manager), hasVideo, showType)) {
                                    String tag = d.d(d.this);
                                    d.b(d.this);
                                    List list = d.e(d.this);
                                    d.f(d.this);
                                    d.a(tag, list);
                                    sendEmptyMessage(6);
                                    removeMessages(5);
                                    if (!d.this.t) {
                                        d.this.t = true;
                                        TextUtils.isEmpty(d.d(d.this));
                                        b listener = d.a(d.this);
                                        d.c(d.this);
                                        listener.a();
                                    }
                                    return;
                                }
                            }
                            // Not ready, or no campaigns: pending 5 and 6 are cancelled and 880010
                            // is reported once, guarded by u.
                            d.d(d.this);
                            d.b(d.this);
                            d.f(d.this);
                            if (d.g(d.this) != null) {
                                d.g(d.this).removeMessages(5);
                                d.g(d.this).removeMessages(6);
                            }
                            if (!d.this.u) {
                                com.anythink.expressad.foundation.e.c err = com.anythink.expressad.foundation.e.b.a(880010,
                                        StringDecoder.decode(""));
                                d.this.u = true;
                                if (d.b(d.this) != null && d.b(d.this).size() > 0) {
                                    d.b(d.this).get(0);
                                }
                                b listener = d.a(d.this);
                                d.b(d.this);
                                listener.a(err);
                                // After the timeout failure, each campaign in ab is rescanned.
                                // notCached becomes true when its T(), J() or at() resource is
                                // missing from l.a().
                                if (d.c(d.this) != null && d.c(d.this).size() > 0) {
                                    boolean dirty = false;
                                    for (Object item : d.c(d.this)) {
                                        com.anythink.expressad.foundation.d.d c = (com.anythink.expressad.foundation.d.d) item;
                                        try {
                                            boolean notCached = c != null && !TextUtils.isEmpty(c.T()) && !l.a().a(c.T());
                                            if (c != null && !TextUtils.isEmpty(c.J()) && !l.a().b(c.J())) {
                                                notCached = true;
                                            }
                                            if (c != null && !TextUtils.isEmpty(c.at())) {
                                                if (!l.a().b(c.at())) {
                                                    notCached = true;
                                                } else if (!dirty && !notCached
                                                        && com.anythink.expressad.videocommon.a_2.a(d.d(d.this)
                                                        + StringDecoder.decode("") + c.aa()
                                                        + StringDecoder.decode("") + c.at()) == null) {
                                                    dirty = true;
                                                }
                                            }
                                            // A campaign with a cached template URL that lacks a
                                            // fixed marker, no video, and no uncached resource is
                                            // registered with a_2 under its x() value. Exceptions
                                            // for one campaign are ignored, so the scan goes on to
                                            // the next.
                                            if (c != null && c.N() != null && !TextUtils.isEmpty(c.N().e())
                                                    && !c.N().e().contains(StringDecoder.decode(""))
                                                    && l.a().b(c.N().e()) && TextUtils.isEmpty(c.at()) && !notCached) {
                                                com.anythink.expressad.videocommon.a_2.a(c.x(), c);
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                                return;
                            }
                        }
                        break;
                    // Success report. The aj campaigns are marked in the template cache before the
                    // listener check, so marking happens even when success was already reported.
                    // The listener itself is called only while t is false.
                    case 6: {
                        String tag = d.d(d.this);
                        d.b(d.this);
                        List list = d.e(d.this);
                        d.f(d.this);
                        d.a(tag, list);
                        if (d.a(d.this) != null) {
                            removeMessages(6);
                            if (d.g(d.this) != null) {
                                d.g(d.this).removeMessages(5);
                            }
                            if (d.a(d.this) != null && !d.this.t) {
                                d.this.t = true;
                                TextUtils.isEmpty(d.d(d.this));
                                b listener = d.a(d.this);
                                d.c(d.this);
                                listener.a();
                                return;
                            }
                        }
                        break;
                    }
                    // Runs the readiness check c() only for a non-null campaign in obj with a
                    // non-empty unit id; the boolean result is dropped.
                    case 8:
                        if (d.a(d.this) != null && (com.anythink.expressad.foundation.d.d) message.obj != null
                                && !TextUtils.isEmpty(d.d(d.this))) {
                            d.this.c();
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable t) {
                t.getMessage();
            }
        }
    };
    public boolean p = false;
    private long ag = 0L;
    public volatile boolean q = false;
    public volatile boolean r = false;
    public volatile boolean s_3 = false;
    /**
     * Set once success has been reported for the current load. Every load entry and b(campaign)
     * reset it to false.
     */
    public volatile boolean t = false;
    /**
     * Set once failure has been reported for the current load. Most report paths check it before
     * calling the listener.
     */
    public volatile boolean u = false;
    private String ah = "";
    private boolean ak = false;
    /**
     * Application context; it stays null when the constructor's context is null.
     */
    private Context w;
    private String x;
    private String y_2;

    /**
     * The parameters arrive as (context, userId, unitId) but are stored as w, y_2 = user id, x =
     * unit id. Keeping the application context avoids holding an Activity. If the context is null
     * the exception is swallowed, w stays null, and any later load fails at once.
     */
    public d(Context context, String userId, String unitId) {
        try {
            w = context.getApplicationContext();
            this.x = unitId;
            this.y_2 = userId;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors such as this one let the handler and the callback classes d$2, d$4 and d$5
     * read private state.
     */
    public static b a(d manager) {
        return manager.H;
    }

    /**
     * Posts a failure report (code 4) with an explicit error code in arg1. A text containing a
     * fixed marker is put at the front of the queue, so it is handled before an already queued 5
     * or 6.
     */
    private void a(int errorCode, String errorMessage) {
        if (af != null) {
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = StringDecoder.decode("");
            }
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = errorMessage;
            msg.arg1 = errorCode;
            msg.arg2 = 3;
            if (errorMessage.contains(StringDecoder.decode(""))) {
                af.sendMessageAtFrontOfQueue(msg);
                return;
            }
            af.sendMessage(msg);
        }
    }

    /**
     * Packs, in order, campaign, the cache path from i.a().b(key), tag, setting and key into a
     * five-element array and posts it as message 16. Nothing is posted when key is empty, and any
     * exception is dropped.
     */
    private void a(com.anythink.expressad.foundation.d.d campaign, String key, String tag,
            com.anythink.expressad.videocommon.e.d setting) {
        try {
            if (!TextUtils.isEmpty(key)) {
                Object[] data = new Object[5];
                String cachePath = i.a().b(key);
                Message msg = Message.obtain();
                msg.what = 16;
                data[0] = campaign;
                data[1] = cachePath;
                data[2] = tag;
                data[3] = setting;
                data[4] = key;
                msg.obj = data;
                Handler handler = this.af;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * For each non-null campaign, passes its bi() value to v.a with the application context. It
     * does nothing when the context is null or the list is null or empty.
     */
    public static void a(d manager, List list) {
        if (manager.w != null && list != null && list.size() != 0) {
            for (int index = 0; index < list.size(); index++) {
                k campaign = (com.anythink.expressad.foundation.d.d) list.get(index);
                if (campaign != null) {
                    v.a(manager.w, campaign.bi());
                }
            }
        }
    }

    private void a(Runnable runnable) {
        I = runnable;
    }

    private void a(String value) {
        W = value;
    }

    private void a(String errorMessage, int type) {
        if (af != null) {
            if (TextUtils.isEmpty(errorMessage)) {
                af.sendEmptyMessage(4);
                return;
            }
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = errorMessage;
            msg.arg2 = type;
            if (errorMessage.contains(StringDecoder.decode(""))) {
                af.sendMessageAtFrontOfQueue(msg);
                return;
            }
            af.sendMessage(msg);
        }
    }

    /**
     * For each campaign with a template URL N().e(), calls a_2.b with the key
     * tag+sep+bh()+sep+aa()+sep+URL, then a_2.b(x(), c). The handler passes the unit id and aj
     * here when it reports success.
     */
    public static void a(String tag, List list) {
        if (list != null && list.size() > 0) {
            StringDecoder.decode("");
            list.size();
            for (com.anythink.expressad.foundation.d.d c : (List<com.anythink.expressad.foundation.d.d>) list) {
                if (c.N() != null && !TextUtils.isEmpty(c.N().e())) {
                    com.anythink.expressad.videocommon.a_2.b(TextBuilders.of(tag)
                            .append(StringDecoder.decode("")).append(c.bh())
                            .append(StringDecoder.decode("")).append(c.aa())
                            .append(StringDecoder.decode("")).append(c.N().e()).toString());
                    com.anythink.expressad.videocommon.a_2.b(c.x(), c);
                }
            }
        }
    }

    private void a(List<com.anythink.expressad.foundation.d.d> list) {
        if (w != null && list != null && list.size() != 0) {
            for (int index = 0; index < list.size(); index++) {
                k campaign = list.get(index);
                if (campaign != null) {
                    v.a(w, campaign.bi());
                }
            }
        }
    }

    /**
     * Runs the load tail for a list that is already filtered. It reads aa.K, so aa must be set
     * first or a NullPointerException follows. A non-empty list arms the timer, records the shared
     * unit id, adds to the counter, stores ab and starts downloads from index 0; an empty list
     * posts a failure.
     */
    private void a(CopyOnWriteArrayList<com.anythink.expressad.foundation.d.d> campaigns) {
        StringDecoder.decode("");
        this.aa.K.size();
        this.ai = campaigns;
        com.anythink.expressad.foundation.d.e response = this.aa;
        // Hands the response to a background task through d$5 before the outcome is known, on both
        // the success and the empty path.
        com.anythink.core.common.s.b.b.a().a(new d$5(this, response));
        if (campaigns != null && campaigns.size() > 0) {
            StringDecoder.decode("");
            campaigns.size();
            Handler handler = this.af;
            if (handler != null) {
                handler.sendEmptyMessage(3);
            }
            com.anythink.expressad.foundation.d.e current = this.aa;
            if (current != null) {
                String sharedUnitId = current.c();
                if (y.b(sharedUnitId)) {
                    com.anythink.expressad.reward.b.a.j_3 = sharedUnitId;
                }
            }
            b(campaigns);
            if (campaigns.size() > 0) {
                StringDecoder.decode("");
                campaigns.size();
            }
            com.anythink.expressad.foundation.d.d first = campaigns.get(0);
            ab = campaigns;
            b(first);
            return;
        }
        // Failure text comes from whatever d(e) left in ah, or a_4 when it is empty. A text
        // containing a fixed marker is reported as 880021; any other text as 880003.
        if (TextUtils.isEmpty(this.ah)) {
            this.ah = a_4;
        }
        int errorCode = 880003;
        if (this.ah.contains(StringDecoder.decode(""))) {
            errorCode = 880021;
        }
        String errorMessage = this.ah;
        if (this.af != null) {
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = StringDecoder.decode("");
            }
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = errorMessage;
            msg.arg1 = errorCode;
            msg.arg2 = 3;
            if (errorMessage.contains(StringDecoder.decode(""))) {
                this.af.sendMessageAtFrontOfQueue(msg);
                return;
            }
            this.af.sendMessage(msg);
        }
    }

    /**
     * Delegates to a.a.a(campaign) when a.a.a() returns an instance. When it returns null or
     * throws, the method returns true.
     */
    private static boolean a(com.anythink.expressad.foundation.d.d campaign) {
        try {
            if (com.anythink.expressad.videocommon.a.a.a() != null) {
                com.anythink.expressad.videocommon.a.a.a();
                return com.anythink.expressad.videocommon.a.a.a(campaign);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static boolean a(d manager, List list, boolean hasVideo, int showType) {
        return manager.c(list, hasVideo, showType);
    }

    /**
     * Static readiness check with an explicit unit id and false for the mute flag. e.a().b() must
     * pass first. For video, readiness needs j(), aE() containing 3, at() equal to J() with aE()
     * containing 2, or a cached unit+aa()+at() key. For other media, it needs j(), aE() containing
     * 1, no template URL, or a cached template key.
     */
    private static boolean a(List<com.anythink.expressad.foundation.d.d> list, String unitId, boolean hasVideo, int showType) {
        if (list != null && list.size() > 0) {
            com.anythink.expressad.foundation.d.d first = list.get(0);
            if (com.anythink.expressad.videocommon.b.e.a().b(unitId, false, list.size(), hasVideo, showType, list)) {
                if (hasVideo) {
                    if (first.j()) {
                        return true;
                    }
                    if (first.aE() != null && first.aE().size() > 0) {
                        if (first.aE().contains(3)) {
                            return true;
                        }
                        if (first.at().equals(first.J()) && first.aE().contains(2)) {
                            return true;
                        }
                    }
                    if (l.a()
                            .d(TextBuilders.of(unitId).append(StringDecoder.decode(""))
                            .append(first.aa()).append(StringDecoder.decode("")).append(first.at())
                            .toString())) {
                        return true;
                    }
                } else {
                    if (first != null && first.j()) {
                        return true;
                    }
                    if (first.aE() != null && first.aE().size() > 0 && first.aE().contains(1)) {
                        return true;
                    }
                    if (first.N() == null || TextUtils.isEmpty(first.N().e()) || l.a()
                            .d(TextBuilders.of(unitId).append(StringDecoder.decode(""))
                            .append(first.aa()).append(StringDecoder.decode("")).append(first.N().e())
                            .toString())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static List b(d manager) {
        return manager.ai;
    }

    /**
     * Starts resource downloads for a load, keyed on the first campaign. All report flags are
     * reset first, so that this load can report success or failure even if an earlier load already
     * did.
     */
    private void b(com.anythink.expressad.foundation.d.d campaign) {
        boolean hasVideo = !TextUtils.isEmpty(campaign.at());
        int showType = campaign.ar();
        q = false;
        r = false;
        synchronized (c_3) {
            if (s_3) {
                s_3 = false;
            }
        }
        u = false;
        t = false;
        // The downloader gets the unit, user, aa() of the first campaign and the whole list ab.
        // d$2 handles success; the anonymous c.i below handles failure.
        com.anythink.expressad.reward.a.c.m.a()
                .a(w, hasVideo, showType, V, U ? 287 : 94, y_2, x, campaign.aa(), ab,
                        new d$2(this, hasVideo, campaign, showType), new c.i() {
            @Override
            public final void a(com.anythink.expressad.foundation.e.c errorInfo) {
                if (errorInfo != null) {
                    errorInfo.a(StringDecoder.decode(""));
                }
                // Failure without video: ignored when aE() contains 1; otherwise a failure report
                // is posted to the main thread. That report cancels the pending timeout 5 and
                // calls the listener only while u is false.
                if (!hasVideo && d.a(d.this) != null && d.g(d.this) != null) {
                    if (campaign.aE() != null && campaign.aE().size() > 0 && campaign.aE().contains(1)) {
                        return;
                    }
                    d.g(d.this).post(new Runnable() {
                        @Override
                        public final void run() {
                            d.d(d.this);
                            d.b(d.this);
                            d.f(d.this);
                            if (d.g(d.this) != null) {
                                d.g(d.this).removeMessages(5);
                            }
                            if (!d.this.u && d.a(d.this) != null) {
                                d.this.u = true;
                                com.anythink.expressad.foundation.e.c error = errorInfo;
                                if (error != null) {
                                    error.a(StringDecoder.decode(""));
                                }
                                b listener = d.a(d.this);
                                d.b(d.this);
                                listener.a(errorInfo);
                            }
                        }
                    });
                    return;
                }
                // For show type 1 the failure is ignored when aE() contains 3, or when at() equals
                // J() and aE() contains 2, because those campaigns pass the readiness check
                // without these resources. Other show types with video do not report here.
                if (showType == 1) {
                    if (campaign.aE() != null && campaign.aE().size() > 0) {
                        if (campaign.aE().contains(3)) {
                            return;
                        }
                        if (campaign.at().equals(campaign.J()) && campaign.aE().contains(2)) {
                            return;
                        }
                    }
                    if (d.a(d.this) != null && d.g(d.this) != null) {
                        d.g(d.this).post(new Runnable() {
                            @Override
                            public final void run() {
                                d.d(d.this);
                                d.b(d.this);
                                d.f(d.this);
                                if (d.g(d.this) != null) {
                                    d.g(d.this).removeMessages(5);
                                }
                                if (!d.this.u && d.a(d.this) != null) {
                                    d.this.u = true;
                                    com.anythink.expressad.foundation.e.c error = errorInfo;
                                    if (error != null) {
                                        error.a(StringDecoder.decode(""));
                                    }
                                    b listener = d.a(d.this);
                                    d.b(d.this);
                                    listener.a(errorInfo);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public final void a(String key, String path, String extra) {
            }
        });
        // Campaigns with a video URL also get a separate video download, whose outcome is handled
        // by d$4.
        if (hasVideo) {
            com.anythink.expressad.reward.a.c.m.a().a(w, campaign, y_2, x, campaign.aa(),
                    new d$4(this, campaign, hasVideo, showType));
        }
    }

    /**
     * Same tail as a(e), without the precondition checks or the flag reset. Any Throwable clears
     * ab and ai, resets the flags, posts a failure with type 0 and sets the persisted counter back
     * to 0 through r().
     */
    private void b(com.anythink.expressad.foundation.d.e response) {
        try {
            this.aa = response;
            StringDecoder.decode("");
            // The returned value is dropped. A null response throws here, which sends control to
            // the catch below.
            this.aa.f();
            com.anythink.expressad.foundation.d.e current = this.aa;
            if (current != null) {
                ArrayList<com.anythink.expressad.foundation.d.d> offers = current.K;
                if (offers != null) {
                    offers.size();
                }
            }
            CopyOnWriteArrayList<com.anythink.expressad.foundation.d.d> campaigns = d(this.aa);
            StringDecoder.decode("");
            this.aa.K.size();
            this.ai = campaigns;
            com.anythink.expressad.foundation.d.e loaded = this.aa;
            com.anythink.core.common.s.b.b.a().a(new d$5(this, loaded));
            if (campaigns.size() > 0) {
                StringDecoder.decode("");
                campaigns.size();
                Handler handler = this.af;
                if (handler != null) {
                    handler.sendEmptyMessage(3);
                }
                com.anythink.expressad.foundation.d.e shared = this.aa;
                if (shared != null) {
                    String sharedUnitId = shared.c();
                    if (y.b(sharedUnitId)) {
                        com.anythink.expressad.reward.b.a.j_3 = sharedUnitId;
                    }
                }
                b(campaigns);
                if (campaigns.size() > 0) {
                    StringDecoder.decode("");
                    campaigns.size();
                }
                com.anythink.expressad.foundation.d.d first = campaigns.get(0);
                this.ab = campaigns;
                b(first);
            } else {
                if (TextUtils.isEmpty(this.ah)) {
                    this.ah = a_4;
                }
                int errorCode = 880003;
                if (this.ah.contains(StringDecoder.decode(""))) {
                    errorCode = 880021;
                }
                String errorMessage = this.ah;
                if (this.af != null) {
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = StringDecoder.decode("");
                    }
                    Message msg = Message.obtain();
                    msg.what = 4;
                    msg.obj = errorMessage;
                    msg.arg1 = errorCode;
                    msg.arg2 = 3;
                    if (errorMessage.contains(StringDecoder.decode(""))) {
                        this.af.sendMessageAtFrontOfQueue(msg);
                    } else {
                        this.af.sendMessage(msg);
                    }
                }
            }
            com.anythink.expressad.foundation.d.e latest = this.aa;
            if (latest != null) {
                // The response's f() value is stored after filtering, whether or not any campaign
                // survived.
                m_3 = latest.f();
            }
        } catch (Throwable t) {
            if (com.anythink.expressad.a_2.a) {
                t.printStackTrace();
            }
            CopyOnWriteArrayList<com.anythink.expressad.foundation.d.d> campaigns = this.ab;
            if (campaigns != null) {
                campaigns.clear();
            }
            List<com.anythink.expressad.foundation.d.d> allCampaigns = this.ai;
            if (allCampaigns != null) {
                allCampaigns.clear();
            }
            q = false;
            r = false;
            synchronized (c_3) {
                if (s_3) {
                    s_3 = false;
                }
            }
            u = false;
            this.t = false;
            a(StringDecoder.decode(""), 0);
            r();
        }
    }

    private void b(String value) {
        this.o = value;
    }

    private static void b(String tag, List<com.anythink.expressad.foundation.d.d> list) {
        if (list != null && list.size() > 0) {
            StringDecoder.decode("");
            list.size();
            for (com.anythink.expressad.foundation.d.d c : list) {
                if (c.N() != null && !TextUtils.isEmpty(c.N().e())) {
                    com.anythink.expressad.videocommon.a_2.b(TextBuilders.of(tag)
                            .append(StringDecoder.decode("")).append(c.bh())
                            .append(StringDecoder.decode("")).append(c.aa())
                            .append(StringDecoder.decode("")).append(c.N().e()).toString());
                    com.anythink.expressad.videocommon.a_2.b(c.x(), c);
                }
            }
        }
    }

    /**
     * Adds the list size to z and persists it for the unit. Example: D()=5 and z=3; a list of 3
     * gives 6, which exceeds 5, so 0 is stored, while a list of 2 gives 5 and 5 is stored. z also
     * goes back to 0 whenever the setting is null.
     */
    private void b(List<com.anythink.expressad.foundation.d.d> list) {
        try {
            if (list != null && list.size() > 0) {
                z += list.size();
            }
            com.anythink.expressad.videocommon.e.d setting = J;
            if (setting == null || z > setting.D()) {
                z = 0;
            }
            StringDecoder.decode("");
            if (y.b(x)) {
                com.anythink.expressad.reward.b.a.a(x, z);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean b(List<com.anythink.expressad.foundation.d.d> list, boolean hasVideo, int showType) {
        return c(list, hasVideo, showType);
    }

    public static CopyOnWriteArrayList c(d manager) {
        return manager.ab;
    }

    /**
     * Same as b(e) but without try/catch and without updating m_3, so exceptions reach the caller.
     */
    private void c(com.anythink.expressad.foundation.d.e response) {
        this.aa = response;
        CopyOnWriteArrayList<com.anythink.expressad.foundation.d.d> campaigns = d(response);
        StringDecoder.decode("");
        this.aa.K.size();
        ai = campaigns;
        com.anythink.expressad.foundation.d.e loaded = this.aa;
        com.anythink.core.common.s.b.b.a().a(new d$5(this, loaded));
        if (campaigns.size() > 0) {
            StringDecoder.decode("");
            campaigns.size();
            Handler handler = this.af;
            if (handler != null) {
                handler.sendEmptyMessage(3);
            }
            com.anythink.expressad.foundation.d.e shared = this.aa;
            if (shared != null) {
                String sharedUnitId = shared.c();
                if (y.b(sharedUnitId)) {
                    com.anythink.expressad.reward.b.a.j_3 = sharedUnitId;
                }
            }
            b(campaigns);
            if (campaigns.size() > 0) {
                StringDecoder.decode("");
                campaigns.size();
            }
            com.anythink.expressad.foundation.d.d first = campaigns.get(0);
            ab = campaigns;
            b(first);
            return;
        }
        if (TextUtils.isEmpty(this.ah)) {
            this.ah = a_4;
        }
        int errorCode = 880003;
        if (this.ah.contains(StringDecoder.decode(""))) {
            errorCode = 880021;
        }
        String errorMessage = this.ah;
        if (this.af != null) {
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = StringDecoder.decode("");
            }
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = errorMessage;
            msg.arg1 = errorCode;
            msg.arg2 = 3;
            if (errorMessage.contains(StringDecoder.decode(""))) {
                this.af.sendMessageAtFrontOfQueue(msg);
                return;
            }
            this.af.sendMessage(msg);
        }
    }

    /**
     * Writes the shared unit id only when y.b accepts the value; otherwise the previous value
     * stays.
     */
    private static void c(String value) {
        if (y.b(value)) {
            com.anythink.expressad.reward.b.a.j_3 = value;
        }
    }

    private void c(List<com.anythink.expressad.foundation.d.d> campaigns) {
        this.aj = campaigns;
    }

    /**
     * True only when K() is 2. d(e) uses it to pick which resource a campaign must have. A null
     * campaign or a throwing K() gives false.
     */
    private static boolean c(com.anythink.expressad.foundation.d.d campaign) {
        if (campaign != null) {
            try {
                if (campaign.K() == 2) {
                    return true;
                }
            } catch (Throwable t) {
                if (com.anythink.expressad.a_2.a) {
                    t.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Readiness check on the instance's unit id and mute flag; the first list element stands for
     * the whole list. Without video: j() or aE() containing 1 is enough; if a template URL exists,
     * its key x+sep+aa()+sep+URL must be cached; with no template URL the result is true. With
     * video, the order is j(), then aE() containing 3, then aE() containing 2 with at() equal to
     * J(), then the cached video key.
     */
    private boolean c(List<com.anythink.expressad.foundation.d.d> list, boolean hasVideo, int showType) {
        if (list != null && list.size() > 0) {
            com.anythink.expressad.foundation.d.d first = list.get(0);
            if (com.anythink.expressad.videocommon.b.e.a().b(x, V, list.size(), hasVideo, showType, list)) {
                if (!hasVideo) {
                    if (first != null && first.j()) {
                        return true;
                    }
                    if (first != null && first.aE() != null && first.aE().size() > 0 && first.aE().contains(1)) {
                        return true;
                    }
                    if (first != null && first.N() != null && !TextUtils.isEmpty(first.N().e())) {
                        String cacheKey = x + StringDecoder.decode("") + first.aa()
                                + StringDecoder.decode("") + first.N().e();
                        if (!l.a().d(cacheKey)) {
                            return false;
                        }
                    }
                    return true;
                }
                if (first.j()) {
                    return true;
                }
                if (first.aE() != null && first.aE().size() > 0) {
                    if (first.aE().contains(3)) {
                        return true;
                    }
                    // at() is non-null here whenever hasVideo came from the same campaign's
                    // non-empty at(), as in the handler and in c().
                    if (first.at().equals(first.J()) && first.aE().contains(2)) {
                        return true;
                    }
                }
                String cacheKey = x + StringDecoder.decode("") + first.aa()
                        + StringDecoder.decode("") + first.at();
                if (l.a().d(cacheKey)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String d(d manager) {
        return manager.x;
    }

    /**
     * Filters a response into a new list and never returns null; a null response, an empty list or
     * any Throwable yields what was collected so far. Every raw campaign is first tagged with the
     * unit id through l(x). As a side effect, ah records why the last rejected campaign failed.
     */
    private CopyOnWriteArrayList<com.anythink.expressad.foundation.d.d> d(com.anythink.expressad.foundation.d.e response) {
        CopyOnWriteArrayList<com.anythink.expressad.foundation.d.d> validCampaigns = new CopyOnWriteArrayList<>();
        try {
            com.anythink.expressad.videocommon.e.d setting = J;
            if (setting != null) {
                setting.A();
            }
            if (response == null) {
                return validCampaigns;
            }
            ArrayList<com.anythink.expressad.foundation.d.d> offers = response.K;
            if (offers == null || offers.size() <= 0) {
                return validCampaigns;
            }
            ArrayList<com.anythink.expressad.foundation.d.d> campaigns = response.K;
            ai = campaigns;
            if (campaigns != null && campaigns.size() > 0) {
                ArrayList<com.anythink.expressad.foundation.d.d> responseCampaigns = response.K;
                for (int index = 0; index < responseCampaigns.size(); index++) {
                    com.anythink.expressad.foundation.d.d item = responseCampaigns.get(index);
                    item.l(this.x);
                    responseCampaigns.set(index, item);
                }
            }
            for (int index = 0; index < campaigns.size() && index < Integer.MAX_VALUE; index++) {
                com.anythink.expressad.foundation.d.d campaign = campaigns.get(index);
                // Campaigns with I() true carry inline content in H(). Blank content skips the
                // campaign without setting ah.
                if (campaign.I()) {
                    if (TextUtils.isEmpty(campaign.H().trim())) {
                        continue;
                    }
                    FileOutputStream stream = null;
                    if (campaign.x() != 287 && campaign.x() != 94) {
                        campaign.x();
                    }
                    // Store the campaign's inline content in a local file and keep its path
                    try {
                        // The file name comes from s.a(H()), or from the current time in
                        // milliseconds when that is empty. The file holds a prefix, s.a().b() and
                        // the content, and its absolute path is stored through j(); on any write
                        // error j("") is stored instead.
                        String dir = com.anythink.expressad.foundation.g.c.d.b(com.anythink.expressad.foundation.g.c.a.i);
                        String fileName = s.a(campaign.H());
                        if (TextUtils.isEmpty(fileName)) {
                            fileName = String.valueOf(System.currentTimeMillis());
                        }
                        String fullName = fileName.concat(StringDecoder.decode(""));
                        File file = new File(dir, fullName);
                        stream = new FileOutputStream(file);
                        stream.write((StringDecoder.decode("")
                                + com.anythink.core.common.s.s.a().b()
                                + StringDecoder.decode("") + campaign.H())
                                .getBytes());
                        stream.flush();
                        campaign.j(file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                        campaign.j("");
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    // The file named by H() must then be an existing, readable regular file.
                    // Otherwise a failure with type 3 is posted and the campaign is skipped.
                    File cachedFile = new File(campaign.H());
                    if (!cachedFile.exists() || !cachedFile.isFile() || !cachedFile.canRead()) {
                        a(StringDecoder.decode(""), 3);
                        continue;
                    }
                }
                // Campaigns with P() equal to 99 are dropped without setting ah.
                if (campaign.P() != 99) {
                    // When K() is 2, a campaign is missing its resource only if J() fails y.a and
                    // H() is empty; otherwise only T() is tested. Missing campaigns set ah to a
                    // fixed text; campaigns rejected by h.l.a set ah to a_4.
                    boolean missingResource = c(campaign)
                            ? y.a(campaign.J()) && TextUtils.isEmpty(campaign.H())
                            : y.a(campaign.T());
                    if (!missingResource) {
                        com.anythink.core.common.c.s.a();
                        if (com.anythink.expressad.foundation.h.l.a(w, campaign)) {
                            validCampaigns.add(campaign);
                        } else {
                            ah = a_4;
                        }
                    } else {
                        ah = StringDecoder.decode("");
                    }
                }
            }
            StringDecoder.decode("");
            validCampaigns.size();
            return validCampaigns;
        } catch (Throwable t) {
            t.printStackTrace();
            return validCampaigns;
        }
    }

    public static List e(d manager) {
        return manager.aj;
    }

    private void e(com.anythink.expressad.foundation.d.e response) {
        com.anythink.core.common.s.b.b.a().a(new d$5(this, response));
    }

    public static boolean f(d manager) {
        return manager.V;
    }

    public static Handler g(d manager) {
        return manager.af;
    }

    private static void g() {
    }

    /**
     * Same readiness check as c(); an empty or null ab gives false.
     */
    private boolean h() {
        CopyOnWriteArrayList<com.anythink.expressad.foundation.d.d> campaigns = this.ab;
        if (campaigns != null && campaigns.size() != 0) {
            com.anythink.expressad.foundation.d.d first = this.ab.get(0);
            return c(this.ab, !TextUtils.isEmpty(first.at()), first.ar());
        }
        return false;
    }

    public static boolean h(d manager) {
        return manager.ac;
    }

    private static void i() {
    }

    public static boolean i(d manager) {
        return manager.U;
    }

    public static int j(d manager) {
        return manager.T;
    }

    /**
     * Arms the timer chain through message 3.
     */
    private void j() {
        Handler handler = this.af;
        if (handler != null) {
            handler.sendEmptyMessage(3);
        }
    }

    public static com.anythink.expressad.videocommon.e.d k(d manager) {
        return manager.J;
    }

    private static String k() {
        return "";
    }

    public static String l(d manager) {
        return manager.y_2;
    }

    private static void l() {
    }

    private static void m() {
    }

    private static void n() {
    }

    private static void o() {
    }

    private static void p() {
    }

    /**
     * Reads the persisted counter for the unit. It returns the count only when the setting exists
     * and the count is at most D(); otherwise 0. Example: D()=5 and a stored 7 gives 0.
     */
    private int q() {
        int loadCount = 0;
        try {
            int savedCount;
            if (y.b(x)) {
                savedCount = com.anythink.expressad.reward.b.a.a(x);
            } else {
                savedCount = 0;
            }
            com.anythink.expressad.videocommon.e.d setting = J;
            if (setting != null && savedCount <= setting.D()) {
                loadCount = savedCount;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loadCount;
    }

    /**
     * Sets the persisted counter for the unit back to 0; nothing happens when the unit id fails
     * y.b.
     */
    private void r() {
        try {
            if (y.b(x)) {
                com.anythink.expressad.reward.b.a.a(x, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shared unit id that the load paths store, or an empty string when it fails y.b
     * or reading it throws.
     */
    private static String s() {
        String sharedUnitId = "";
        try {
            if (y.b(com.anythink.expressad.reward.b.a.j_3)) {
                sharedUnitId = com.anythink.expressad.reward.b.a.j_3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sharedUnitId;
    }

    private static String t() {
        return "";
    }

    /**
     * Clears the shared f.h map; a(e) does the same step inline before every load.
     */
    private static void u() {
        try {
            Map<String, Long> timestamps = f.h;
            if (timestamps != null && timestamps.size() > 0) {
                f.h.clear();
            }
        } catch (Exception e) {
            if (com.anythink.expressad.a_2.a) {
                e.printStackTrace();
            }
        }
    }

    private static void v() {
    }

    private static void w() {
    }

    public final void a(int type) {
        T = type;
    }

    /**
     * Stored for the show Intent, which carries them only when U is true.
     */
    public final void a(int width, int height, int bitrate) {
        X = width;
        Y = height;
        Z = bitrate;
    }

    /**
     * Shows the current unit. It needs both the application context and a non-empty unit id;
     * otherwise the callback gets a failure text. A null or finishing activity is replaced by the
     * application context, and a non-Activity context needs FLAG_ACTIVITY_NEW_TASK for Android to
     * start an activity from it.
     */
    public final void a(Activity activity, h callback, String rid, String extra, int rewardTypeFlag, String rewardInfo, p placementInfo) {
        Context launchContext = activity;
        try {
            G = callback;
            if (this.w != null && !y.a(x)) {
                Context appContext = this.w;
                if (activity == null || activity.isFinishing()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    launchContext = appContext;
                }
                Intent rewardIntent = new Intent(launchContext, ATRewardVideoActivity.class);
                if (!(launchContext instanceof Activity)) {
                    rewardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                rewardIntent.putExtra(ATRewardVideoActivity.a_5, x);
                rewardIntent.putExtra(com.anythink.expressad.a_2.z, y_2);
                rewardIntent.putExtra(ATRewardVideoActivity.c_4, rid);
                rewardIntent.putExtra(ATRewardVideoActivity.d, rewardTypeFlag);
                rewardIntent.putExtra(ATRewardVideoActivity.e_3, U);
                rewardIntent.putExtra(ATRewardVideoActivity.f, V);
                rewardIntent.putExtra(ATRewardVideoActivity.l_3, rewardInfo);
                rewardIntent.putExtra(ATRewardVideoActivity.m, placementInfo);
                // The ready list from e.a().a(x) decides availability. When it is empty and a
                // callback exists, the show is refused. With no callback, launching goes ahead
                // with the flag false.
                List readyList = com.anythink.expressad.videocommon.b.e.a().a(x);
                StringDecoder.decode("");
                boolean campaignAvailable = false;
                if (readyList.size() > 0) {
                    ((com.anythink.expressad.foundation.d.d) readyList.get(0)).aa();
                }
                if (readyList.size() > 0) {
                    StringDecoder.decode("");
                    readyList.size();
                    com.anythink.expressad.foundation.d.d campaign = (com.anythink.expressad.foundation.d.d) readyList.get(0);
                    if (campaign != null) {
                        n = campaign.aa();
                    }
                    // The availability extra is true only when the first ready campaign has a
                    // video URL.
                    if (campaign != null && !TextUtils.isEmpty(campaign.at())) {
                        campaignAvailable = true;
                    }
                } else {
                    h rewardCallback = G;
                    if (rewardCallback != null) {
                        rewardCallback.a(StringDecoder.decode(""));
                        return;
                    }
                }
                rewardIntent.putExtra(ATRewardVideoActivity.g, campaignAvailable);
                if (U) {
                    rewardIntent.putExtra(ATRewardVideoActivity.i, X);
                    rewardIntent.putExtra(ATRewardVideoActivity.j, Y);
                    rewardIntent.putExtra(ATRewardVideoActivity.k_3, Z);
                }
                if (!TextUtils.isEmpty(extra)) {
                    rewardIntent.putExtra(ATRewardVideoActivity.b_4, extra);
                }
                // User id, unit id and setting are handed to e.a.a() before any activity is
                // started.
                e.a.a().a(y_2, x, J);
                try {
                    // Starting from the activity returned by s.a().H() comes first. If that is
                    // null or throws, the launch context is used with FLAG_ACTIVITY_NEW_TASK
                    // added.
                    Activity topActivity = com.anythink.core.common.c.s.a().H();
                    if (topActivity != null) {
                        topActivity.startActivity(rewardIntent);
                        return;
                    }
                } catch (Throwable t) {
                    t.getMessage();
                }
                rewardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchContext.startActivity(rewardIntent);
                return;
            }
            h rewardCallback = G;
            if (rewardCallback != null) {
                rewardCallback.a(StringDecoder.decode(""));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            h rewardCallback = G;
            if (rewardCallback != null) {
                rewardCallback.a(new StringBuilder(StringDecoder.decode("")).append(ex.getMessage()).toString());
            }
        }
    }

    /**
     * Entry point for a load. It clears the previous lists and report flags so this load reports
     * fresh. A null context, an empty unit id or a null setting each posts a failure with type 0
     * and returns before the response is touched.
     */
    public final void a(com.anythink.expressad.foundation.d.e response) {
        A = 1;
        C = 25;
        D = true;
        CopyOnWriteArrayList<com.anythink.expressad.foundation.d.d> campaigns = this.ab;
        if (campaigns != null) {
            campaigns.clear();
        }
        List<com.anythink.expressad.foundation.d.d> allCampaigns = this.ai;
        if (allCampaigns != null) {
            allCampaigns.clear();
        }
        q = false;
        r = false;
        synchronized (c_3) {
            if (s_3) {
                s_3 = false;
            }
        }
        u = false;
        t = false;
        if (w == null) {
            a(StringDecoder.decode(""), 0);
            return;
        }
        if (y.a(x)) {
            a(StringDecoder.decode(""), 0);
            return;
        }
        if (J == null) {
            a(StringDecoder.decode(""), 0);
            return;
        }
        try {
            Map<String, Long> timestamps = f.h;
            if (timestamps != null && timestamps.size() > 0) {
                f.h.clear();
            }
        } catch (Exception e) {
            if (com.anythink.expressad.a_2.a) {
                e.printStackTrace();
            }
        }
        try {
            this.aa = response;
            StringDecoder.decode("");
            // Dereferences the response before the null check below, so a null response goes to
            // the catch. That path clears state, posts a failure and zeroes the persisted counter.
            this.aa.f();
            com.anythink.expressad.foundation.d.e current = this.aa;
            if (current != null) {
                ArrayList<com.anythink.expressad.foundation.d.d> offers = current.K;
                if (offers != null) {
                    offers.size();
                }
            }
            CopyOnWriteArrayList<com.anythink.expressad.foundation.d.d> loadedCampaigns = d(this.aa);
            StringDecoder.decode("");
            this.aa.K.size();
            this.ai = loadedCampaigns;
            com.anythink.expressad.foundation.d.e loaded = this.aa;
            com.anythink.core.common.s.b.b.a().a(new d$5(this, loaded));
            if (loadedCampaigns.size() > 0) {
                StringDecoder.decode("");
                loadedCampaigns.size();
                Handler handler = this.af;
                if (handler != null) {
                    handler.sendEmptyMessage(3);
                }
                com.anythink.expressad.foundation.d.e shared = this.aa;
                if (shared != null) {
                    String sharedUnitId = shared.c();
                    if (y.b(sharedUnitId)) {
                        com.anythink.expressad.reward.b.a.j_3 = sharedUnitId;
                    }
                }
                b(loadedCampaigns);
                if (loadedCampaigns.size() > 0) {
                    StringDecoder.decode("");
                    loadedCampaigns.size();
                }
                // Safe because the list was checked non-empty; its first campaign decides media
                // type and show type for the downloads.
                com.anythink.expressad.foundation.d.d first = loadedCampaigns.get(0);
                this.ab = loadedCampaigns;
                b(first);
            } else {
                if (TextUtils.isEmpty(this.ah)) {
                    this.ah = a_4;
                }
                int errorCode = 880003;
                if (this.ah.contains(StringDecoder.decode(""))) {
                    errorCode = 880021;
                }
                String errorMessage = this.ah;
                if (this.af != null) {
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = StringDecoder.decode("");
                    }
                    Message msg = Message.obtain();
                    msg.what = 4;
                    msg.obj = errorMessage;
                    msg.arg1 = errorCode;
                    msg.arg2 = 3;
                    if (errorMessage.contains(StringDecoder.decode(""))) {
                        this.af.sendMessageAtFrontOfQueue(msg);
                    } else {
                        this.af.sendMessage(msg);
                    }
                }
            }
            com.anythink.expressad.foundation.d.e latest = this.aa;
            if (latest != null) {
                m_3 = latest.f();
            }
        } catch (Throwable t) {
            if (com.anythink.expressad.a_2.a) {
                t.printStackTrace();
            }
            CopyOnWriteArrayList<com.anythink.expressad.foundation.d.d> readyCampaigns = this.ab;
            if (readyCampaigns != null) {
                readyCampaigns.clear();
            }
            List<com.anythink.expressad.foundation.d.d> responseCampaigns = this.ai;
            if (responseCampaigns != null) {
                responseCampaigns.clear();
            }
            q = false;
            r = false;
            synchronized (c_3) {
                if (s_3) {
                    s_3 = false;
                }
            }
            u = false;
            this.t = false;
            a(StringDecoder.decode(""), 0);
            r();
        }
    }

    @Override
    public final void a(b listener) {
        H = listener;
    }

    /**
     * a_2.cu is static, so this changes the timeout for every instance. V() is in seconds; for
     * example 20 becomes 20000 milliseconds. Exceptions are swallowed, leaving J possibly set and
     * the old timeout in place.
     */
    public final void a(com.anythink.expressad.videocommon.e.d setting) {
        try {
            J = setting;
            if (setting != null && setting.V() * 1000 != a_2.cu) {
                a_2.cu = J.V() * 1000;
            }
        } catch (Throwable t) {
            t.getMessage();
        }
    }

    public final void a(boolean landscape) {
        U = landscape;
    }

    /**
     * Always returns false.
     */
    @Override
    public final boolean a() {
        return false;
    }

    public final boolean a(List<com.anythink.expressad.foundation.d.d> list, boolean hasVideo, int showType) {
        return c(list, hasVideo, showType);
    }

    @Override
    public final void b() {
    }

    public final void b(boolean muted) {
        V = muted;
    }

    /**
     * With true, returns n, filling it from the first campaign in e.a().a(x) when it is empty; it
     * can stay empty if that list is empty. With false, returns the response value stored in m_3
     * by the last load.
     */
    public final String c(boolean fromCache) {
        if (fromCache) {
            if (TextUtils.isEmpty(n)) {
                List offers = com.anythink.expressad.videocommon.b.e.a().a(x);
                if (offers != null && offers.size() > 0) {
                    com.anythink.expressad.foundation.d.d campaign = (com.anythink.expressad.foundation.d.d) offers.get(0);
                    if (campaign != null) {
                        n = campaign.aa();
                    }
                }
            }
            return n;
        }
        return m_3;
    }

    /**
     * Readiness of the current load, judged by the first campaign's media type and show type. The
     * handler's message 8 calls it.
     */
    @Override
    public final boolean c() {
        CopyOnWriteArrayList<com.anythink.expressad.foundation.d.d> campaigns = this.ab;
        if (campaigns != null && campaigns.size() != 0) {
            com.anythink.expressad.foundation.d.d first = this.ab.get(0);
            return c(this.ab, !TextUtils.isEmpty(first.at()), first.ar());
        }
        return false;
    }

    @Override
    public final void d() {
    }

    /**
     * Only when forceAll is false and ab is non-empty, it calls a.a.a() and drops the result.
     */
    public final void d(boolean forceAll) {
        if (!forceAll) {
            CopyOnWriteArrayList<com.anythink.expressad.foundation.d.d> campaigns = this.ab;
            if (campaigns != null && campaigns.size() > 0) {
                com.anythink.expressad.videocommon.a.a.a();
            }
        }
    }

    public final String e() {
        return x;
    }

    /**
     * Clears the state on the aj list (true) or the ab list (false): sets n(0) on each campaign
     * and marks its template key false in l.a(). With true and an empty aj it does nothing and
     * does not fall back to ab.
     */
    public final void e(boolean hasData) {
        if (hasData) {
            List<com.anythink.expressad.foundation.d.d> readyList = this.aj;
            if (readyList != null && readyList.size() > 0) {
                for (com.anythink.expressad.foundation.d.d item : this.aj) {
                    if (item != null) {
                        item.n(0);
                        if (item.N() != null && !TextUtils.isEmpty(item.N().e())) {
                            l.a().c(x + StringDecoder.decode("") + item.aa()
                                    + StringDecoder.decode("") + item.N().e(), false);
                        }
                    }
                }
                return;
            }
        } else {
            CopyOnWriteArrayList<com.anythink.expressad.foundation.d.d> campaigns = this.ab;
            if (campaigns != null && campaigns.size() > 0) {
                for (com.anythink.expressad.foundation.d.d item : this.ab) {
                    if (item != null) {
                        item.n(0);
                        if (item.N() != null && !TextUtils.isEmpty(item.N().e())) {
                            l.a().c(x + StringDecoder.decode("") + item.aa()
                                    + StringDecoder.decode("") + item.N().e(), false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the live list object itself, so callers see later clears and replacements of its
     * contents.
     */
    public final CopyOnWriteArrayList<com.anythink.expressad.foundation.d.d> f() {
        return ab;
    }

    /**
     * Opposite of e(boolean): sets n(1) and marks template keys true. It returns true only when
     * the chosen list was non-empty and was processed.
     */
    public final boolean f(boolean hasData) {
        if (hasData) {
            List<com.anythink.expressad.foundation.d.d> readyList = this.aj;
            if (readyList != null && readyList.size() > 0) {
                for (com.anythink.expressad.foundation.d.d item : this.aj) {
                    if (item != null) {
                        item.n(1);
                        if (item.N() != null && !TextUtils.isEmpty(item.N().e())) {
                            l.a().c(x + StringDecoder.decode("") + item.aa()
                                    + StringDecoder.decode("") + item.N().e(), true);
                        }
                    }
                }
                return true;
            }
        } else {
            CopyOnWriteArrayList<com.anythink.expressad.foundation.d.d> campaigns = this.ab;
            if (campaigns != null && campaigns.size() > 0) {
                for (com.anythink.expressad.foundation.d.d item : this.ab) {
                    if (item != null) {
                        item.n(1);
                        if (item.N() != null && !TextUtils.isEmpty(item.N().e())) {
                            l.a().c(x + StringDecoder.decode("") + item.aa()
                                    + StringDecoder.decode("") + item.N().e(), true);
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    public final void g(boolean value) {
        this.ak = value;
    }
}

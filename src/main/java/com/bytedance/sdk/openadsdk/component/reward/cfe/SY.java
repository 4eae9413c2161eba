/*
 * Reports user interaction and end-of-ad events for an ad screen whose shared state lives in the
 * context object held in field cfe. The constructor builds two touch listeners, eQG and rMN, and
 * eQG() attaches eQG to the screen's views. Their callbacks go through the static bridge methods
 * into the private cfe(View, ...) dispatcher, which sends an event chosen by view id and then a
 * detailed click record. The finishing reporters cfe(), cfe(Map) and rMN() share the context's uwx
 * flag: once any of them sets it, all three return at their first check. rMN(boolean) times the
 * span between its calls through the context's iIi field.
 */
package com.bytedance.sdk.openadsdk.component.reward.cfe;

import static app.strings.ReflectHelper.decodeString;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.VuF;
import com.bytedance.sdk.openadsdk.core.model.CS;
import com.bytedance.sdk.openadsdk.core.model.DL;
import com.bytedance.sdk.openadsdk.core.model.NV;
import com.bytedance.sdk.openadsdk.core.model.Oy;
import com.bytedance.sdk.openadsdk.rMN.eQG_2;
import com.bytedance.sdk.openadsdk.utils.uQ;
import com.bytedance.sdk.openadsdk.utils.uwx;
import com.welvarix.ssdk.ces.out.DungeonFlag;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports clicks, close and play-state events of a reward / full-screen ad.
 */
public class SY {
    /**
     * Shared context. Every method reads its fields when it runs, not when this tracker is built,
     * so later changes to the context are seen.
     */
    private final com.bytedance.sdk.openadsdk.component.reward.cfe.cfe cfe;
    /**
     * Built by cfe(ctx, ad) during construction and returned unchanged by JHs(). Its callback
     * takes part in reporting only after eQG() has registered it with the views.
     */
    private final com.bytedance.sdk.openadsdk.core.click.JHs eQG;
    /**
     * Its callback passes the listener's own ZWy, BV and My values as input source, tool type and
     * device id.
     */
    private final com.bytedance.sdk.openadsdk.core.rMN.rMN rMN;

    @DungeonFlag
    public SY(com.bytedance.sdk.openadsdk.component.reward.cfe.cfe ctx) {
        this.cfe = ctx;
        // eQG is created before rMN. Both listeners get 7 when ctx.jiP is true and 5 otherwise.
        this.eQG = cfe(ctx, ctx.rMN);
        this.rMN = new com.bytedance.sdk.openadsdk.core.rMN.rMN(ctx.Pq, ctx.rMN, ctx.JHs,
                ctx.jiP ? 7 : 5) {
            @Override
            public void cfe(View v, float dx, float dy,
                    float ux, float uy, SparseArray<com.bytedance.sdk.openadsdk.core.rMN.eQG.cfe> touchData,
                    boolean isCardView) {
                try {
                    // Any exception from reporting is logged here, so the two calls after the try
                    // still run for every touch.
                    SY.cfe(SY.this, v, dx, dy, ux, uy, touchData, ZWy, BV, My);
                } catch (Exception e) {
                    com.bytedance.sdk.component.utils.VP.cfe(decodeString(""), decodeString("") + e.getMessage());
                }
                com.bytedance.sdk.openadsdk.DL.cfe.JHs.cfe(SY.this.cfe.rMN, 9);
                SY.this.cfe.Oy.TPX();
            }
        };
    }

    /**
     * Returns null if reading Oy.VuF() or Oy.Sg() throws, because obj is still unset. If a put
     * throws, it returns a partly filled object.
     */
    private JSONObject HEx() {
        JSONObject obj = null;
        try {
            long duration = cfe.Oy.VuF();
            int progress = cfe.Oy.Sg();
            obj = new JSONObject();
            obj.put(decodeString(""), duration);
            obj.put(decodeString(""), progress);
        } catch (Throwable t) {
        }
        return obj;
    }

    /**
     * True only when the ad is present and its Pq() returns 1. This gates the detailed click
     * report in rMN(View, ...).
     */
    private boolean SY() {
        if (cfe.rMN == null) {
            return false;
        }
        return cfe.rMN.Pq() == 1;
    }

    public static com.bytedance.sdk.openadsdk.component.reward.cfe.cfe cfe(SY tracker) {
        return tracker.cfe;
    }

    // Sends the event belonging to the clicked element, then the raw touch report.
    @DungeonFlag
    private void cfe(View target, float downX, float downY, float upX,
            float upY,
            SparseArray<com.bytedance.sdk.openadsdk.core.rMN.eQG.cfe> touchData, int inputSource, int toolType,
            int deviceId) {
        // A null target sends neither the event nor the touch report.
        if (target == null) {
            return;
        }

        // The first matching id wins. Ids that match no branch send no event but still go on to
        // the touch report below. Only the last four branches attach playback data from HEx().
        if (target.getId() == uwx.JHs) {
            cfe(decodeString(""), null);
        } else if (target.getId() == uwx.jiP || target.getId() == uwx.Hv) {
            cfe(decodeString(""), null);
        } else if (target.getId() == uwx.eQG) {
            cfe(decodeString(""), null);
        } else if (target.getId() == uwx.rMN) {
            cfe(decodeString(""), null);
        } else if (target.getId() == uwx.VP || target.getId() == uwx.QvK
                || target.getId() == uwx.Sg) {
            cfe(decodeString(""), HEx());
        } else if (target.getId() == 520093705) {
            cfe(decodeString(""), HEx());
        } else if (target.getId() == uwx.uw) {
            cfe(decodeString(""), HEx());
        } else if (target.getId() == 520093707 || target.getId() == uwx.SY) {
            cfe(decodeString(""), HEx());
        }

        // Called after whichever event was sent. It applies its own gate and id filter.
        rMN(target, downX, downY, upX, upY, touchData, inputSource, toolType,
                deviceId);
    }

    /**
     * Static bridges that let the anonymous listener classes reach this tracker's private methods.
     */
    public static void cfe(SY tracker, View target, float dx, float dy,
            float ux, float uy, SparseArray touchData, int inputSource, int toolType, int deviceId) {
        tracker.cfe(target, dx, dy, ux, uy, touchData, inputSource, toolType, deviceId);
    }

    public static void cfe(SY tracker, String eventKey,
            JSONObject data) {
        tracker.cfe(eventKey, data);
    }

    public static void cfe(SY tracker, JSONObject extra) {
        tracker.cfe(extra);
    }

    // The extra data is only attached in full-screen mode.
    private void cfe(String eventKey, JSONObject data) {
        // For example, when ctx.jiP is false, HEx() still runs for the last four branches of the
        // dispatcher, but its result is dropped here.
        eQG_2.cfe(cfe.rMN, cfe.JHs, eventKey,
                cfe.jiP ? data : null);
    }

    /**
     * Changes info in place rather than returning a copy. It adds a boolean entry when the ad is a
     * DL whose sL() is true. It adds Ak.HEx + 1 when kEc is set and Ak exists, so an HEx of 0 is
     * stored as 1. JSON errors are swallowed, so callers always go on to send.
     */
    private void cfe(JSONObject info) {
        if (cfe.rMN instanceof DL) {
            DL rewardAd = (DL) cfe.rMN;
            if (rewardAd.sL()) {
                try {
                    info.put(decodeString(""), true);
                } catch (JSONException e) {
                    com.bytedance.sdk.component.utils.VP.cfe(decodeString(""),
                            decodeString(""), e);
                }
            }
        }

        if (cfe.kEc && cfe.Ak != null) {
            try {
                info.put(decodeString(""), cfe.Ak.HEx + 1);
            } catch (JSONException e) {
            }
        }
    }

    private void rMN(View target, float dx, float dy, float ux, float uy,
            SparseArray<com.bytedance.sdk.openadsdk.core.rMN.eQG.cfe> touchData, int inputSource, int toolType,
            int deviceId) {
        // Stops unless SY() is true and the ad is present.
        if (!SY() || cfe.rMN == null) {
            return;
        }
        if (target != null) {
            int id = target.getId();
            // The same twelve ids as the dispatcher, so a detailed record is built only for views
            // that also produced an event.
            if (id == uwx.JHs || id == uwx.jiP || id == uwx.eQG || id == uwx.rMN
                    || id == uwx.VP || id == uwx.QvK
                    || id == uwx.Sg || id == 520093705 || id == uwx.uw
                    || id == 520093707 || id == uwx.SY || id == uwx.Hv) {
                // Screen width, density and height are read at click time from VuF.cfe().
                int screenWidth = uQ.Hv(VuF.cfe());
                float density = uQ.JHs(VuF.cfe());
                float screenHeight = uQ.ymc(VuF.cfe());
                // The record holds the down and up coordinates, the current wall-clock time, the
                // touch data and input fields, a 1 or 2 from the core SY flag, and the screen
                // metrics.
                NV clickData = new NV.cfe()
                        .ymc(dx)
                        .JHs(dy)
                        .jiP(ux)
                        .eQG(uy)
                        .rMN(System.currentTimeMillis())
                        .cfe(0L)
                        .rMN(uQ.cfe(cfe.uQ.uw()))
                        .cfe(uQ.cfe((View) null))
                        .eQG(uQ.eQG(cfe.uQ.uw()))
                        .jiP(uQ.eQG((View) null))
                        .jiP(toolType)
                        .JHs(deviceId)
                        .ymc(inputSource)
                        .cfe(touchData)
                        .rMN(com.bytedance.sdk.openadsdk.core.SY.rMN().cfe() ? 1 : 2)
                        .eQG(screenWidth)
                        .cfe(density)
                        .rMN(screenHeight)
                        .cfe();
                HashMap<String, Object> extras = new HashMap<>();
                // The current video progress from Oy.Hv(), the same value eQG() supplies through
                // getVideoProgress.
                extras.put(decodeString(""), cfe.Oy.Hv());
                eQG_2.cfe(decodeString(""), cfe.rMN, clickData,
                        cfe.JHs, true, extras, -1);
            }
        }
    }

    /**
     * Sends an event with the extra entries that cfe(JSONObject) adds. It does not check or set
     * the uwx flag.
     */
    public void Hv() {
        JSONObject extra = new JSONObject();
        cfe(extra);
        eQG_2.JHs(cfe.rMN, cfe.JHs, extra);
    }

    public com.bytedance.sdk.openadsdk.core.click.JHs JHs() {
        return eQG;
    }

    /**
     * Makes the click listener for ad. Each touch sends a progress and state map and may send an
     * extra event for the ZK view. It then lets ctx.uK process the touch with a callback that
     * routes back into this tracker, and ends with the same two calls as the rMN listener.
     */
    public com.bytedance.sdk.openadsdk.core.click.JHs cfe(com.bytedance.sdk.openadsdk.component.reward.cfe.cfe ctx,
            CS ad) {
        return new com.bytedance.sdk.openadsdk.core.click.JHs(ctx.Pq, ad, ctx.JHs, ctx.jiP ? 7 : 5) {
            @Override
            public void cfe(View v, float dx, float dy,
                    float ux, float uy, SparseArray<com.bytedance.sdk.openadsdk.core.rMN.eQG.cfe> touchData,
                    int inputSource, int toolType, int deviceId, boolean isCardView) {
                // A string tag stored under key 570425345 is forwarded only when ad.yBv() is true.
                if (ad.yBv() && v != null) {
                    Object tagData = v.getTag(570425345);
                    if (tagData instanceof String) {
                        cfe((String) tagData);
                    }
                }
                HashMap<String, Object> extra = new HashMap<>();
                extra.put(decodeString(""), ctx.Oy.Hv());
                // The branches are checked in order, so NV wins: NV set and Oy.uw(ad) true gives
                // 2, not 3.
                if (ctx.NV.get()) {
                    extra.put(decodeString(""), 2);
                } else if (Oy.uw(ad)) {
                    extra.put(decodeString(""), 3);
                } else {
                    extra.put(decodeString(""), 1);
                }
                cfe(extra);
                ctx.yty.c_();
                // The extra event is sent only for the ZK view of an ad for which Oy.uw is true.
                // Its payload is empty when ad.yty() is null.
                if (v.getId() == com.bytedance.sdk.openadsdk.utils.uwx.ZK && Oy.uw(ad)) {
                    JSONObject info = new JSONObject();
                    if (ad.yty() != null) {
                        try {
                            info.put(decodeString(""),
                                    ad.yty().VP());
                        } catch (JSONException e) {
                            com.bytedance.sdk.component.utils.VP.cfe(decodeString(""),
                                    decodeString(""), e);
                        }
                    }
                    eQG_2.rMN(ad, ctx.JHs,
                            decodeString(""), info);
                }
                // ctx.uK gets the raw touch together with a callback. Its two methods lead back to
                // this tracker's view dispatcher and its event sender.
                ctx.uK.cfe(v, dx, dy, ux, uy, touchData,
                        inputSource, toolType, deviceId, new jiP.cfe() {
                            @Override
                            public void cfe(View v, float dx, float dy,
                                    float ux, float uy,
                                    SparseArray<com.bytedance.sdk.openadsdk.core.rMN.eQG.cfe> touchData,
                                    int inputSource, int toolType, int deviceId) {
                                SY.cfe(SY.this, v, dx, dy, ux,
                                        uy,
                                        touchData,
                                        inputSource, toolType, deviceId);
                            }

                            @Override
                            public void cfe(String eventKey, JSONObject data) {
                                SY.cfe(SY.this, eventKey, data);
                            }
                        });
                com.bytedance.sdk.openadsdk.DL.cfe.JHs.cfe(ad, 9);
                ctx.Oy.TPX();
            }
        };
    }

    @DungeonFlag
    public void cfe() {
        // A quick exit before the payload is built. The compareAndSet below is what decides which
        // caller sends.
        if (cfe.uwx.get()) {
            return;
        }
        JSONObject metadata = new JSONObject();
        final CS targetAd = cfe.rMN;
        cfe(metadata);
        // Only the caller that moves uwx from false to true sends. A caller that passed the first
        // check at the same moment built its metadata for nothing and returns here.
        if (!cfe.uwx.compareAndSet(false, true)) {
            return;
        }
        eQG_2.cfe(targetAd, cfe.JHs, metadata);
        cfe.yty.ymc();
        com.bytedance.sdk.openadsdk.DL.cfe.JHs.cfe displayTracker = new com.bytedance.sdk.openadsdk.DL.cfe.JHs.cfe(-1);
        // The tracker gets the raw Ak.HEx, while cfe(JSONObject) stored Ak.HEx + 1 in the payload.
        if (cfe.kEc && cfe.Ak != null) {
            displayTracker.rMN = cfe.Ak.HEx;
        }
        com.bytedance.sdk.openadsdk.DL.cfe.JHs.cfe(cfe.Pq.findViewById(android.R.id.content),
                targetAd, displayTracker);
    }

    // Marks the ad as finished at once and sends the report after the next layout pass.
    @DungeonFlag
    public void cfe(final Map<String, Object> statusInfo) {
        if (cfe.uwx.get()) {
            return;
        }
        // Set at once and without compareAndSet, so cfe() and rMN() called before the posted task
        // runs return without sending.
        cfe.uwx.set(true);
        final View rootView = cfe.Pq
                .findViewById(android.R.id.content);
        final View finalView;
        // Falls back to the window's decor view when there is no content view, so post always has
        // a view to run on.
        if (rootView == null) {
            finalView = cfe.Pq.getWindow().getDecorView();
        } else {
            finalView = rootView;
        }

        finalView.post(new Runnable() {
            @Override
            public void run() {
                // VfJ makes the posted body send at most once.
                if (!cfe.VfJ.compareAndSet(false, true)) {
                    return;
                }
                final CS adRef = cfe.rMN;
                JSONObject playStats = null;
                try {
                    // A null statusInfo gives an empty JSON object.
                    if (statusInfo != null) {
                        playStats = new JSONObject(statusInfo);
                    } else {
                        playStats = new JSONObject();
                    }
                    JSONObject viewInfo = new JSONObject();
                    // Width, height and alpha are read after the post, so they come after the next
                    // layout pass, and are stored as one string.
                    viewInfo.put(decodeString(""),
                            finalView.getWidth());
                    viewInfo.put(decodeString(""),
                            finalView.getHeight());
                    viewInfo.put(decodeString(""),
                            finalView.getAlpha());
                    playStats.put(decodeString(""),
                            viewInfo.toString());

                    SY.cfe(SY.this, playStats);
                } catch (Throwable e) {
                    com.bytedance.sdk.component.utils.VP.cfe(decodeString(""),
                            decodeString(""), e);
                }
                eQG_2.cfe(adRef, cfe.JHs, playStats);
                cfe.yty.ymc();
                int cardType = -1;
                // cardType becomes 1 only when mPP exists and statusInfo has the checked key. The
                // tracker then gets mPP.HEx() instead of -1.
                if (cfe.mPP != null) {
                    if (statusInfo != null && statusInfo
                            .containsKey(decodeString(""))) {
                        cardType = 1;
                    }
                }
                com.bytedance.sdk.openadsdk.DL.cfe.JHs.cfe videoTracker = new com.bytedance.sdk.openadsdk.DL.cfe.JHs.cfe(
                        cardType != -1 ? cfe.mPP.HEx() : -1);
                if (cfe.kEc && cfe.Ak != null) {
                    videoTracker.rMN = cfe.Ak.HEx;
                }
                com.bytedance.sdk.openadsdk.DL.cfe.JHs.cfe(
                        cfe.Pq.findViewById(android.R.id.content),
                        adRef, videoTracker);
            }
        });
    }

    /**
     * Builds one stats record: type 7 when playableSdk is true and 8 otherwise, the ad's tGz() as
     * a string, its ZK() title, two TPX values and the ad's uF() and vN(). It returns without
     * sending when there is no ad.
     */
    public void cfe(boolean playableSdk) {
        CS downloadAd = cfe.rMN;
        if (downloadAd == null) {
            return;
        }
        int adType = downloadAd.tGz();
        String appTitle = cfe.rMN.ZK();
        com.bytedance.sdk.openadsdk.uw.cfe.jiP statsData = com.bytedance.sdk.openadsdk.uw.cfe.jiP.rMN()
                .cfe(playableSdk ? 7 : 8)
                .eQG(String.valueOf(adType))
                .JHs(appTitle);
        statsData.rMN(cfe.TPX.EuP()).ymc(cfe.TPX.Ut());
        statsData.Hv(cfe.rMN.uF()).jiP(cfe.rMN.vN());
        com.bytedance.sdk.openadsdk.uw.eQG_2.cfe().rMN(statsData);
    }

    @SuppressLint("ClickableViewAccessibility")
    public com.bytedance.sdk.openadsdk.core.click.JHs eQG() {
        eQG.cfe((View) cfe.Pq.findViewById(android.R.id.content));
        eQG.rMN(cfe.IM.findViewById(520093713));
        if (cfe.uK.eQG() != null) {
            eQG.cfe(cfe.uK.eQG());
        }
        cfe.QG.cfe(eQG);
        eQG.cfe(new com.bytedance.sdk.openadsdk.core.rMN.cfe.cfe_2() {
            @Override
            public long getVideoProgress() {
                return SY.this.cfe.Oy.Hv();
            }
        });

        cfe.uQ.cfe(eQG, eQG, rMN);

        cfe.syZ.cfe(eQG);
        return eQG;
    }

    public void eQG(boolean shouldReward) {
        if (cfe == null) {
            return;
        }
        // Requires shouldReward, mj() true and Upu() false. Hv(true) is set on the ad before the
        // event is sent.
        if (shouldReward && cfe.rMN.mj() && !cfe.rMN.Upu()) {
            cfe.rMN.Hv(true);
            eQG_2.cfe(cfe.rMN, cfe.JHs,
                    cfe.rMN.II());
        }
    }

    public com.bytedance.sdk.openadsdk.core.rMN.rMN jiP() {
        return rMN;
    }

    /**
     * Close report. It stops if uwx is already set and otherwise follows the same compareAndSet
     * pattern as cfe().
     */
    @DungeonFlag
    public void rMN() {
        if (cfe.uwx.get()) {
            return;
        }
        try {
            JSONObject closeData = new JSONObject();
            int cardDisplayType = -1;
            // When the ad's rMN() is true and mPP exists, mPP adds its own entries and
            // cardDisplayType becomes 1, so the tracker below gets mPP.HEx().
            if (cfe.rMN.rMN() && cfe.mPP != null) {
                closeData.put(decodeString(""), cfe.mPP.HEx());
                cfe.mPP.cfe(closeData);
                cardDisplayType = 1;
            }
            final CS relatedAd = cfe.rMN;
            cfe(closeData);
            View contentView = cfe.Pq
                    .findViewById(android.R.id.content);
            JSONObject metrics = new JSONObject();
            // Has its own try, so a failure such as a missing content view leaves metrics partly
            // filled but still attached.
            try {
                metrics.put(decodeString(""), contentView.getWidth());
                metrics.put(decodeString(""), contentView.getHeight());
                metrics.put(decodeString(""), contentView.getAlpha());
            } catch (Throwable t) {
            }
            closeData.put(decodeString(""), metrics.toString());
            // Only the caller that moves uwx from false to true goes on to send.
            if (!cfe.uwx.compareAndSet(false, true)) {
                return;
            }
            eQG_2.cfe(relatedAd, cfe.JHs, closeData);
            cfe.yty.ymc();
            com.bytedance.sdk.openadsdk.DL.cfe.JHs.cfe cardTracker = new com.bytedance.sdk.openadsdk.DL.cfe.JHs.cfe(
                    cardDisplayType != -1 ? cfe.mPP.HEx() : -1);
            if (cfe.kEc && cfe.Ak != null) {
                cardTracker.rMN = cfe.Ak.HEx;
            }
            com.bytedance.sdk.openadsdk.DL.cfe.JHs.cfe(cfe.Pq.findViewById(android.R.id.content),
                    relatedAd, cardTracker);
        } catch (JSONException e) {
            // A JSONException from the outer puts is logged and nothing is sent.
            com.bytedance.sdk.component.utils.VP.cfe(decodeString(""),
                    decodeString(""), e);
        }
    }

    // Starts timing on true; on false after the ad finished, reports the time elapsed since then.
    @DungeonFlag
    public void rMN(boolean isPaused) {
        if (cfe == null) {
            return;
        }
        // For example, with iIi at 1000 and the clock at 4000, false sends "3000" and resets iIi
        // to 0. Every other call, including false before the finish or when iIi is 0, restarts
        // timing at the current time.
        if (!isPaused && cfe.uwx.get() && cfe.iIi > 0) {
            String playDuration = String.valueOf(
                    SystemClock.elapsedRealtime() - cfe.iIi);
            eQG_2.cfe(playDuration, cfe.rMN,
                    cfe.JHs, cfe.Oy.cfe());
            cfe.iIi = 0L;
        } else {
            cfe.iIi = SystemClock.elapsedRealtime();
        }
        // Sent on every call, with 4 when paused and 8 otherwise.
        com.bytedance.sdk.openadsdk.DL.cfe.JHs.cfe(cfe.rMN, isPaused ? 4 : 8);
    }

    /**
     * When NV is set the status is 1 if TPX.eQG() is true, else 3 if bYb.jiP() is true, else 2 if
     * TPX.jiP() is true, else 0. When NV is not set it is always 1. QG adds its entries first, and
     * only for ads where Oy.uw is true.
     */
    public void ymc() {
        JSONObject rewardData = new JSONObject();
        if (Oy.uw(cfe.rMN)) {
            cfe.QG.cfe(rewardData);
        }
        if (cfe.NV.get()) {
            int rewardStatus = 0;
            if (!cfe.TPX.eQG()) {
                if (cfe.bYb.jiP()) {
                    rewardStatus = 3;
                } else if (cfe.TPX.jiP()) {
                    rewardStatus = 2;
                }
            } else {
                rewardStatus = 1;
            }
            try {
                rewardData.put(decodeString(""), rewardStatus);
            } catch (JSONException e) {
            }
        } else {
            try {
                rewardData.put(decodeString(""), 1);
            } catch (JSONException e) {
            }
        }
        eQG_2.rMN(cfe.rMN, cfe.JHs,
                decodeString(""), rewardData);
    }
}

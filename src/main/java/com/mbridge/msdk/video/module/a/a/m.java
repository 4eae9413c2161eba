/*
 * Reacts to numbered player events by driving the video view and its container view, then passes
 * the event to the o base handler; in cases 2 and 6 the code may first be rewritten to 16.
 * Handling runs only while a_4 is set, and the constructor clears it when either view is null.
 * Fields carry state between events: q stops repeated close-control updates, r records event 10, t
 * holds the end-card step, and o holds the one pending Timer. A listener stored by event 20 may be
 * fired once by event 12. Timer work posts back through the Handler p.
 */
package com.mbridge.msdk.video.module.a.a;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.ah;
import com.mbridge.msdk.foundation.tools.ak;
import com.mbridge.msdk.video.module.MBridgeContainerView;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.mbridge.msdk.video.module.a.a_2;

import java.util.Timer;
import java.util.TimerTask;

import app.text.MiscUtils;
import app.strings.ReflectHelper;

public final class m extends o {
    private MBridgeContainerView m_5;
    /**
     * Handler() binds to the constructing thread's Looper, so runnables posted from the Timer
     * thread run on that thread.
     */
    private Handler p = new Handler();
    /**
     * Time threshold for the close control in event 15; a negative value disables that test.
     */
    private int n;
    /**
     * Listener stored by event 20 and fired at most once by event 12.
     */
    private MBridgeVideoView.a v;
    private MBridgeVideoView l;
    /**
     * End-card step; event 12 acts only when r is set or t is non-zero, and clears t after
     * switching to the previous campaign.
     */
    private int t;
    private boolean r;
    private boolean q;
    /**
     * Only one timer is kept: i() cancels it before a new one is created.
     */
    private Timer o;
    /**
     * Play mode; events 2 and 6 show the end card only when it is 2.
     */
    private int u;
    /**
     * Set after the listener fires so event 12 cannot fire it again.
     */
    private boolean s;

    public m(MBridgeVideoView videoView, MBridgeContainerView containerView, CampaignEx campaignEx, com.mbridge.msdk.videocommon.b.c unitConfig, com.mbridge.msdk.videocommon.download.a customFunctionOfNotice, String str, String str2, int playMode, int interactiveThreshold, a_2 videoEventListener, int i, boolean z, int endCardStep) {
        super(campaignEx, unitConfig, customFunctionOfNotice, str, str2, videoEventListener, i, z);
        this.q = false;
        this.r = false;
        this.s = false;
        this.l = videoView;
        this.m_5 = containerView;
        this.u = playMode;
        this.n = interactiveThreshold;
        this.t = endCardStep;
        if (videoView != null) {
            // A zero skip time makes q start true, so event 14 will not call closeVideoOperate(0,
            // 1).
            this.q = videoView.getVideoSkipTime() == 0;
        }
        // Clearing a_4 makes a(int, Object) skip every case, since both views are dereferenced
        // without checks there.
        if (videoView == null || containerView == null) {
            this.a_4 = false;
        }
    }

    /**
     * Static accessors let the anonymous timer task and runnable below reach the private fields.
     */
    public static MBridgeContainerView a(m target) {
        return target.m_5;
    }

    public static MBridgeVideoView b(m target) {
        return target.l;
    }

    public static Handler c(m target) {
        return target.p;
    }

    /**
     * Cancels and clears the pending timer; does nothing when none exists.
     */
    private void i() {
        try {
            if (this.o != null) {
                this.o.cancel();
                this.o = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For template-5 campaigns, finds the current campaign in the video view's order list by id
     * and switches both views and the base handler to the entry just before it. Example: a match
     * at index 3 selects index 2.
     */
    private void j() {
        if (this.b_3 != null && this.b_3.getDynamicTempCode() == 5) {
            CampaignEx previousCampaign = null;
            if (!(this.l == null || this.l.mCampOrderViewData == null)) {
                int i = 0;
                int index = 0;
                while (true) {
                    if (index >= this.l.mCampOrderViewData.size()) {
                        break;
                    }
                    if (this.l.mCampOrderViewData.get(index) != null && this.l.mCampOrderViewData.get(index).getId() == this.b_3.getId()) {
                        i = index - 1;
                        break;
                    }
                    index++;
                }
                // A match at index 0 gives i = -1, so nothing is switched. With no match, i keeps
                // its initial 0 and the first entry is taken.
                if (i >= 0 && this.l.mCampOrderViewData.get(i) != null) {
                    previousCampaign = this.l.mCampOrderViewData.get(i);
                }
            }
            if (previousCampaign != null) {
                MBridgeVideoView currentVideoView = this.l;
                if (!(currentVideoView == null || previousCampaign == null)) {
                    currentVideoView.setCampaign(previousCampaign);
                }
                MBridgeContainerView currentContainerView = this.m_5;
                if (!(currentContainerView == null || previousCampaign == null)) {
                    currentContainerView.setCampaign(previousCampaign);
                }
                // Also hands the previous campaign to the inherited a(CampaignEx).
                a(previousCampaign);
            }
        }
    }

    /**
     * Most cases break to the final super call; cases 2 and 6 may set i to 16 first, so the base
     * handler sees event 16 instead.
     */
    @Override
    public final void a(int i, Object obj) {
        if (this.a_4) {
            switch (i) {
                case 1:
                    // Click-view handling is skipped while the end card shows. Interactive type -2
                    // shows click view 2 once the mini card has loaded; -1 depends on isLast();
                    // any other type does nothing here.
                    if (!this.m_5.endCardShowing()) {
                        int videoInteractiveType = this.m_5.getVideoInteractiveType();
                        if (videoInteractiveType != -2) {
                            if (videoInteractiveType == -1) {
                                if (this.m_5.isLast()) {
                                    // On the last item: show click view 1 and call soundOperate(0,
                                    // 1), then after 3000 ms reset mCampaignSize to -1, show the
                                    // click view again, call isCampaignExchange(1) and post
                                    // handlePlayButton.
                                    this.m_5.showVideoClickView(1);
                                    this.l.soundOperate(0, 1);
                                    try {
                                        // Cancels any earlier timer so only the newest delayed
                                        // task runs.
                                        i();
                                        this.o = new Timer();
                                        this.o.schedule(new TimerTask() {
                                            public final void run() {
                                                int soundState = 0;
                                                try {
                                                    m.b(m.this).mCampaignSize = -1;
                                                    MBridgeVideoView mBridgeVideoView = m.b(m.this);
                                                    // soundOperate gets 1 unless the end card became
                                                    // visible during the delay, in which case 0 is
                                                    // passed.
                                                    if (!m.a(m.this).endCardShowing()) {
                                                        soundState = 1;
                                                    }
                                                    mBridgeVideoView.soundOperate(0, soundState);
                                                    m.a(m.this).showVideoClickView(1);
                                                    m.a(m.this).isCampaignExchange(1);
                                                    // Posted through the Handler so handlePlayButton
                                                    // runs on the Handler's thread, not on the timer
                                                    // thread.
                                                    m.c(m.this).post(new Runnable() {
                                                        public final void run() {
                                                            try {
                                                                m.b(m.this).handlePlayButton();
                                                            } catch (Exception e) {
                                                                if (MBridgeConstans.DEBUG) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    if (MBridgeConstans.DEBUG) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }, 3000);
                                        break;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        break;
                                    }
                                } else {
                                    // Not the last item: show click view -1, call soundOperate(0,
                                    // 2) and cancel any pending timer.
                                    this.m_5.showVideoClickView(-1);
                                    this.l.soundOperate(0, 2);
                                    i();
                                    break;
                                }
                            } else {
                                break;
                            }
                        } else if (this.m_5.miniCardLoaded()) {
                            this.m_5.showVideoClickView(2);
                            break;
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                case 2:
                case 6:
                    // Alerts are dismissed and the video stopped before any end-screen decision.
                    this.l.dismissAllAlert();
                    this.l.videoOperate(3);
                    // For dynamic template-5 campaigns at the final play (mCurrPlayNum equal to
                    // mCampaignSize), ad space type 2 forwards event 16 and other types show the
                    // order view with reward status set. Both skip the end-card code below.
                    if (this.b_3 != null && this.b_3.isDynamicView() && this.b_3.getDynamicTempCode() == 5) {
                        if (this.m_5 != null && this.l.mCurrPlayNum == this.l.mCampaignSize) {
                            if (this.b_3.getAdSpaceT() == 2) {
                                // handed on to the base handler as event 16
                                i = 16;
                                break;
                            } else {
                                this.m_5.setRewardStatus(true);
                                this.m_5.showOrderCampView();
                                break;
                            }
                        }
                        // Reached for template 5 when not at the final play; reports the current
                        // play progress time before the end-card decision.
                        com.mbridge.msdk.video.bt.module.b.f.a(this.b_3, this.g_3, this.l.mCurrentPlayProgressTime);
                    }
                    // The end card shows only in play mode 2, when it is not already showing and
                    // ad space type is not 2; otherwise the base gets event 16. Example: u = 1
                    // always forwards 16.
                    if (this.u == 2 && !this.m_5.endCardShowing() && this.b_3.getAdSpaceT() != 2) {
                        this.m_5.showEndcard(this.b_3.getVideo_end_type());
                    } else {
                        i = 16;
                    }
                    break;
                case 5:
                    // Payload 1 maps to sound mode 2 and any other Integer to mode 1; non-Integer
                    // or null payloads are ignored.
                    if (obj != null && (obj instanceof Integer)) {
                        int soundMode = 1;
                        if (((Integer) obj).intValue() == 1) {
                            soundMode = 2;
                        }
                        this.l.soundOperate(soundMode, -1);
                        break;
                    }
                    break;
                case 8:
                    // The container's alert web view is preferred. If the container is null or
                    // showAlertWebView() returns false, the video view shows its own alert;
                    // otherwise the video view is told the web alert appeared.
                    MBridgeContainerView alertContainer = this.m_5;
                    if (alertContainer == null) {
                        MBridgeVideoView alertVideoView = this.l;
                        if (alertVideoView != null) {
                            alertVideoView.showAlertView();
                            break;
                        }
                        break;
                    } else if (!alertContainer.showAlertWebView()) {
                        MBridgeVideoView alertVideoView = this.l;
                        if (alertVideoView != null) {
                            alertVideoView.showAlertView();
                            break;
                        }
                        break;
                    } else {
                        MBridgeVideoView alertVideoView = this.l;
                        if (alertVideoView != null) {
                            alertVideoView.alertWebViewShowed();
                            break;
                        }
                        break;
                    }
                case 10:
                    // Setting r lets event 12 go on to the end card and keeps it out of the t == 1
                    // step block.
                    this.r = true;
                    this.l.soundOperate(0, 2);
                    this.l.progressOperate(0, 2);
                    break;
                case 11:
                    this.l.videoOperate(3);
                    this.l.dismissAllAlert();
                    // The video stays visible when the campaign is null, the end type is 3, there
                    // is no template mode, or the template mode's f() is 5002010; otherwise it is
                    // hidden unless ad space type is 2.
                    if (this.b_3 == null || this.b_3.getVideo_end_type() == 3 || this.b_3.getRewardTemplateMode() == null || this.b_3.getRewardTemplateMode().f() == 5002010) {
                        this.l.setVisibility(0);
                    } else if (this.b_3.getAdSpaceT() != 2) {
                        this.l.setVisibility(8);
                    }
                    CampaignEx campaignEx = this.b_3;
                    // At the final play of a template-5 campaign, the order view is shown instead
                    // of any end card.
                    if (campaignEx != null && campaignEx.getDynamicTempCode() == 5) {
                        MBridgeVideoView currentVideoView = this.l;
                        if (currentVideoView.mCurrPlayNum == currentVideoView.mCampaignSize) {
                            MBridgeContainerView orderContainer = this.m_5;
                            if (orderContainer != null) {
                                orderContainer.setRewardStatus(true);
                                this.m_5.showOrderCampView();
                                break;
                            }
                            break;
                        }
                    }
                    CampaignEx modeCampaign = this.b_3;
                    // Template mode 5002010 stops here with neither end card nor cover.
                    if (modeCampaign != null && modeCampaign.getRewardTemplateMode() != null && this.b_3.getRewardTemplateMode().f() == 5002010) {
                        break;
                    }
                    // Ad space type 2 gets the end cover; other types get the end card for the
                    // campaign's end type.
                    if (this.b_3.getAdSpaceT() == 2) {
                        this.m_5.showVideoEndCover();
                        break;
                    } else {
                        this.m_5.showEndcard(this.b_3.getVideo_end_type());
                        break;
                    }
                case 12:
                    // h() runs first; after that the video is stopped and hidden unless the end
                    // type is 3.
                    h();
                    this.l.videoOperate(3);
                    this.l.dismissAllAlert();
                    if (this.b_3.getVideo_end_type() != 3) {
                        this.l.setVisibility(8);
                    } else {
                        this.l.setVisibility(0);
                    }
                    // Nothing more happens unless event 10 set r or t is non-zero.
                    if (this.r || this.t != 0) {
                        // A template-5 dynamic campaign with an empty end-card URL switches to the
                        // previous campaign and clears t, so the step-1 block below is skipped.
                        if (this.b_3.isDynamicView() && this.b_3.getDynamicTempCode() == 5 && TextUtils.isEmpty(this.b_3.getendcard_url())) {
                            j();
                            this.t = 0;
                        }
                        // Only without event 10 and at step 1: runs g, f and e, then fires
                        // listener v once if the ah setting read with default false is true.
                        if (!this.r && this.t == 1) {
                            g();
                            f();
                            e();
                            if (ah.a().a(ReflectHelper.decodeString(""), false) && !this.s) {
                                this.s = true;
                                MBridgeVideoView.a listener = this.v;
                                if (listener != null) {
                                    listener.a();
                                }
                            }
                        }
                        // Same choice as event 11: end cover for ad space type 2, otherwise the
                        // end card.
                        if (this.b_3.getAdSpaceT() == 2) {
                            this.m_5.showVideoEndCover();
                            break;
                        } else {
                            this.m_5.showEndcard(this.b_3.getVideo_end_type());
                            break;
                        }
                    } else {
                        break;
                    }
                case 13:
                    this.l.closeVideoOperate(0, 2);
                    break;
                case 14:
                    // Skipped when q is already true, from a zero skip time, a payload or an
                    // earlier close update.
                    if (!this.q) {
                        this.l.closeVideoOperate(0, 1);
                        break;
                    }
                    break;
                case 15:
                    // Non-null payloads that are not a progress object are ignored; sizeInfo.a is
                    // compared with the thresholds below, and sizeInfo.b is treated as its end
                    // value.
                    if (obj != null && (obj instanceof MBridgeVideoView.b)) {
                        MBridgeVideoView.b sizeInfo = (MBridgeVideoView.b) obj;
                        int videoInteractiveType = this.m_5.getVideoInteractiveType();
                        // Ad space type 2: the sound icon and flag get 5 dp left and 85 dp bottom
                        // margins, the flag is made visible and click view 1 is shown.
                        if (this.b_3.getAdSpaceT() == 2) {
                            if (!(this.l.mSoundImageView == null || !(this.l.mSoundImageView.getLayoutParams() instanceof FrameLayout.LayoutParams))) {
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.l.mSoundImageView.getLayoutParams();
                                layoutParams.setMargins(MiscUtils.dpToPx(5.0f), 0, 0, ak.a(com.mbridge.msdk.foundation.controller.c.m().c(), 85.0f));
                                this.l.mSoundImageView.setLayoutParams(layoutParams);
                            }
                            if (!(this.l.tvFlag == null || !(this.l.tvFlag.getLayoutParams() instanceof FrameLayout.LayoutParams))) {
                                FrameLayout.LayoutParams flagLayoutParams = (FrameLayout.LayoutParams) this.l.tvFlag.getLayoutParams();
                                flagLayoutParams.setMargins(MiscUtils.dpToPx(5.0f), 0, 0, ak.a(com.mbridge.msdk.foundation.controller.c.m().c(), 85.0f));
                                this.l.tvFlag.setVisibility(0);
                                this.l.tvFlag.setLayoutParams(flagLayoutParams);
                            }
                            this.m_5.showVideoClickView(1);
                        } else if (videoInteractiveType >= 0 && sizeInfo.a >= videoInteractiveType) {
                            this.m_5.showVideoClickView(1);
                            this.l.soundOperate(0, 1);
                        }
                        // q is overwritten from each payload before the close checks below, so a
                        // payload with c true suppresses them.
                        this.q = sizeInfo.c;
                        // Template 5: closeType becomes 2 when n >= 0 and a reaches n; else when
                        // the completion time is 0 and this is not the first play; else when a
                        // exceeds a non-zero completion time; else, after the first play, when a
                        // equals b. Example: n = 10, a = 7, completion time 5 gives 2, since 7 >
                        // 5.
                        if (this.b_3.getDynamicTempCode() == 5) {
                            int currentTime = sizeInfo.a;
                            int totalTime = sizeInfo.b;
                            if (!this.q && this.l != null && this.b_3 != null) {
                                int closeType = 1;
                                if (this.n >= 0 && currentTime >= this.n) {
                                    closeType = 2;
                                }
                                if (closeType != 2) {
                                    if (this.b_3.getVideoCompleteTime() == 0) {
                                        if (this.l.mCurrPlayNum > 1) {
                                            closeType = 2;
                                        }
                                    } else if (currentTime > this.b_3.getVideoCompleteTime()) {
                                        closeType = 2;
                                    }
                                }
                                if (closeType != 2 && (this.l.mCurrPlayNum > 1)) {
                                    closeType = currentTime == totalTime ? 2 : closeType;
                                }
                                if (closeType == 2) {
                                    this.l.closeVideoOperate(0, closeType);
                                    this.q = true;
                                    break;
                                }
                                break;
                            }
                            break;
                        }
                        // Other templates show the close control when n >= 0 and a reaches n or
                        // equals b, or when the completion time is positive and a exceeds it or
                        // equals b. Example: n = -1, completion 30, a = 20, b = 60 shows nothing;
                        // a = 31 shows it.
                        int threshold = this.n;
                        if ((threshold >= 0 && (sizeInfo.a >= threshold || sizeInfo.a == sizeInfo.b)) || !(this.b_3.getVideoCompleteTime() <= 0 || sizeInfo.a <= this.b_3.getVideoCompleteTime() && sizeInfo.a != sizeInfo.b)) {
                            if (!this.q) {
                                this.l.closeVideoOperate(0, 2);
                                // Setting q stops later progress updates from repeating the call,
                                // until a payload resets it.
                                this.q = true;
                                break;
                            }
                            break;
                        }
                        break;
                    }
                    break;
                case 20:
                    // The listener is stored only if the ah setting (default false) is true and
                    // the payload has the listener type.
                    if (ah.a().a(ReflectHelper.decodeString(""), false) && (obj instanceof MBridgeVideoView.a)) {
                        this.v = (MBridgeVideoView.a) obj;
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
        // Runs for every event, even when a_4 is false, with i possibly rewritten to 16.
        super.a(i, obj);
    }
}

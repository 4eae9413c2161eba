/*
 * Runs one advanced native ad unit from display to close. showAd binds a campaign to an
 * MBNativeAdvancedView, wires the signal bridge, feedback button and close button, and, once the
 * host container is visible, at least half opaque and not covered, shows the view and fires the
 * impression, tracking and measurement reports. Events from the web content come back through
 * signalCallback. It updates the ready, impression and close-button state that showAd reads, and
 * routes clicks and closes. closeAdView is the shared close path, and mainHandler sends the
 * delayed Open Measurement impression one second after a successful show.
 */
package com.mbridge.msdk.advanced.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.iab.omid.library.mmadbridge.adsession.AdEvents;
import com.iab.omid.library.mmadbridge.adsession.AdSession;
import com.mbridge.msdk.advanced.common.AdvancedCommonHelper;
import com.mbridge.msdk.advanced.listener.AdvancedSignalCallback;
import com.mbridge.msdk.advanced.signal.AdvancedSignalCommunication;
import com.mbridge.msdk.advanced.signal.AdvancedSignalHelper;
import com.mbridge.msdk.advanced.view.MBNativeAdvancedView;
import com.mbridge.msdk.advanced.view.MBNativeAdvancedWebview;
import com.mbridge.msdk.click.ClickController;
import com.mbridge.msdk.click.ClickTracker;
import com.mbridge.msdk.click.cache.ClickCacheManager;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.CampaignDao3;
import com.mbridge.msdk.foundation.db.CampaignDbHelper;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CommandRequest;
import com.mbridge.msdk.foundation.feedback.FeedbackManager;
import com.mbridge.msdk.foundation.same.CampaignUtils;
import com.mbridge.msdk.foundation.same.cache.ResourceCache;
import com.mbridge.msdk.foundation.same.report.ForegroundCallback;
import com.mbridge.msdk.foundation.same.report.SessionCallback;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.ViewUtils;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneBridge;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.omid.OmidHelper;
import com.mbridge.msdk.out.MBridgeIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class AdvancedNativeController {

    private String logTag = ReflectHelper.decodeString("");
    private String appId;
    /**
     * Key for the feedback listener and session, the session holder, the resource cache and every
     * report sent from this class.
     */
    public String unitId;
    /**
     * Null until the first showAd call. getRequestId, getCampaignJson, closeAdView and mainHandler
     * check it for null before use.
     */
    public CampaignEx campaign;
    /**
     * Built once in the constructor from appId and unitId, and passed to every listener callback.
     */
    public MBridgeIds bridgeIds;
    public ClickController clickHandler;
    /**
     * Set by showAd. The signal callbacks, closeAdView and destroy act on it.
     */
    public MBNativeAdvancedView adView;
    /**
     * Host whose view gates showing. A null container, a null view, alpha below 0.5 or a
     * visibility other than VISIBLE keeps showAd from showing the ad.
     */
    private com.mbridge.msdk.advanced.listener.AdvancedViewContainer viewContainer;
    /**
     * closeAdView nulls this after onAdClose, so each listener that is set gets at most one close
     * callback.
     */
    public com.mbridge.msdk.advanced.listener.AdvancedAdListener adListener;

    /**
     * Close button built in the constructor and handed to the ad view on each showAd call.
     */
    private ImageView closeImage;

    /**
     * Passed to the signal communication as 1 or 0. It hides the close button when false, and
     * closeClickListener ignores taps while it is false.
     */
    private boolean ready;
    /**
     * Written by onImpressionChanged. While it is true, showAd skips the show branch.
     */
    private boolean impressionSent;
    /**
     * -1 means no state has arrived from the web content yet. Any other value is stored by
     * onCloseBtnStateChanged and reapplied to the view on each successful show.
     */
    private int closeBtnState = -1;

    /**
     * Only builds the ids and the close button. Nothing is shown until showAd.
     */
    public AdvancedNativeController(Context context, String appId, String unitId) {
        this.unitId = unitId;
        this.appId = appId;
        bridgeIds = new MBridgeIds(this.appId, this.unitId);
        if (closeImage == null) {
            closeImage = new ImageView(context);
            // 2 dp of padding on every side. At a screen density of 3.0, dp2px gives 6 px.
            closeImage.setPadding(NumberUtils.dp2px(context, 2.0F), NumberUtils.dp2px(context, 2.0F),
                    NumberUtils.dp2px(context, 2.0F),
                    NumberUtils.dp2px(context, 2.0F));
            Context applicationContext = SdkController.getInstance().getContext();
            closeImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // Existing layout params are kept if present. Otherwise the button gets 29 by 16 dp
            // RelativeLayout params, measured with the SDK context.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) closeImage.getLayoutParams();
            closeImage.setLayoutParams(
                    layoutParams == null ? new RelativeLayout.LayoutParams(NumberUtils.dp2px(applicationContext, 29.0F),
                            NumberUtils.dp2px(applicationContext, 16.0F)) : layoutParams);
            // The drawable is looked up by name and type inside the host app's package rather than
            // through a compiled resource id.
            closeImage.setImageResource(applicationContext.getResources().getIdentifier(
                    ReflectHelper.decodeString(""), ReflectHelper.decodeString(""),
                    SdkController.getInstance().getPackageName()));
        }
    }

    /**
     * Returns an empty string instead of null when there is no campaign or no request id, so
     * callers never get null.
     */
    public final String getRequestId() {
        return (this.campaign == null || this.campaign.getRequestId() == null) ? ""
                : this.campaign.getRequestId();
    }

    /**
     * Must be set before showAd, because a null container fails the visibility check and the ad is
     * not shown.
     */
    public final void setViewContainer(com.mbridge.msdk.advanced.listener.AdvancedViewContainer viewContainer) {
        this.viewContainer = viewContainer;
    }

    public final void setAdListener(com.mbridge.msdk.advanced.listener.AdvancedAdListener advancedAdListener) {
        this.adListener = advancedAdListener;
    }

    /**
     * When isClick is true and the visibility check fails, one retry is posted 200 ms later. The
     * retry passes false, so a single call never schedules more than one retry.
     */
    public final void showAd(final CampaignEx campaignEx, final MBNativeAdvancedView adView,
            boolean isClick) {
        View feedBackButton;
        // A null view returns before anything is registered or stored.
        if (null == adView) {
            return;
        }
        // Each callback encodes a small JSON status (2 on close or submit, 1 on shown) as Base64
        // with flag 2, which is Base64.NO_WRAP, and hands it to the ad web view through
        // WindVaneBridge.
        FeedbackManager.getInstance().setListener(this.unitId,
                new com.mbridge.msdk.foundation.feedback.AdViewListener() {
                    @Override
                    public final void close() {
                        // The close signal goes out first, then status 2 is pushed to the web
                        // view.
                        AdvancedNativeController.this.sendCloseSignal();
                        String jSONObject;
                        try {
                            JSONObject jSONObject2 = new JSONObject();
                            // The status key is added only when the SDK context exists. Otherwise
                            // an empty JSON object is encoded.
                            if (SdkController.getInstance().getContext() != null) {
                                jSONObject2.put(ReflectHelper.decodeString(""), 2);
                            }
                            jSONObject = jSONObject2.toString();
                        } catch (Throwable th) {
                            SdkLog.e(AdvancedNativeController.this.logTag,
                                    th.getMessage(), th);
                            // If building the JSON throws, an empty payload is sent instead.
                            jSONObject = "";
                        }
                        // Uses the adView captured from this showAd call, not the field, so the
                        // callback targets the view it was registered with.
                        WindVaneBridge.getInstance().execute(adView.getAdvancedNativeWebview(),
                                ReflectHelper.decodeString(""),
                                Base64.encodeToString(jSONObject.getBytes(), 2));
                    }

                    @Override
                    public final void showed() {
                        // The show signal is sent first, then status 1.
                        AdvancedNativeController.this.sendShowSignal();
                        String jSONObject;
                        try {
                            JSONObject jSONObject2 = new JSONObject();
                            if (SdkController.getInstance().getContext() != null) {
                                jSONObject2.put(ReflectHelper.decodeString(""), 1);
                            }
                            jSONObject = jSONObject2.toString();
                        } catch (Throwable th) {
                            SdkLog.e(AdvancedNativeController.this.logTag,
                                    th.getMessage(), th);
                            jSONObject = "";
                        }
                        WindVaneBridge.getInstance().execute(adView.getAdvancedNativeWebview(),
                                ReflectHelper.decodeString(""),
                                Base64.encodeToString(jSONObject.getBytes(), 2));
                    }

                    @Override
                    public final void summit(String str) {
                        // A submitted feedback is handled exactly like close: close signal, then
                        // status 2.
                        AdvancedNativeController.this.sendCloseSignal();
                        String jSONObject;
                        try {
                            JSONObject jSONObject2 = new JSONObject();
                            if (SdkController.getInstance().getContext() != null) {
                                jSONObject2.put(ReflectHelper.decodeString(""), 2);
                            }
                            jSONObject = jSONObject2.toString();
                        } catch (Throwable th) {
                            SdkLog.e(AdvancedNativeController.this.logTag,
                                    th.getMessage(), th);
                            jSONObject = "";
                        }
                        WindVaneBridge.getInstance().execute(adView.getAdvancedNativeWebview(),
                                ReflectHelper.decodeString(""),
                                Base64.encodeToString(jSONObject.getBytes(), 2));
                    }
                });
        // The feedback button is attached only for MRAID campaigns, and only when the manager
        // initialises and returns a button for this unit.
        if (campaignEx.isMraid() && FeedbackManager.getInstance().init()
                && (feedBackButton = FeedbackManager.getInstance().getFeedBackButton(this.unitId)) != null) {
            RelativeLayout.LayoutParams layoutParams = null;
            try {
                layoutParams = (RelativeLayout.LayoutParams) feedBackButton.getLayoutParams();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (layoutParams == null) {
                layoutParams = new RelativeLayout.LayoutParams(FeedbackManager.wrapContentWidth,
                        FeedbackManager.wrapContentHeight);
            }
            // Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, which pins the button to the bottom
            // of the ad view.
            layoutParams.addRule(12);
            // The button is detached from any previous parent first, because addView throws
            // IllegalStateException for a view that already has a parent.
            ViewGroup viewGroup = (ViewGroup) feedBackButton.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(feedBackButton);
            }
            adView.addView(feedBackButton, layoutParams);
        }
        // Stored before the visibility check, so callbacks and closeAdView see this campaign even
        // when showing is deferred or never happens.
        this.campaign = campaignEx;
        this.adView = adView;
        // Reuses the communication object already on the view. A new one is created holding only
        // this campaign.
        AdvancedSignalCommunication advancedNativeSignalCommunicationImpl = adView
                .getAdvancedNativeSignalCommunicationImpl();
        if (advancedNativeSignalCommunicationImpl == null) {
            advancedNativeSignalCommunicationImpl = new AdvancedSignalCommunication(adView.getContext(),
                    this.appId, this.unitId);
            ArrayList arrayList = new ArrayList();
            arrayList.add(campaignEx);
            advancedNativeSignalCommunicationImpl.setCampaigns(arrayList);
        }
        // Ready state and callback are refreshed on every call, including when the communication
        // object is reused.
        advancedNativeSignalCommunicationImpl.setReadyState(this.ready ? 1 : 0);
        advancedNativeSignalCommunicationImpl.setSignalCallback(this.signalCallback);
        adView.setAdvancedNativeSignalCommunicationImpl(advancedNativeSignalCommunicationImpl);
        // Template-marked campaigns, and calls made while not ready, get no visible close button.
        if (campaignEx.isHasMBTplMark() || !this.ready) {
            this.closeImage.setVisibility(View.GONE);
        }
        if (this.closeImage != null) {
            this.closeImage.setOnClickListener(this.closeClickListener);
        }
        adView.setCloseView(this.closeImage);
        // Makes the view visible again, for example after closeAdView set it to GONE, before the
        // overlay check runs.
        if (adView.getVisibility() != View.VISIBLE) {
            adView.setVisibility(View.VISIBLE);
        }
        boolean hasOverlay = ViewUtils.hasOverlay(adView.getAdvancedNativeWebview(), 0);
        // Only show when the container is attached, visible enough and not covered.
        if (this.viewContainer != null && !hasOverlay && this.viewContainer.getView() != null
                && !(this.viewContainer.getView().getAlpha() < 0.5F)
                && this.viewContainer.getView().getVisibility() == View.VISIBLE && !this.impressionSent) {
            // Show branch. For example, a container alpha of 0.4 fails the check above, while 0.5
            // passes.
            adView.show();
            SdkController.getInstance().prepare(adView.getContext());
            campaignEx.setCampaignUnitId(this.unitId);
            FeedbackManager.getInstance().addCampaign(this.unitId, campaignEx);
            // For campaigns with active Open Measurement, a session is created on the web view,
            // registered and started here. Its impression event is sent later by message 2 on
            // mainHandler.
            if (this.campaign != null && this.campaign.isActiveOm()) {
                MBNativeAdvancedWebview advancedNativeWebview = adView.getAdvancedNativeWebview();
                if (advancedNativeWebview != null) {
                    try {
                        AdSession createSession = OmidHelper.createSession(SdkController.getInstance().getContext(),
                                advancedNativeWebview, advancedNativeWebview.getUrl(), this.campaign);
                        if (createSession != null) {
                            advancedNativeWebview.setAdSession(createSession);
                            createSession.registerAdView(advancedNativeWebview);
                            createSession.start();
                            SdkLog.d(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                        }
                    } catch (Throwable th) {
                        SdkLog.d(ReflectHelper.decodeString(""), th.getMessage());
                        if (this.campaign != null) {
                            new ForegroundCallback(SdkController.getInstance().getContext()).reportError(
                                    this.campaign.getRequestId(), this.campaign.getRequestIdNotice(),
                                    this.campaign.getId(), this.unitId,
                                    ReflectHelper.decodeString("") + th.getMessage());
                        }
                    }
                }
            }
            // Impression reporting runs once per campaign, because setReport(true) below makes
            // later shows skip this block.
            if (!this.campaign.isReport()) {
                boolean impressionReported = false;
                // Template-marked campaigns skip URL reporting and leave impressionReported false,
                // so the only-impression and pv URLs are skipped too. The MRAID command and
                // onAdImpression still run for them.
                if (!this.campaign.isHasMBTplMark()) {
                    final Context context = SdkController.getInstance().getContext();
                    final String str = this.unitId;
                    final CampaignEx campaignEx2 = this.campaign;
                    SdkController.getInstance().prepare(context);
                    // With a non-empty impression URL, the campaign row is deleted from the
                    // database on a background thread, while the URL is reported with cache type
                    // typeFirst.
                    if (!TextUtils.isEmpty(campaignEx2.getImpressionURL())) {
                        new Thread(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    CampaignDao3.getInstance(CampaignDbHelper.getInstance(context))
                                            .delete(campaignEx2.getId());
                                } catch (Exception e) {
                                    SdkLog.e(AdvancedNativeController.this.logTag, ReflectHelper.decodeString(""));
                                }
                            }
                        }).start();
                        ClickController.reportClick(context, campaignEx2, str, campaignEx2.getImpressionURL(), false,
                                true, ClickCacheManager.typeFirst);
                    }
                    // Native video impression URLs are reported only when the unit id is
                    // non-empty.
                    if (!TextUtils.isEmpty(str) && campaignEx2.getNativeVideoTracking() != null
                            && campaignEx2.getNativeVideoTracking().getImpressionUrls() != null) {
                        ClickController.reportClick(context, campaignEx2, str,
                                campaignEx2.getNativeVideoTracking().getImpressionUrls(), false, false);
                    }
                    // The campaign is marked reported even when it had no URLs, which stops
                    // repeats on later shows.
                    campaignEx2.setReport(true);
                    impressionReported = true;
                    ResourceCache.addAd(this.unitId, campaignEx2, ReflectHelper.decodeString(""));
                }
                if (impressionReported) {
                    final Context context2 = SdkController.getInstance().getContext();
                    final String str2 = this.unitId;
                    final CampaignEx campaignEx3 = this.campaign;
                    try {
                        // A failure on the only-impression URL is logged and does not stop the pv
                        // URLs below.
                        if (!TextUtils.isEmpty(campaignEx3.getOnlyImpressionURL())) {
                            ClickController.reportClick(context2, campaignEx3, str2, campaignEx3.getOnlyImpressionURL(),
                                    false, true, ClickCacheManager.typeSecond);
                        }
                    } catch (Throwable th2) {
                        SdkLog.e(this.logTag, th2.getMessage());
                    }
                    firePvUrls(this.campaign, SdkController.getInstance().getContext(), this.unitId);
                }
                final Context context3 = SdkController.getInstance().getContext();
                final CampaignEx campaignEx4 = this.campaign;
                final String str3 = this.unitId;
                if (campaignEx4 != null) {
                    try {
                        // Inside this branch the ternary always resolves to TYPE_MRAID. The
                        // command is sent at once with sendCommandNow.
                        if (campaignEx4.isMraid()) {
                            CommandRequest commandRequest = new CommandRequest();
                            commandRequest.setRequestId(campaignEx4.getRequestId());
                            commandRequest.setRequestIdNotice(campaignEx4.getRequestIdNotice());
                            commandRequest.setCampaignId(campaignEx4.getId());
                            commandRequest
                                    .setType(campaignEx4.isMraid() ? CommandRequest.TYPE_MRAID : CommandRequest.TYPE_NORMAL);
                            SessionCallback.sendCommandNow(commandRequest, context3.getApplicationContext(), str3);
                        }
                    } catch (Exception e2) {
                        SdkLog.e(ReflectHelper.decodeString(""), e2.getMessage());
                    }
                }
                // Fires only inside the first-report block, so the listener gets one impression
                // per campaign.
                if (this.adListener != null) {
                    this.adListener.onAdImpression(this.bridgeIds);
                }
            }
            // Reapplies a close-button state that the web content sent earlier, even if it arrived
            // before this view was shown.
            if (this.closeBtnState != -1) {
                adView.changeCloseBtnState(this.closeBtnState);
            }
            AdvancedSessionHolder.clear(this.unitId);
            // The shown key is a plain concatenation. For example, appId "a", unitId "u1" and
            // request id "r9" give "au1r9".
            AdvancedCommonHelper.markShown(this.appId + this.unitId + this.campaign.getRequestId());
            // Message 2 fires after 1000 ms so mainHandler can send the Open Measurement loaded
            // and impression events. closeAdView removes it if the ad closes first.
            this.mainHandler.sendEmptyMessageDelayed(2, 1000);
            ClickTracker.track(SdkController.getInstance().getContext(), this.campaign.getMaitve(),
                    this.campaign.getMaitve_src());
            // Returning here means the retry below is never scheduled after a successful show.
            return;
        }
        if (isClick) {
            // The retry re-runs the whole method, including listener registration, with isClick
            // false.
            adView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AdvancedNativeController.this.showAd(campaignEx, adView, false);
                }
            }, 200);
        }
    }

    /**
     * Serializes a list of zero or one campaign. With no campaign, the empty list is serialized.
     */
    public final String getCampaignJson() {
        ArrayList arrayList = new ArrayList();
        if (this.campaign != null) {
            arrayList.add(this.campaign);
        }
        return CampaignUtils.toJson(arrayList);
    }

    /**
     * Takes effect on the next showAd, which copies it into the signal communication and uses it
     * to decide the close button's visibility.
     */
    public final void setReady(boolean z) {
        this.ready = z;
    }

    /**
     * Returns null after destroy has run.
     */
    public final AdvancedSignalCallback getSignalCallback() {
        return this.signalCallback;
    }

    public static String getLogTag(final AdvancedNativeController advancedNativeController) {
        return advancedNativeController.logTag;
    }

    /**
     * Releases callbacks, finishes the measurement session, destroys the view and removes the
     * feedback session. Unlike closeAdView, it sends no close callback and no close report.
     */
    public final void destroy() {
        if (this.adListener != null) {
            this.adListener = null;
        }
        if (this.signalCallback != null) {
            this.signalCallback = null;
        }
        if (this.closeClickListener != null) {
            this.closeClickListener = null;
        }
        if (this.adView != null) {
            MBNativeAdvancedWebview advancedNativeWebview = this.adView.getAdvancedNativeWebview();
            if (advancedNativeWebview != null) {
                advancedNativeWebview.finishAdSession();
            }
            this.adView.destroy();
        }
        if (this.viewContainer != null) {
            this.viewContainer = null;
        }
        FeedbackManager.getInstance().removeSession(this.unitId);
    }

    /**
     * Receives events from the ad's web content through the signal communication set up in showAd.
     */
    private AdvancedSignalCallback signalCallback = new AdvancedSignalCallback() {
        @Override
        public final void onClickUrl(boolean z, String str) {
            try {
                if (AdvancedNativeController.this.adListener != null) {
                    // With an empty URL, click and click-finished are both reported at once and no
                    // campaign copy is made. Nothing happens at all when no listener is set.
                    if (TextUtils.isEmpty(str)) {
                        AdvancedNativeController.this.adListener.onAdClick(AdvancedNativeController.this.bridgeIds);
                        AdvancedNativeController.this.adListener.onAdClickFinished(AdvancedNativeController.this.bridgeIds);
                        return;
                    }
                    // The campaign is copied through a JSON round trip, so the clicked URL is set
                    // on the copy and the stored campaign keeps its own click URL.
                    CampaignEx parseCampaignWithBackData = CampaignEx
                            .parseCampaignWithBackData(CampaignEx.campaignToJsonObject(AdvancedNativeController.this.campaign));
                    parseCampaignWithBackData.setClickURL(str);
                    AdvancedNativeController.this.onCampaignClicked(parseCampaignWithBackData, z, str);
                }
            } catch (Exception e) {
                SdkLog.e(AdvancedNativeController.this.logTag, e.getMessage());
            }
        }

        @Override
        public final void onStatusCode(int i) {
            // Status codes are only logged.
            SdkLog.e(AdvancedNativeController.this.logTag,
                    ReflectHelper.decodeString("") + i);
        }

        @Override
        public final void onImpressionChanged(boolean z) {
            if (AdvancedNativeController.this.adListener != null) {
                // The flag is stored only while a listener is set. true maps to onAdReady and
                // false to onAdNotReady.
                AdvancedNativeController.this.impressionSent = z;
                if (z) {
                    AdvancedNativeController.this.adListener.onAdReady(AdvancedNativeController.this.bridgeIds);
                } else {
                    AdvancedNativeController.this.adListener.onAdNotReady(AdvancedNativeController.this.bridgeIds);
                }
            }
        }

        @Override
        public final void onCloseBtnStateChanged(int i) {
            // Stored even when there is no view yet, so showAd can reapply it later.
            AdvancedNativeController.this.closeBtnState = i;
            if (AdvancedNativeController.this.adView != null) {
                AdvancedNativeController.this.adView.changeCloseBtnState(i);
            }
        }

        @Override
        public final void onClosed() {
            // Closes with reason 1, the same value used for a close tap and for failures.
            AdvancedNativeController.closeAdView(AdvancedNativeController.this, 1);
        }

        @Override
        public final void onClickCampaign(CampaignEx campaignEx) {
            // A campaign click carries no URL and false for the flag.
            AdvancedNativeController.this.onCampaignClicked(campaignEx, false, "");
        }

        @Override
        public final void onFailed(Object obj, String str) {
            // A failure hides the view before running the normal close path.
            if (AdvancedNativeController.this.adView != null) {
                AdvancedNativeController.this.adView.setVisibility(View.GONE);
            }
            AdvancedNativeController.closeAdView(AdvancedNativeController.this, 1);
        }
    };

    /**
     * Does nothing here. Subclasses override it to handle clicks from both onClickUrl and
     * onClickCampaign.
     */
    public void onCampaignClicked(CampaignEx campaignEx, boolean z, String str) {
    }

    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            // Taps before the ad is ready are ignored.
            if (AdvancedNativeController.this.ready) {
                AdvancedNativeController.closeAdView(AdvancedNativeController.this, 1);
            }
        }
    };

    public static boolean isReady(final AdvancedNativeController advancedNativeController) {
        return advancedNativeController.ready;
    }

    /**
     * Assigns the field and returns the value that was assigned. setCloseBtnState below works the
     * same way.
     */
    public static boolean setImpressionSent(final AdvancedNativeController advancedNativeController, final boolean impressionSent) {
        return advancedNativeController.impressionSent = impressionSent;
    }

    public static int setCloseBtnState(final AdvancedNativeController advancedNativeController, final int closeBtnState) {
        return advancedNativeController.closeBtnState = closeBtnState;
    }

    public final void sendCloseSignal() {
        // Skipped while the feedback manager is dismissing, and when the web view is missing or
        // already destroyed.
        if (this.adView != null && !FeedbackManager.isDismissing) {
            WindVaneWebView advancedNativeWebview = this.adView.getAdvancedNativeWebview();
            if (advancedNativeWebview != null && !advancedNativeWebview.isDestoryed()) {
                AdvancedSignalHelper.sendSignal(advancedNativeWebview, ReflectHelper.decodeString(""), "");
            }
        }
    }

    /**
     * Besides the feedback callback, closeAdView also calls this after hiding the view.
     */
    public final void sendShowSignal() {
        if (this.adView != null) {
            WindVaneWebView advancedNativeWebview = this.adView.getAdvancedNativeWebview();
            if (advancedNativeWebview != null && !advancedNativeWebview.isDestoryed()) {
                WindVaneBridge.getInstance().execute(advancedNativeWebview,
                        ReflectHelper.decodeString(""), "");
            }
        }
    }

    /**
     * Reports each pv URL in list order. A null or empty list does nothing, and a throw stops the
     * remaining URLs and is logged.
     */
    private void firePvUrls(CampaignEx campaignEx, Context context, String str) {
        List pv_urls;
        if (campaignEx != null) {
            try {
                pv_urls = campaignEx.getPv_urls();
                if (pv_urls != null && pv_urls.size() > 0) {
                    Iterator it = pv_urls.iterator();
                    while (it.hasNext()) {
                        ClickController.reportClick(context, campaignEx, str, (String) it.next(), false, true);
                    }
                    return;
                }
                return;
            } catch (Throwable th) {
                SdkLog.e(this.logTag, th.getMessage());
                return;
            }
        }
    }

    /**
     * i is the close reason written into the close report. Every caller in this class passes 1.
     */
    public static void closeAdView(final AdvancedNativeController advancedNativeController, final int i) {
        // The listener is cleared after onAdClose, so a second close skips the callback and the
        // MRAID command. The report, hiding and handler cleanup below still run.
        if (advancedNativeController.adListener != null) {
            advancedNativeController.adListener.onAdClose(advancedNativeController.bridgeIds);
            advancedNativeController.adListener = null;
            String str = advancedNativeController.unitId;
            CampaignEx campaignEx = advancedNativeController.campaign;
            // MRAID campaigns also queue a close command that carries the current device
            // orientation.
            if (campaignEx != null && campaignEx.isMraid()) {
                int orientation = DeviceInfoUtils
                        .getOrientation(SdkController.getInstance().getContext());
                CommandRequest commandRequest = new CommandRequest(ReflectHelper.decodeString(""),
                        campaignEx.getId(), campaignEx.getRequestId(), campaignEx.getRequestIdNotice(),
                        str, orientation);
                commandRequest.setType(CommandRequest.TYPE_MRAID);
                SessionCallback
                        .sendCommand(commandRequest, SdkController.getInstance().getContext(), str);
            }
        }
        String str2 = advancedNativeController.unitId;
        CampaignEx campaignEx2 = advancedNativeController.campaign;
        // Close report with the unit and campaign ids, creative id, a bid flag of 1 or 0, the
        // orientation and the reason i.
        if (campaignEx2 != null) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                jSONObject.put(ReflectHelper.decodeString(""), str2);
                jSONObject.put(ReflectHelper.decodeString(""), campaignEx2.getId());
                jSONObject.put(ReflectHelper.decodeString(""), campaignEx2.getRequestId());
                jSONObject.put(ReflectHelper.decodeString(""), campaignEx2.getRequestIdNotice());
                jSONObject.put(ReflectHelper.decodeString(""), campaignEx2.getCreativeId());
                jSONObject.put(ReflectHelper.decodeString(""), campaignEx2.isBidCampaign() ? 1 : 0);
                jSONObject.put(ReflectHelper.decodeString(""),
                        DeviceInfoUtils.getOrientation(SdkController.getInstance().getContext()));
                jSONObject.put(ReflectHelper.decodeString(""), i);
                ReportCacheManager.getInstance().reportConfigJson(jSONObject);
            } catch (Throwable th) {
                SdkLog.e(ReflectHelper.decodeString(""), th.getMessage());
            }
        }
        // Hides the view, sends the show signal to the web content and finishes the measurement
        // session.
        if (advancedNativeController.adView != null) {
            advancedNativeController.adView.setVisibility(View.GONE);
            advancedNativeController.sendShowSignal();
            MBNativeAdvancedWebview advancedNativeWebview = advancedNativeController.adView.getAdvancedNativeWebview();
            if (advancedNativeWebview != null) {
                advancedNativeWebview.finishAdSession();
            }
        }
        if (advancedNativeController.mainHandler != null) {
            // Drops every pending message, including the delayed impression, so no measurement
            // impression is reported after a close.
            advancedNativeController.mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Bound to the main looper, so its messages run on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            // Message 2 reports the OM impression a moment after the ad is shown.
            if (message.what == 2 && AdvancedNativeController.this.campaign != null
                    && AdvancedNativeController.this.campaign.isActiveOm() && AdvancedNativeController.this.adView != null) {
                MBNativeAdvancedWebview advancedNativeWebview = AdvancedNativeController.this.adView.getAdvancedNativeWebview();
                if (advancedNativeWebview != null) {
                    try {
                        AdSession adSession = advancedNativeWebview.getAdSession();
                        if (adSession != null) {
                            AdEvents createAdEvents = AdEvents
                                    .createAdEvents(adSession);
                            // loaded is sent before impressionOccurred on the same AdEvents
                            // instance.
                            createAdEvents.loaded();
                            createAdEvents.impressionOccurred();
                            SdkLog.d(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                        }
                    } catch (Throwable th) {
                        // Errors are logged and reported with the campaign ids, and no retry
                        // follows.
                        SdkLog.d(ReflectHelper.decodeString(""), th.getMessage());
                        if (AdvancedNativeController.this.campaign != null) {
                            new ForegroundCallback(advancedNativeWebview.getContext()).reportError(AdvancedNativeController.this.campaign.getRequestId(),
                                    AdvancedNativeController.this.campaign.getRequestIdNotice(), AdvancedNativeController.this.campaign.getId(),
                                    AdvancedNativeController.this.unitId, ReflectHelper.decodeString("") + th.getMessage());
                            return;
                        }
                        return;
                    }
                }
            }
        }
    };

}

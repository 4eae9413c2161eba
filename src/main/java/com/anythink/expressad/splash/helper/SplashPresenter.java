/*
 * Runs one splash ad from display to close. The caller may first set the countdown, the skip flag,
 * an optional close view and a listener. show() then binds a campaign to an ATSplashView, wires a
 * JS bridge, installs a close or countdown view, and starts a main-looper Handler that ticks once
 * a second. Ticks lower countdown only while the view passes a visibility check, and reaching zero
 * closes through notifyClosed, which the closed flag limits to one effective call. BridgeListener
 * and SplashStateNotifier feed pause, resume, countdown and close events back into the same timer
 * and flags, and detaching the view calls release().
 */
package com.anythink.expressad.splash.helper;

import app.logging.LogUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.ViewUtils;
import com.anythink.core.common.util.visibility.ViewVisibilityTracker.VisibilityChecker;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.cache.PreloadManager;
import com.anythink.expressad.foundation.constants.report.CampaignReporter;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.foundation.util.AdReportUtils;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.foundation.util.ResourceUtils;
import com.anythink.expressad.foundation.view.ViewManager;
import com.anythink.expressad.loader2.AdLoader2;
import com.anythink.expressad.splash.listener.SplashAdListener;
import com.anythink.expressad.splash.listener.SplashCallback;
import com.anythink.expressad.splash.js.SplashJSBridgeImpl;
import com.anythink.expressad.splash.js.SplashJsUtils;
import com.anythink.expressad.splash.view.ATSplashView;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;

public class SplashPresenter {
    public Context context;
    public String unitId;
    public SplashAdListener listener;
    /**
     * Page id handed to a new SplashJSBridgeImpl in show.
     */
    private String sourceTag;
    private String currentLabel = "";
    /**
     * Label pieces read from string resources; updateCountdownText concatenates them around the
     * seconds value.
     */
    private String skipLabel = "";
    private String skipCountdownLabel = "";
    private String countdownLabel = "";
    /**
     * Set by the first notifyClosed; later close calls return at once and tick messages exit
     * early.
     */
    private boolean closed = false;
    public boolean enabled = true;
    public boolean paused = false;
    /**
     * Picks the countdown text format, decides whether a click on the close or countdown view
     * closes the splash, and is sent to the bridge as 1 or 0 in show.
     */
    private boolean allowSkip = false;
    /**
     * Set on entry to showEndCard so the listener callback and impression reports are not
     * repeated; notifyClosed clears it.
     */
    private boolean finishing;
    private Campaign2 campaign;
    public ATSplashView splashView;
    public AdLoader2 trackingHelper;
    /**
     * Passed to ViewUtils.isVisible on every countdown tick.
     */
    private VisibilityChecker visibilityTracker = new VisibilityChecker();
    /**
     * Created once in show and reused by every later show call until release clears it.
     */
    private BridgeListener bridgeListener;
    public String pageTag = ReflectHelper.decodeString("");
    /**
     * Seconds left, 5 by default. Ticks lower it, bridge callbacks may overwrite it, and a skip
     * click leaves -1 in it.
     */
    public int countdown = 5;
    /**
     * Output buffer for getGlobalVisibleRect, overwritten by each isViewShown call.
     */
    public Rect visibleRect = new Rect();
    /**
     * Built in the constructor; used as the close target whenever no custom close view was set.
     */
    private TextView countdownView;
    private View closeView;
    /**
     * Ignores clicks unless skip is allowed. It closes with reason 1, then applyCountdown(-1)
     * pushes -1 to the view and bridge and stores it, so resume and pause, which require countdown
     * > 0, stop touching the tick.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            if (isAllowSkip(SplashPresenter.this)) {
                closeSplash(SplashPresenter.this, 1);
                applyCountdown(SplashPresenter.this, -1);
            }
        }
    };
    /**
     * Message 1 is the one-second countdown tick; message 2 is a single delayed call scheduled by
     * show.
     */
    public Handler timer = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // countdown tick, only advances while the splash view is visible
                case 1:
                    if (isClosed(SplashPresenter.this)) {
                        return;
                    }
                    if (splashView != null && ViewUtils.isVisible(splashView, getVisibilityTracker(SplashPresenter.this))) {
                        // Example: with countdown 5, ticks at seconds 1 to 5 show 4, 3, 2, 1, 0,
                        // and the tick at second 6 finds 0 and closes with reason 2, so about six
                        // visible seconds in all.
                        if (countdown > 0) {
                            --countdown;
                            applyCountdown(SplashPresenter.this, countdown);
                            // Removing before re-sending keeps at most one tick pending, even when
                            // resume or the bridge has queued one as well.
                            timer.removeMessages(1);
                            sendEmptyMessageDelayed(1, 1000L);
                        } else {
                            closeSplash(SplashPresenter.this, 2);
                        }
                    } else {
                        // Hidden view: keep polling every second without spending any of the
                        // countdown.
                        timer.removeMessages(1);
                        sendEmptyMessageDelayed(1, 1000L);
                    }
                    break;

                case 2:
                    if (getCampaign(SplashPresenter.this) != null && getCampaign(SplashPresenter.this).isH5Campaign() && splashView != null) {
                        splashView.getSplashWebview();
                    }
                    break;
            }
        }
    };

    /**
     * Reads the three labels through the given context, then builds the default countdown
     * TextView. When the SDK app context exists, the labels are read again from it, currentLabel
     * takes the countdown label, and background and text color are applied.
     */
    public SplashPresenter(Context context, String pageId, String unitIds) {
        this.unitId = unitIds;
        this.sourceTag = pageId;
        this.context = context;
        int skipLabelId = ResourceUtils.getResourceId(this.context.getApplicationContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        int countdownLabelId = ResourceUtils.getResourceId(this.context.getApplicationContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        int skipCountdownLabelId = ResourceUtils.getResourceId(this.context.getApplicationContext(), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        skipLabel = this.context.getResources().getString(skipLabelId);
        countdownLabel = this.context.getResources().getString(countdownLabelId);
        skipCountdownLabel = this.context.getResources().getString(skipCountdownLabelId);
        if (countdownView == null) {
            Context applicationContext = context;
            countdownView = new TextView(applicationContext);
            // Gravity value 1 is Gravity.CENTER_HORIZONTAL.
            countdownView.setGravity(1);
            countdownView.setTextIsSelectable(false);
            countdownView.setPadding(CommonUtils.dpToPx(applicationContext, 5.0f), CommonUtils.dpToPx(applicationContext, 5.0f), CommonUtils.dpToPx(applicationContext, 5.0f), CommonUtils.dpToPx(applicationContext, 5.0f));
            // A freshly created TextView has no layout params, so the 100 x 50 dp fallback is the
            // one applied here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) countdownView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RelativeLayout.LayoutParams(CommonUtils.dpToPx(applicationContext, 100.0f), CommonUtils.dpToPx(applicationContext, 50.0f));
            }
            countdownView.setLayoutParams(layoutParams);
            // The labels read from the SDK app context replace those read above, and only this
            // branch styles the view.
            Context appContext = SdkCore.getInstance().getAppContext();
            if (appContext != null) {
                int skipId = ResourceUtils.getResourceId(appContext, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                int countdownId = ResourceUtils.getResourceId(appContext, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                int skipCountdownId = ResourceUtils.getResourceId(appContext, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                skipLabel = appContext.getResources().getString(skipId);
                currentLabel = countdownLabel = appContext.getResources().getString(countdownId);
                skipCountdownLabel = appContext.getResources().getString(skipCountdownId);
                int backgroundId = ResourceUtils.getResourceId(appContext, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                countdownView.setBackgroundResource(backgroundId);
                int textColorId = ResourceUtils.getResourceId(appContext, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                countdownView.setTextColor(appContext.getResources().getColor(textColorId));
            }
        }
    }

    /**
     * Sends each tracking URL of the campaign through AdLoader2.loadAd with flag true. A null
     * campaign or an empty list does nothing, and an exception ends the loop, skipping the
     * remaining URLs.
     */
    private static void reportTrackingUrls(Campaign2 target, Context appContext, String unit) {
        try {
            if (target == null)
                return;
            List urls;
            if ((urls = target.getTrackingUrls()) == null || urls.size() <= 0) {
                return;
            }
            int index = 0;
            for (int size = urls.size(); index < size; ++index) {
                String url = (String) urls.get(index);
                AdLoader2.loadAd(appContext, target, unit, url, true);
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    /**
     * show copies this value into the bridge once, so it must be called before show to reach the
     * bridge.
     */
    public final void setCountdown(int seconds) {
        this.countdown = seconds;
    }

    /**
     * A non-null view replaces the built-in countdown TextView in show, and applyCountdown then
     * stops rewriting countdown text; null makes show fall back to the TextView.
     */
    public final void setCloseView(ViewGroup view) {
        if (view != null) {
            view.setOnClickListener(this.clickListener);
        }

        this.closeView = view;
    }

    /**
     * Passes the campaign to the listener as a click.
     */
    public void onCampaignReady(Campaign2 data) {
        notifyCampaignClick(data);
    }

    public final void show(Campaign2 content, ATSplashView container) {
        // Reapplies the current flag so currentLabel matches allowSkip before the view is built.
        this.setAllowSkip(this.allowSkip);
        this.campaign = content;
        this.splashView = container;
        // A bridge already on the view is reused as is; only a newly created bridge gets a
        // campaign list, holding just this campaign.
        SplashJSBridgeImpl bridge = container.getSplashJSBridgeImpl();
        if (bridge == null) {
            bridge = new SplashJSBridgeImpl(container.getContext(), this.sourceTag, this.unitId);
            ArrayList campaigns = new ArrayList<Campaign2>();
            campaigns.add(content);
            bridge.setCampaignList(campaigns);
        }

        // The bridge gets the countdown and skip flag once here; afterwards every tick pushes new
        // values through applyCountdown.
        bridge.setCountdownS(this.countdown);
        bridge.setAllowSkip(this.allowSkip ? 1 : 0);
        if (this.bridgeListener == null) {
            this.bridgeListener = new BridgeListener();
        }

        bridge.setSplashBridgeListener(this.bridgeListener);
        container.setSplashJSBridgeImpl(bridge);
        // For a campaign already marked shown, the close or countdown view is hidden but still
        // receives the click listener.
        boolean isShown = content.isShown();
        if (this.closeView == null) {
            if (isShown) {
                this.countdownView.setVisibility(View.GONE);
            }

            // Example: countdown 5 with skip off gives "5" followed by the countdown label.
            this.updateCountdownText();
            this.bindCloseClick(this.countdownView);
            container.setCloseView(this.countdownView);
        } else {
            if (isShown) {
                this.closeView.setVisibility(View.GONE);
            }

            this.bindCloseClick(this.closeView);
            container.setCloseView(this.closeView);
        }

        Campaign2 current;
        container.show();
        if ((current = this.campaign) != null && current.isH5Campaign()) {
            container.getSplashWebview();
        }

        // Each attach schedules another visibility check for the impression; a detach calls
        // release, which destroys the view and drops the listeners.
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public final void onViewAttachedToWindow(View view) {
                // The check runs 30 ms later through SdkCore, and triggerEndCard runs only if the
                // view then has a nonzero visible area.
                SdkCore.getInstance().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        if (isViewShown(SplashPresenter.this, splashView)) {
                            triggerEndCard(SplashPresenter.this);
                        }
                    }
                }, 30L);
            }

            @Override
            public final void onViewDetachedFromWindow(View view) {
                release();
            }
        });
        // Same check right after show, which covers a view that is already attached; the attach
        // callback does not fire for a view attached before the listener was added.
        SdkCore.getInstance().postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (isViewShown(SplashPresenter.this, splashView)) {
                    triggerEndCard(SplashPresenter.this);
                }
            }
        }, 30L);
        // The first tick fires one second out; message 2 runs once.
        this.timer.removeMessages(1);
        this.timer.sendEmptyMessageDelayed(1, 1000L);
        this.timer.sendEmptyMessageDelayed(2, 1000L);
        this.attachFloatingView();
    }

    public final void setListener(SplashAdListener adListener) {
        this.listener = adListener;
    }

    /**
     * Changes only the flag and currentLabel; the bridge and the countdown text pick it up at the
     * next show or text refresh.
     */
    public final void setAllowSkip(boolean allow) {
        this.allowSkip = allow;
        if (allow) {
            this.currentLabel = this.skipLabel;
        } else {
            this.currentLabel = this.countdownLabel;
        }

    }

    /**
     * Result of AdReportUtils.joinIds over a list with the current campaign, or an empty list when
     * there is none.
     */
    public final String getCampaignJson() {
        List campaigns = new ArrayList<Campaign2>();
        if (this.campaign != null) {
            campaigns.add(this.campaign);
        }
        return AdReportUtils.joinIds(campaigns);
    }

    /**
     * Empty string when there is no campaign or it has no id.
     */
    public final String getCampaignId() {
        if (this.campaign != null && this.campaign.getCampaignId() != null) {
            return this.campaign.getCampaignId();
        } else {
            return "";
        }
    }

    public final void notifyCampaignClick(Campaign2 clicked) {
        if (this.listener != null) {
            this.listener.onCampaignClick(clicked);
        }
    }

    /**
     * Registers the campaign with ViewManager under unitId. When ViewManager is enabled and the
     * splash view is absent or not dynamic, it subscribes a SplashStateNotifier and moves
     * ViewManager's button into the splash view with 10 dp top and left margins.
     */
    private void attachFloatingView() {
        Campaign2 current = this.campaign;
        if (current != null) {
            current.setUnitId(this.unitId);
            ViewManager.getInstance().setContent(this.unitId, this.campaign);
        }

        if (ViewManager.getInstance().isEnabled()) {
            if (this.splashView == null || !this.splashView.isDynamicView()) {
                ViewManager.getInstance().setListener(this.unitId, new SplashStateNotifier(this));
                View button = ViewManager.getInstance().getButton(this.unitId);
                if (button != null) {
                    RelativeLayout.LayoutParams existingParams;
                    try {
                        // A cast failure, such as params from another layout type, falls back to
                        // new RelativeLayout params of ViewManager's size.
                        existingParams = (RelativeLayout.LayoutParams) button.getLayoutParams();
                    } catch (Exception e) {
                        existingParams = null;
                        e.printStackTrace();
                    }

                    RelativeLayout.LayoutParams params = existingParams;
                    if (existingParams == null) {
                        params = new RelativeLayout.LayoutParams(ViewManager.layoutWidth, ViewManager.layoutHeight);
                    }

                    params.topMargin = LogUtils.dpToPx(10.0F);
                    params.leftMargin = LogUtils.dpToPx(10.0F);
                    // addView throws for a child that already has a parent, so the button is
                    // detached from any earlier parent first.
                    ViewGroup parent = (ViewGroup) button.getParent();
                    if (parent != null) {
                        parent.removeView(button);
                    }

                    ViewGroup container = this.splashView;
                    if (container != null) {
                        container.addView(button, params);
                    }
                }

                this.campaign.setUnitId(this.unitId);
                ViewManager.getInstance().setContent(this.unitId, this.campaign);
            }
        }
    }

    /**
     * Closes with reason 6.
     */
    public final void closeAfterTimeout() {
        this.notifyClosed(6);
    }

    /**
     * Removes pending messages 1 and 2, drops the listener, the bridge listener and the click
     * listener, destroys the splash view and removes ViewManager's view for this unit. It leaves
     * closed unchanged.
     */
    public final void release() {
        Handler handler = this.timer;
        if (handler != null) {
            handler.removeMessages(1);
            handler = this.timer;
            handler.removeMessages(2);
        }

        if (this.listener != null) {
            this.listener = null;
        }

        if (this.bridgeListener != null) {
            this.bridgeListener = null;
        }

        if (this.clickListener != null) {
            this.clickListener = null;
        }

        if (this.splashView != null) {
            this.splashView.destroy();
        }

        ViewManager.getInstance().removeView(this.unitId);
    }

    /**
     * Does nothing while paused is set or ViewManager.ready is true. Otherwise it restarts the
     * tick only when time remains, resumes the view and sends an event to a webview that is not
     * destroyed.
     */
    public final void resume() {
        if (!this.paused && !ViewManager.ready) {
            if (this.countdown > 0) {
                Handler handler = this.timer;
                if (handler != null) {
                    handler.removeMessages(1);
                    // After close, this tick returns at once, because message 1 checks closed
                    // first.
                    this.timer.sendEmptyMessageDelayed(1, 1000L);
                }
            }

            if (this.splashView != null) {
                this.splashView.onResume();
                WindVaneWebView webView;
                if ((webView = this.splashView.getSplashWebview()) != null && !webView.isDestroyed()) {
                    SplashJsUtils.sendEventToH5(webView, ReflectHelper.decodeString(""), "");
                }
            }

        }
    }

    /**
     * Stops the tick so no time is spent while paused, leaving message 2 queued. Unlike resume, it
     * has no paused or ready guard.
     */
    public final void pause() {
        if (this.countdown > 0) {
            Handler handler = this.timer;
            if (handler != null) {
                handler.removeMessages(1);
            }
        }

        if (this.splashView != null) {
            this.splashView.onPause();
            WindVaneWebView webView;
            if ((webView = this.splashView.getSplashWebview()) != null && !webView.isDestroyed()) {
                SplashJsUtils.sendEventToH5(webView, ReflectHelper.decodeString(""), "");
            }
        }
    }


    /**
     * Loads a non-empty click URL with options (false, true, TYPE_BANNER); any exception is
     * dropped.
     */
    private static void reportClickThrough(Campaign2 target, Context appContext, String unit) {
        try {
            if (target != null && !TextUtils.isEmpty(target.getClickUrl()))
                AdLoader2.loadAdWithOptions(appContext, target, unit, target.getClickUrl(), false, true, PreloadManager.TYPE_BANNER);

        } catch (Throwable e) {
            e.getMessage();
        }
    }

    /**
     * Stores the app context in SdkInfo, loads the end-card URL as TYPE_REWARD when present, then
     * loads the video URL when a unit id and a video URL both exist. Requires a non-null campaign.
     */
    private static void reportEndCardUrls(Campaign2 target, Context appContext, String unit) {
        SdkInfo.getInstance().setWeakContext(appContext);
        if (!TextUtils.isEmpty(target.getEndCardUrl())) {
            AdLoader2.loadAdWithOptions(appContext, target, unit, target.getEndCardUrl(), false, true, PreloadManager.TYPE_REWARD);
        }

        if (!TextUtils.isEmpty(unit) && target.getVideoInfo() != null && target.getVideoInfo().getVideoUrl() != null) {
            AdLoader2.loadAd(appContext, target, unit, target.getVideoInfo().getVideoUrl(), false);
        }

    }

    /**
     * Example: countdown 3 with skip allowed gives skipLabel + "3" + skipCountdownLabel; without
     * skip it gives "3" + countdownLabel.
     */
    private void updateCountdownText() {
        String text = "";
        if (this.allowSkip) {
            text = this.skipLabel + this.countdown + this.skipCountdownLabel;
        } else {
            text = this.countdown + this.countdownLabel;
        }

        this.countdownView.setText(text);
    }

    private void bindCloseClick(View view) {
        if (view != null) {
            view.setOnClickListener(this.clickListener);
        }

    }

    public static VisibilityChecker getVisibilityTracker(SplashPresenter presenter) {
        return presenter.visibilityTracker;
    }

    /**
     * True only when the view is VISIBLE, has a parent, sits in a VISIBLE window and
     * getGlobalVisibleRect finds an on-screen part. The area is computed as a long so a large
     * height times width cannot overflow int, and must be above zero.
     */
    public static boolean isViewShown(SplashPresenter presenter, View view) {
        if (view != null && view.getVisibility() == View.VISIBLE && view.getParent() != null && view.getWindowVisibility() == View.VISIBLE) {
            if (!view.getGlobalVisibleRect(presenter.visibleRect)) {
                return false;
            }
            long area = (long) presenter.visibleRect.height() * presenter.visibleRect.width();
            return area > 0L;
        } else {
            return false;
        }
    }

    private boolean isViewVisible(View view) {
        if (view != null && view.getVisibility() == View.VISIBLE && view.getParent() != null && view.getWindowVisibility() == View.VISIBLE) {
            if (!view.getGlobalVisibleRect(this.visibleRect)) {
                return false;
            }
            long area = (long) this.visibleRect.height() * this.visibleRect.width();
            return area > 0L;
        } else {
            return false;
        }
    }

    public static boolean isClosed(SplashPresenter presenter) {
        return presenter.closed;
    }

    public static Campaign2 getCampaign(SplashPresenter presenter) {
        return presenter.campaign;
    }

    public static boolean isAllowSkip(SplashPresenter presenter) {
        return presenter.allowSkip;
    }


    /**
     * Reason codes used in this file: 1 for a skip click, a bridge skip or a bridge timeout, 2
     * when the countdown ends, 6 for closeAfterTimeout.
     */
    public static void closeSplash(SplashPresenter presenter, int variant) {

        presenter.notifyClosed(variant);
    }

    private void refreshCountdownView() {
        Context appContext;
        if ((appContext = SdkCore.getInstance().getAppContext()) != null) {
            int skipId = ResourceUtils.getResourceId(appContext, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            int resourceId = ResourceUtils.getResourceId(appContext, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            int skipCountdownId = ResourceUtils.getResourceId(appContext, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            this.skipLabel = appContext.getResources().getString(skipId);
            this.currentLabel = this.countdownLabel = appContext.getResources().getString(resourceId);
            this.skipCountdownLabel = appContext.getResources().getString(skipCountdownId);
            resourceId = ResourceUtils.getResourceId(appContext, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            this.countdownView.setBackgroundResource(resourceId);
            resourceId = ResourceUtils.getResourceId(appContext, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            this.countdownView.setTextColor(appContext.getResources().getColor(resourceId));
        }

    }

    /**
     * Sends seconds to the view and its bridge. A negative value is then only stored in countdown,
     * while a value of zero or more refreshes the built-in countdown text when no custom close
     * view is set.
     */
    public static void applyCountdown(SplashPresenter presenter, int seconds) {
        ATSplashView view = presenter.splashView;
        if (view != null) {
            view.updateCountdown(seconds);
            if (presenter.splashView.getSplashJSBridgeImpl() != null) {
                presenter.splashView.getSplashJSBridgeImpl().updateCountDown(seconds);
            }
        }

        if (seconds < 0) {
            presenter.countdown = seconds;
        } else {
            if (presenter.closeView == null) {
                presenter.updateCountdownText();
            }
        }

    }

    private void updateCountdown(int seconds) {
        ATSplashView view = this.splashView;
        if (view != null) {
            view.updateCountdown(seconds);
            if (this.splashView.getSplashJSBridgeImpl() != null) {
                this.splashView.getSplashJSBridgeImpl().updateCountDown(seconds);
            }
        }

        if (seconds < 0) {
            this.countdown = seconds;
        } else {
            if (this.closeView == null) {
                this.updateCountdownText();
            }
        }

    }


    /**
     * Adds a fixed decoded prefix to the url before passing it to the listener; does nothing
     * without a listener.
     */
    public static void forwardUrlAction(SplashPresenter presenter, String url) {
        if (presenter.listener != null) {
            presenter.listener.onUrlAction(ReflectHelper.decodeString("") + url);
        }

    }

    private void dispatchUrlAction(String url) {
        if (this.listener != null) {
            this.listener.onUrlAction(ReflectHelper.decodeString("") + url);
        }

    }

    private void handleCampaignShown(Campaign2 target) {
        boolean reported = false;
        if (!target.isShown()) {
            reportEndCardUrls(target, SdkCore.getInstance().getAppContext(), this.unitId);
            target.setShown(true);
            reported = true;
            CampaignReporter.report(this.unitId, target, ReflectHelper.decodeString(""));
        }

        if (reported) {
            reportClickThrough(target, SdkCore.getInstance().getAppContext(), this.unitId);
            reportTrackingUrls(target, SdkCore.getInstance().getAppContext(), this.unitId);
        }
    }

    private void reportCampaignAction(Campaign2 target) {
        reportClickThrough(target, SdkCore.getInstance().getAppContext(), this.unitId);
        reportEndCardUrls(target, SdkCore.getInstance().getAppContext(), this.unitId);
        reportTrackingUrls(target, SdkCore.getInstance().getAppContext(), this.unitId);
        target.setShown(true);
        CampaignReporter.report(this.unitId, target, ReflectHelper.decodeString(""));
    }

    /**
     * Only the first call acts. It sets closed, passes the reason to the listener, then drops the
     * listener so nothing further reaches it, clears finishing, and removes every handler message
     * and callback, ticks and message 2 included. Because closed is set before anything that can
     * throw, a failing listener still leaves the presenter closed.
     */
    private void notifyClosed(int reason) {
        if (this.closed) {
            return;
        }
        try {
            this.closed = true;
            if (this.listener != null) {
                this.listener.onClosed(reason);
                this.listener = null;
            }

            this.finishing = false;
            if (this.splashView != null) {
                this.splashView.getSplashWebview();
            }

            if (this.timer != null) {
                this.timer.removeCallbacksAndMessages(null);
            }

        } catch (Throwable e) {
        }

    }

    private SplashCallback getBridgeListener() {
        return this.bridgeListener;
    }

    public static void triggerEndCard(SplashPresenter presenter) {
        presenter.showEndCard();
    }

    // Runs once when the splash becomes visible: notifies the listener and reports the impression.
    private synchronized void showEndCard() {
        // Needs a campaign. Because the method is synchronized and finishing is set first,
        // overlapping or repeated triggers do nothing until notifyClosed clears it.
        if (this.campaign != null && !this.finishing) {
            this.finishing = true;
            if (this.listener != null && this.splashView != null) {
                // If the hosting Activity is finishing, a URL action replaces onSplashFinished and
                // no impression is reported, while finishing stays true.
                if (this.context != null
                        && this.context instanceof Activity
                        && ((Activity) this.context).isFinishing()) {
                    this.listener.onUrlAction(ReflectHelper.decodeString(""));
                    return;
                }

                this.listener.onSplashFinished();
            }

            // Playable campaigns skip all reporting here.
            if (!this.campaign.isPlayable()) {
                boolean reported = false;
                // Non-dynamic view: report only when the campaign is not yet marked shown, then
                // send click-through and tracking. Dynamic or missing view: send every report
                // unconditionally on each run.
                if (this.splashView != null && !this.splashView.isDynamicView()) {
                    Campaign2 current = this.campaign;
                    if (!current.isShown()) {
                        reportEndCardUrls(current, SdkCore.getInstance().getAppContext(), this.unitId);
                        current.setShown(true);
                        reported = true;
                        CampaignReporter.report(this.unitId, current, ReflectHelper.decodeString(""));
                    }

                    if (reported) {
                        reportClickThrough(current, SdkCore.getInstance().getAppContext(), this.unitId);
                        reportTrackingUrls(current, SdkCore.getInstance().getAppContext(), this.unitId);
                    }
                } else {
                    Campaign2 current = this.campaign;
                    reportClickThrough(current, SdkCore.getInstance().getAppContext(), this.unitId);
                    reportEndCardUrls(current, SdkCore.getInstance().getAppContext(), this.unitId);
                    reportTrackingUrls(current, SdkCore.getInstance().getAppContext(), this.unitId);
                    current.setShown(true);
                    CampaignReporter.report(this.unitId, current, ReflectHelper.decodeString(""));
                }

            }
        }
    }

    /**
     * Maps JS bridge callbacks onto the presenter's timer, countdown and close path.
     */
    public final class BridgeListener implements SplashCallback {

        private BridgeListener() {
        }

        /**
         * Pausing stops the tick; unpausing does nothing, so restarting depends on
         * onCountdownChanged type 2, onCountdownSet or resume().
         */
        @Override
        public final void onPauseChanged(boolean paused) {
            if (paused) {
                timer.removeMessages(1);
            }
        }

        /**
         * Type 1 stops the tick, and type 2 stores seconds and restarts the tick one second out;
         * other types are ignored.
         */
        @Override
        public final void onCountdownChanged(int type, int seconds) {
            if (type == 1) {
                timer.removeMessages(1);
            }

            if (type == 2) {
                countdown = seconds;
                timer.removeMessages(1);
                timer.sendEmptyMessageDelayed(1, 1000L);
            }
        }

        @Override
        public final void onAdLoaded() {
        }

        @Override
        public final void onCloseStateChanged(int state) {
            if (splashView != null) {
                splashView.changeCloseBtnState(state);
            }
        }

        /**
         * Same close path and reason as a skip click, with no allowSkip check.
         */
        @Override
        public final void onSkipClicked() {
            closeSplash(SplashPresenter.this, 1);
        }

        @Override
        public final void onCampaignClick(Campaign2 campaign) {
            SplashPresenter.this.onCampaignReady(campaign);
        }

        /**
         * With a listener, an empty json passes the current campaign as a click. Otherwise the
         * campaign is copied through a JSON round trip, the copy gets the raw json, and the copy
         * is forwarded, leaving the presenter's campaign unchanged. Errors are dropped.
         */
        @Override
        public final void onCampaignUpdate(String json) {
            try {
                if (listener != null) {
                    if (TextUtils.isEmpty(json)) {
                        listener.onCampaignClick(getCampaign(SplashPresenter.this));
                    } else {
                        Campaign2 data = Campaign2.fromJson(Campaign2.toJson(getCampaign(SplashPresenter.this)));
                        data.setRawJson(json);
                        onCampaignReady(data);
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        @Override
        public final void onUrlAction(String url) {
            forwardUrlAction(SplashPresenter.this, url);
        }

        /**
         * Replaces countdown and restarts the tick one second out.
         */
        @Override
        public final void onCountdownSet(int remaining) {
            countdown = remaining;
            timer.removeMessages(1);
            timer.sendEmptyMessageDelayed(1, 1000L);
        }

        /**
         * Closes with reason 1, the same code as skip.
         */
        @Override
        public final void onTimeout() {
            closeSplash(SplashPresenter.this, 1);
        }

    }

}

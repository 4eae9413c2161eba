/*
 * Keeps one AdSession2 per unit id in a concurrent map inside a single shared instance, and routes
 * each public call to the session for the given id. An empty id resolves to the current unit id
 * from SdkController, and most methods create the session if it does not exist yet. The feedback
 * button held by a session is attached to a given container or to the content view of a live
 * Activity found through findActivity. reportImpression looks for sessions under suffixed ids
 * before falling back to the plain id, then hands the session's data to FeedbackReport. remove
 * releases a session and drops its map entry.
 */
package com.mbridge.msdk.foundation.feedback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.log.TextBuilders;
import app.logging.LogUtils;
import strings.StringDecoder;
import app.text.CommonUtils;
import app.text.MiscUtils;

import com.mbridge.msdk.config.AdConfig;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.config.DefaultConfig;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.feedback.session.AdSession2;
import com.mbridge.msdk.foundation.same.report.FeedbackReport;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.widget.FeedBackButton;
import com.mbridge.msdk.widget.dialog.MBFeedBackDialog;

import java.lang.ref.Reference;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

public final class AdViewManager {

    /**
     * The Singleton holder.
     */
    public static final class SingletonHolder {

        /**
         * The constant INSTANCE.
         */
        private static final AdViewManager INSTANCE = new AdViewManager();

        /**
         * Gets the instance.
         *
         * @return the instance
         */
        public static AdViewManager getInstance() {
            // INSTANCE is built when SingletonHolder is first initialised, and the JVM's class
            // initialisation makes that happen once even across threads.
            return INSTANCE;
        }
    }

    /**
     * Set by init, either from ConfigManager or from DefaultConfig when none is available.
     */
    private AdConfig sdkConfig;
    /**
     * ConcurrentHashMap rejects null keys, so the resolved unit id passed to it must be non-null.
     */
    private final ConcurrentHashMap<String, AdSession2> unitSessions = new ConcurrentHashMap<>();

    /**
     * Instantiates a new Ad view manager.
     */
    private AdViewManager() {

    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static AdViewManager getInstance() {
        return SingletonHolder.getInstance();
    }


    /**
     * Returns true only when this call actually showed the dialog; no usable Activity, a destroyed
     * or finishing Activity, a dialog already showing, or an exception all give false.
     */
    private boolean showDialog(Context pActivity, MBFeedBackDialog dialog) {
        Activity activity = findActivity(pActivity);
        if (activity != null && dialog != null) {
            if (activity.isDestroyed()) {
                return false;
            }
            try {
                if (!dialog.isShowing() && !activity.isFinishing()) {
                    dialog.show();
                    return true;
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Looks a session up without ever creating one; the result is null when no session exists for
     * the resolved id.
     */
    private AdSession2 findSession(String unitId) {
        AdSession2 session = null;
        if (TextUtils.isEmpty(unitId)) {
            unitId = SdkController.getInstance().getCurrentUnitId();
        }

        if (unitSessions.containsKey(unitId)) {
            session = unitSessions.get(unitId);
        }

        return session;
    }

    /**
     * Find Activity
     *
     * @param pContext
     * @return Activity
     */
    public final Activity findActivity(Context pContext) {
        // Candidates are checked in order and each valid one overrides the previous: the SDK's
        // current context, then pContext if not destroyed, then the referenced Activity if it is
        // neither finishing nor destroyed.
        Activity resultActivity = null;
        Context context = SdkController.getInstance().getCurrentContext();
        try {

            if (context instanceof Activity) {
                resultActivity = (Activity) context;
            }
            if (pContext instanceof Activity) {
                if (!((Activity) pContext).isDestroyed()) {
                    resultActivity = (Activity) pContext;
                }
            }
            Reference<Activity> activityReference = SdkController.getInstance().getActivityReference();
            if (activityReference != null) {
                Activity activity = activityReference.get();
                if (activity != null && !activity.isFinishing()) {
                    if (activity != null && !activity.isDestroyed()) {
                        resultActivity = activity;
                    }
                }

            }
            // The final choice is rejected if it is finishing or destroyed; if an exception
            // occurs, whatever was chosen up to that point is returned unchecked.
            if (resultActivity == null || resultActivity.isFinishing()) {
                return null;
            }
            if (resultActivity.isDestroyed()) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultActivity;
    }

    /**
     * Gets or Create session.
     *
     * @param unitId the unit id
     * @return the current session with unit id
     */
    public final AdSession2 getOrCreateSession(String unitId) {
        AdSession2 session = null;
        if (TextUtils.isEmpty(unitId)) {
            unitId = SdkController.getInstance().getCurrentUnitId();
        }

        if (!unitSessions.containsKey(unitId)) {
            session = new AdSession2(unitId);
            unitSessions.put(unitId, session);
        } else
            session = unitSessions.get(unitId);

        // containsKey and get are separate calls, so a removal between them can leave session
        // null; this recreates it, and the method therefore never returns null.
        if (session == null) {
            session = new AdSession2(unitId);
            unitSessions.put(unitId, session);
        }
        return session;
    }

    /**
     * Sets state.
     */
    public final void setState(String unitId, int state) {
        AdSession2 session = getOrCreateSession(unitId);
        session.setState(state);
    }

    /**
     * Sets position.
     */
    public final void setPosition(String unitId, int style, int left, int top, float width, float tips,
                                  float phoneState, String netState, String decode, float deepLink, JSONArray cSource) {
        AdSession2 session = getOrCreateSession(unitId);
        Context ct = SdkController.getInstance().getContext();
        // The first five values passed on are width, tips, style, left and top, each converted
        // from dp to px; phoneState and deepLink are passed unchanged.
        session.setPosition(NumberUtils.dpToPx(ct, width), NumberUtils.dpToPx(ct, tips), NumberUtils.dpToPx(ct, style), NumberUtils.dpToPx(ct, left), NumberUtils.dpToPx(ct, top), phoneState, netState, decode, deepLink, cSource);
    }

    /**
     * Report impression.
     */
    public final void reportImpression(String unitId, int type, int hPos, String graded, String bubbleTab) {
        // Look up the session under the unit id suffixed with 1 to 4 before falling back to the plain unit id
        AdSession2 session = findSession(LogUtils.appendInt("", TextBuilders.newBuilder(unitId), 1));
        // A session found under any suffixed id has its AdChoice visibility set to 0, while the
        // plain-id fallback leaves visibility as it is.
        if (session == null) {
            session = findSession(LogUtils.appendInt("", TextBuilders.newBuilder(unitId), 2));
            if (session == null) {
                session = findSession(LogUtils.appendInt("", TextBuilders.newBuilder(unitId), 3));
                if (session == null) {
                    session = findSession(LogUtils.appendInt("", TextBuilders.newBuilder(unitId), 4));
                    if (session == null) {
                        session = getOrCreateSession(unitId);
                    } else {
                        session.setAdChoiceVisibility(0);
                    }
                } else {
                    session.setAdChoiceVisibility(0);
                }
            } else {
                session.setAdChoiceVisibility(0);
            }

        }

        // Always true here, because getOrCreateSession never returns null.
        if (session != null) {
            CampaignEx cg = session.getCampaign();
            int ctype = 0;
            String requestId = "";
            // Without a campaign the report carries an empty request id and ad type 0; a null or
            // empty graded value is sent as "".
            if (cg != null) {
                requestId = cg.getCampaignUnitId();
                ctype = cg.getAdType();
            }
            FeedbackReport.report(cg, requestId, session.getReportData(), session.getReportExtra(), TextUtils.isEmpty(graded) ? "" : graded, type, ctype, hPos, bubbleTab);
        }


    }

    /**
     * Show in group.
     */
    public final void showInGroup(String pid, int showOnUiThreadNow, ViewGroup videoView) {
        // The button is re-attached only when a session button exists and the visibility is 0; it
        // then goes to the container with null layout params, so default margins apply.
        AdSession2 session = getOrCreateSession(pid);
        if (session.getFeedBackButton() != null) {
            session.setVisibility(showOnUiThreadNow);
            if (showOnUiThreadNow == 0) {
                this.showFeedBackButton(pid, SdkController.getInstance().getContext(), videoView, null, null);
            }
        }

    }

    /**
     * Sets listeners.
     */
    public final void notifyReportResult(String pid, int reportSucceed, FeedbackListener listener) {
        AdSession2 session = getOrCreateSession(pid);
        // The listener is replaced before notifying, so the result goes to this listener; 1 means
        // success and any other value means failure.
        session.setListener(new AdSession2.ListenerWrapper(pid, listener));
        if (reportSucceed == 1) {
            session.notifySucceed();
        } else {
            session.notifyFailed();
        }
    }

    /**
     * Shows
     */
    public final void showFeedBackButton(String pid, Context context, ViewGroup adContainer, ViewGroup.LayoutParams feedbackInfo, FeedbackListener listener) {
        // Refreshes sdkConfig first and returns early whenever init reports false.
        if (!init())
            return;

        AdSession2 session = getOrCreateSession(pid);
        if (listener != null) {
            session.setListener(new AdSession2.ListenerWrapper(pid, listener));
        }
        View feedBackButton = session.getFeedBackButton();
        if (feedBackButton != null) {
            if (feedbackInfo == null) {
                // The default is a 10dp margin on every side, written into the shared marginParams
                // instance that every default placement reuses.
                int leftXY = MiscUtils.dpToPx(DELAY_AD);
                marginParams.setMargins(leftXY, leftXY, leftXY, leftXY);
                feedbackInfo = marginParams;
            }

            ViewGroup parent = (ViewGroup) feedBackButton.getParent();
            if (parent != null) {
                // A View can have only one parent, and addView on a view that still has one throws
                // IllegalStateException.
                parent.removeView(feedBackButton);
            }
            Activity activity = findActivity(context);
            // The Activity's content view is used only when the caller gave no container.
            if (activity != null && adContainer == null) {
                adContainer = (ViewGroup) activity.findViewById(android.R.id.content);
            }

            if (adContainer != null) {
                // Removing first keeps a repeat add into the same container from failing.
                adContainer.removeView(feedBackButton);
                adContainer.addView(feedBackButton, feedbackInfo);
            }
        }

    }

    /**
     * Sets listeners.
     */
    public final void setListener(String pid, FeedbackListener listener) {
        AdSession2 session = getOrCreateSession(pid);
        if (listener != null) {
            session.setListener(new AdSession2.ListenerWrapper(pid, listener));
        }
    }

    /**
     * Static fields are initialised when the class loads, before any instance field, so both
     * WRAP_CONTENT values are ready when this params object is built.
     */
    private final RelativeLayout.LayoutParams marginParams = new RelativeLayout.LayoutParams(wrapContentWidth, wrapContentHeight);
    public static int wrapContentWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public static int wrapContentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Volatile so that writes from one thread are seen by others; remove resets it to false.
     */
    public static volatile boolean dismissing = false;
    /**
     * Used as a margin in dp, not as a time.
     */
    private static final int DELAY_AD = 10;

    /**
     * Sets Session CampaignEx
     */
    public final void setCampaign(String pid, CampaignEx campaign) {
        AdSession2 session = getOrCreateSession(pid);
        session.setCampaign(campaign);


    }

    /**
     * Sets feedBackButton
     */
    public final void setFeedBackButton(String pid, FeedBackButton feedBackButton) {
        AdSession2 session = getOrCreateSession(pid);
        session.setFeedBackButton(feedBackButton);
    }

    /**
     * Sets mCurrentUnitId
     */
    public final void setCurrentUnitId(String pid, String mCurrentUnitId) {
        AdSession2 session = getOrCreateSession(pid);
        session.setCurrentUnitId(mCurrentUnitId);
    }

    /**
     * Show Dialog
     */
    public final boolean showFeedBackDialog(String pid, Context activity, MBFeedBackDialog builder) {
        // A null dialog is logged and reported as not shown.
        if (builder == null) {
            SdkLog.debug("", StringDecoder.decodeString(""));
            return false;
        }
        return showDialog(activity, builder);
    }

    /**
     * Gets feedBackButton
     */
    public final FeedBackButton getFeedBackButton(String pid) {
        AdSession2 session = getOrCreateSession(pid);
        return session.getFeedBackButton();
    }

    /**
     * Loads the config, falling back to the default one; always returns false.
     */
    public final boolean init() {
        // Falls back to the default config when the manager returns no config.
        sdkConfig = CommonUtils.resolveRequest(ConfigManager.getInstance());
        if (sdkConfig == null) {
            ConfigManager.getInstance();
            sdkConfig = DefaultConfig.createDefaultConfig();
            return false;
        }
        return false;
    }

    /**
     * Removes
     */
    public final void remove(String pid) {
        try {
            // The session is released before its map entry is dropped; any exception is printed
            // and swallowed, leaving dismissing as it was.
            AdSession2 session = findSession(pid);
            if (session != null) {
                session.release();
            }

            unitSessions.remove(pid);
            dismissing = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets adChoiceLayoutVisibility
     */
    public final void setAdChoiceVisibility(String pid, int visibility) {
        // Creates the session if it is absent, so the visibility is kept even before a button
        // exists.
        AdSession2 session = getOrCreateSession(pid);
        session.setAdChoiceVisibility(visibility);

    }
}

/*
 * Builds and owns a three-level view tree: an outer view group holding the native ad view, which
 * holds the webview. It drives one ad through loading and showing. loadAd hands the campaign data
 * to a NativeAdvancedLoader. The ad is shown only after setLoadedFlag has set all three flags and
 * the webview passes a visibility check, which is run again on scroll. Showing builds a
 * NativeAdvancedCallback, runs a one-time resource check, then refreshAd pushes cached state,
 * volume, progress and data to the page and passes the campaign to the show manager. destroy
 * releases all of these.
 */
package com.anythink.expressad.advanced.nativecontrol;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.anythink.basead.ui.provider.ReadyProvider;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.express.bridge.JsEventDispatcher;
import com.anythink.expressad.advanced.info.AdvancedInfoCache;
import com.anythink.expressad.advanced.js.NativeAdvancedJsUtils;
import com.anythink.expressad.advanced.nativeloader.AdvancedShowManager;
import com.anythink.expressad.advanced.nativeloader.NativeAdvancedLoader;
import com.anythink.expressad.advanced.nativeloader.NativeAdvancedShowManager;
import com.anythink.expressad.advanced.nativeloader.ResourceChecker;
import com.anythink.expressad.advanced.view.ATNativeAdvancedView;
import com.anythink.expressad.advanced.view.ATNativeAdvancedWebview;
import com.anythink.expressad.advanced.view.ATOutNativeAdvancedViewGroup;
import com.anythink.expressad.advanced.view.NativeAdvancedWebViewClient;
import com.anythink.expressad.atsignalcommon.windvane.JsBridgeSender;
import com.anythink.expressad.config.ConfigEntry;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.model.CampaignData;
import com.anythink.expressad.foundation.util.DeviceInfo2;
import com.anythink.expressad.foundation.util.ViewVisibility;
import com.anythink.expressad.out.NativeAdvancedListener;

import org.json.JSONObject;

import strings.StringDecoder;

public class NativeAdvancedPresenter implements ReadyProvider {
    private int state = -1;
    /**
     * state, volume and progress are only stored and sent to the page once their public setter has
     * enabled them, so refreshAd replays only values the caller set. A state of -1 means no state
     * has been given.
     */
    private boolean stateEnabled = false;
    private int volumeValue = 0;
    private boolean volumeEnabled = false;
    private int progressValue = 0;
    private boolean progressEnabled = false;
    /**
     * The last data passed to sendDataToH5 once dataReady is true; refreshAd sends it again.
     */
    private JSONObject pendingData;
    /**
     * Zero in either dimension makes the view group fill its parent instead of using a fixed size.
     */
    private int width = 0;
    private int height = 0;

    private NativeAdvancedListener outerListener;

    private NativeAdvancedShowManager nativeAdLoader;
    private ATNativeAdvancedWebview webView;
    private NativeAdvancedWebViewClient webViewClient;
    /**
     * Set by loadAd and cleared by clearReady; it is what isAdReady reports. It is separate from
     * isReady, which always returns true.
     */
    private boolean ready;
    private Object lock = new Object();
    private boolean dataReady = false;

    // Set through setLoadedFlag(1/2/3); the ad is only shown once all three are set.
    private boolean flagOne;
    private boolean flagTwo;
    private boolean flagThree;

    private ATOutNativeAdvancedViewGroup viewGroup;
    private ATNativeAdvancedView nativeAdView;
    /**
     * Keeps the resource check to one run per presenter. Only a failed check resets it.
     */
    public boolean showing;
    private String placementId;
    private String unitId;
    private NativeAdvancedLoader adController;
    public CampaignData loadCallback;
    private NativeAdvancedAdapter adapter;
    private boolean scrollEnabled = true;
    private NativeAdvancedCallback adCallback;
    private static String tag = StringDecoder.decodeString("");
    private ConfigEntry adConfig;
    /**
     * Set and cleared by NativeAdvancedCallback. getAdInfo uses it to choose which object supplies
     * the extra info.
     */
    public boolean adShown = false;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;

    // Runs the visibility check at most once per second while the view is scrolled.
    private ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public final void onScrollChanged() {
            if (scrollEnabled) {
                // If viewGroup is null, nothing re-enables the flag, so scroll checks stop until
                // loadAd sets it again.
                scrollEnabled = false;
                if (viewGroup != null) {
                    viewGroup.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            scrollEnabled = true;
                        }
                    }, 1000L);
                }
                try {
                    checkAndShow();
                } catch (Throwable e) {
                }
            }
        }
    };

    public NativeAdvancedPresenter(String placementId, String unitId, Context context) {
        // A null or empty placement id is stored as "".
        this.placementId = TextUtils.isEmpty(placementId) ? "" : placementId;
        this.unitId = unitId;
        initViews(context);
    }

    /**
     * Each part is created only if missing, and the order matters. The show manager comes first
     * because the webview client takes its JS handler. The webview is placed in the native view,
     * and that view goes into the outer group. If the webview cannot be created, the native view
     * is built without one.
     */
    private void initViews(Context context) {
        if (nativeAdLoader == null) {
            nativeAdLoader = new NativeAdvancedShowManager(SdkCore.getInstance().getAppContext(), placementId, unitId);
            nativeAdLoader.setPresenter(this);
        }
        if (webView == null) {
            try {
                webView = new ATNativeAdvancedWebview(SdkCore.getInstance().getAppContext());
            } catch (Throwable e) {
            }
            if (webViewClient == null) {
                try {
                    webViewClient = new NativeAdvancedWebViewClient(unitId, nativeAdLoader.getJsHandler(), this);
                } catch (Throwable e) {
                }
            }
            if (webView != null && webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
        }
        if (nativeAdView == null) {
            nativeAdView = new ATNativeAdvancedView(context);
            nativeAdView.setAdvancedNativeWebview(webView);
            if (webView != null && webView.getParent() == null) {
                // -1 is MATCH_PARENT for both dimensions. The parent check keeps a webview that is
                // already attached from being added twice.
                nativeAdView.addView(webView, new ViewGroup.LayoutParams(-1, -1));
            }
        }
        if (viewGroup == null) {
            viewGroup = new ATOutNativeAdvancedViewGroup(SdkCore.getInstance().getAppContext());
            if (width == 0 || height == 0) {
                viewGroup.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            } else {
                viewGroup.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            }
            viewGroup.setProvider(this);
            viewGroup.addView(nativeAdView);
            // Registered once here and removed in destroy.
            viewGroup.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    private void refreshAll() {
        // Replays the cached values in the same order as the start of refreshAd.
        updateState(state);
        updateVolume(volumeValue);
        updateProgress(progressValue);
        sendDataToH5(pendingData);
        SdkCore.getInstance().getAppContext();
        sendValueToH5(DeviceInfo2.reserved());
    }


    /**
     * Nothing happens until flags 1, 2 and 3 are all set. For example, after setLoadedFlag(1) and
     * setLoadedFlag(3), the check returns at once; setLoadedFlag(2) then lets it go on.
     */
    private void checkAndShow() {
        if (flagOne && flagTwo && flagThree) {
            Campaign2 currentCampaign = null;
            if (adController != null) {
                currentCampaign = adController.getCurrentCampaign();
            }
            if (currentCampaign != null) {
                currentCampaign.onShowCheck();
            }
            // The ad counts as visible only if the webview is not obscured, the group's alpha is
            // at least 0.5 and the group is VISIBLE. An alpha of 0.4 blocks the show.
            if (!ViewVisibility.isObscured(nativeAdView.getAdvancedNativeWebview(), 0) && !(viewGroup.getAlpha() < 0.5f) && viewGroup.getVisibility() == View.VISIBLE) {
                AdvancedShowManager loader = this.nativeAdLoader;
                if (loader != null) {
                    loader.onViewVisible();
                }
                showAd(currentCampaign);
            }
        }
    }

    private void showAd(final Campaign2 campaign) {
        if (campaign != null) {
            if (adConfig == null) {
                adConfig = ConfigManager.getInstance().findEntryOrNew(SdkInfo.getInstance().getAppId(), unitId);
            }
            // The callback is replaced on every call, even when a show is already under way.
            adCallback = new NativeAdvancedCallback(this, outerListener, adConfig.getCallbackRate(), campaign);
            if (!showing) {
                showing = true;
                ResourceChecker.checkResources(nativeAdView, campaign, placementId, unitId, state, new ResourceChecker.ResultCallback() {
                    @Override
                    public final void onReady() {
                        String logTag = NativeAdvancedPresenter.tag;
                        // createCallback is false so that refreshAd reuses the callback built just
                        // above, rather than drawing again.
                        refreshAd(campaign, false);
                    }

                    @Override
                    public final void onFailed() {
                        showing = false;
                    }
                });
            }
        }
    }

    private void setData(JSONObject data) {
        dataReady = true;
        sendDataToH5(data);
    }

    /**
     * The first argument is the height and the second the width. For example (200, 300) gives a
     * view 300 wide and 200 high. Non-positive values are ignored.
     */
    private void applySize(int i, int i2) {
        if (i > 0 && i2 > 0) {
            height = i;
            width = i2;
            this.viewGroup.setLayoutParams(new ViewGroup.LayoutParams(i2, i));
        }
    }

    private void showWithCallback(Campaign2 campaign) {
        nativeAdLoader.setCallback(adCallback);
        nativeAdLoader.show(campaign, nativeAdView, true);
    }


    /**
     * Only states 1 and 0 change the show manager's active flag and send an event to the page. Any
     * other value is stored and nothing is sent.
     */
    private void updateState(int state) {
        if (stateEnabled) {
            this.state = state;
            if (webView != null && !webView.isDestroyed()) {
                if (this.state == 1) {
                    nativeAdLoader.setActive(true);
                    NativeAdvancedJsUtils.sendThirdToH5(webView, StringDecoder.decodeString(""), "", null);
                } else if (this.state == 0) {
                    nativeAdLoader.setActive(false);
                    NativeAdvancedJsUtils.sendThirdToH5(webView, StringDecoder.decodeString(""), "", null);
                }
            }
        }
    }

    /**
     * Before the show succeeds the info comes from the loader, afterwards from the show manager.
     * It is "" when the chosen object is null.
     */
    private String getAdInfo() {
        String info = "";
        if (adShown) {
            AdvancedShowManager loader = nativeAdLoader;
            if (loader != null) {
                return loader.getExtra();
            }
        } else {
            NativeAdvancedLoader controller = adController;
            if (controller != null) {
                return controller.getExtra();
            }
        }
        return info;
    }

    private void updateVolume(int i) {
        if (volumeEnabled) {
            volumeValue = i;
            if (webView != null && !webView.isDestroyed()) {
                NativeAdvancedJsUtils.sendThirdToH5(webView, StringDecoder.decodeString(""), StringDecoder.decodeString(""), i);
            }
        }
    }

    private void updateProgress(int i) {
        if (progressEnabled) {
            progressValue = i;
            if (webView != null && !webView.isDestroyed()) {
                NativeAdvancedJsUtils.sendThirdToH5(webView, StringDecoder.decodeString(""), StringDecoder.decodeString(""), i);
            }
        }
    }

    private void sendDataToH5(JSONObject data) {
        if (dataReady) {
            pendingData = data;
            if (webView != null && !webView.isDestroyed()) {
                NativeAdvancedJsUtils.sendThirdToH5(webView, StringDecoder.decodeString(""), "", data);
            }
        }
    }

    /**
     * The value is wrapped in a one-field JSON object, Base64-encoded with flag 2 (NO_WRAP, no
     * line breaks) and dispatched to the webview. Errors are swallowed.
     */
    private void sendValueToH5(int i) {
        if (webView != null && !webView.isDestroyed()) {
            try {
                if (webView != null) {
                    JSONObject params = new JSONObject();
                    params.put(StringDecoder.decodeString(""), i);
                    JsBridgeSender.getInstance();
                    JsEventDispatcher.dispatch(webView, StringDecoder.decodeString(""), Base64.encodeToString(params.toString().getBytes(), 2));
                }
            } catch (Throwable t) {
                t.getMessage();
            }
        }
    }

    private void resumeAd() {
        AdvancedShowManager loader = nativeAdLoader;
        if (loader != null) {
            loader.onViewInvisible();
        }
    }


    /**
     * Delegates to the loader's cached video path for the key. It returns "" before loadAd has
     * created the loader.
     */
    public final String getAdValue(String key) {
        if (adController != null) {
            return adController.getCachedVideoPath(key);
        }
        return "";
    }

    public final void setState(int state) {
        // Enabling comes before the update, so even the first call is stored and sent.
        stateEnabled = true;
        updateState(state);
    }


    public final void setSize(int i, int i2) {
        if (i > 0 && i2 > 0) {
            height = i;
            width = i2;
            this.viewGroup.setLayoutParams(new ViewGroup.LayoutParams(i2, i));
        }
    }

    public final void setVolume(int i) {
        volumeEnabled = true;
        updateVolume(i);
    }

    private ConfigEntry getAdConfig() {
        return adConfig;
    }

    public final ATOutNativeAdvancedViewGroup getNativeView() {
        return viewGroup;
    }

    public final void setProgress(int i) {
        progressEnabled = true;
        updateProgress(i);
    }

    public final int getState() {
        return state;
    }

    /**
     * Values other than 1, 2 and 3 change no flag but still trigger a visibility check. Any
     * exception from the check is swallowed.
     */
    public final void setLoadedFlag(int i) {
        if (i == 1) {
            flagOne = true;
        } else if (i != 2) {
            if (i == 3) {
                flagThree = true;
            }
        } else {
            flagTwo = true;
        }
        try {
            checkAndShow();
        } catch (Throwable t) {
        }
    }

    /**
     * The view group is detached and set to null here, so getNativeView returns null afterwards.
     * The click id of the last loaded data is removed from AdvancedInfoCache.
     */
    public final void destroy() {
        if (outerListener != null) {
            outerListener = null;
        }
        if (adapter != null) {
            adapter = null;
        }
        if (adCallback != null) {
            adCallback = null;
        }
        NativeAdvancedLoader controller = adController;
        if (controller != null) {
            controller.setAdvancedView(null);
            adController.release();
        }
        AdvancedShowManager loader = nativeAdLoader;
        if (loader != null) {
            loader.release();
        }
        ATNativeAdvancedView adView = nativeAdView;
        if (adView != null) {
            adView.destroy();
        }
        if (loadCallback != null) {
            AdvancedInfoCache.remove(loadCallback.getClickId());
        }
        NativeAdvancedWebViewClient client = webViewClient;
        if (client != null) {
            client.release();
        }
        ATOutNativeAdvancedViewGroup group = viewGroup;
        if (group != null) {
            group.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            viewGroup.removeAllViews();
            viewGroup = null;
        }
    }

    public final void setOuterListener(NativeAdvancedListener listener) {
        this.outerListener = listener;
    }

    /**
     * Clears one flag and tells the show manager the view is not visible. The next setLoadedFlag
     * runs the show check again.
     */
    public final void clearLoadedFlag(int i) {
        if (i == 1) {
            flagOne = false;
        } else if (i != 2) {
            if (i == 3) {
                flagThree = false;
            }
        } else {
            flagTwo = false;
        }
        AdvancedShowManager loader = nativeAdLoader;
        if (loader != null) {
            loader.onViewInvisible();
        }
    }

    /**
     * 0 means no current campaign, 1 a campaign with a video URL, and 2 one without.
     */
    public final int getAdStatus() {
        Campaign2 currentCampaign;
        if (adController != null) {
            currentCampaign = adController.getCurrentCampaign();
        } else {
            currentCampaign = null;
        }
        if (currentCampaign != null) {
            return !TextUtils.isEmpty(currentCampaign.getVideoUrl()) ? 1 : 2;
        }
        return 0;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    public final boolean isAdReady() {
        return ready;
    }

    public final void clearReady() {
        ready = false;
    }

    /**
     * Each load resets the scroll throttle and the view's load state, reloads the unit config (or
     * a default one) and builds a new adapter. The loader object is reused across loads, and each
     * call passes it the current size and state.
     */
    public final void loadAd(CampaignData campaignData) {
        loadCallback = campaignData;
        scrollEnabled = true;
        ready = true;
        nativeAdView.clearResStateAndRemoveClose();
        adConfig = ConfigManager.getInstance().peekEntry(SdkInfo.getInstance().getAppId(), unitId);
        if (adConfig == null) {
            adConfig = ConfigEntry.createDefault();
        }
        adapter = new NativeAdvancedAdapter(this);
        adapter.setOuterListener(outerListener);
        if (adController == null) {
            adController = new NativeAdvancedLoader(placementId, unitId);
        }
        if (adapter != null) {
            adController.setListener(adapter);
        }
        nativeAdView.resetLoadState();
        adController.setAdvancedView(nativeAdView);
        adController.setUnitConfig(adConfig);
        adController.setViewSize(width, height);
        adController.setState(state);
        adController.loadCampaign(campaignData);
    }

    /**
     * The page updates always run. The show manager is only called when the view group is attached
     * to a parent. With createCallback false, the callback from the last show is reused.
     */
    public final void refreshAd(Campaign2 campaign, boolean createCallback) {
        updateState(state);
        updateVolume(volumeValue);
        updateProgress(progressValue);
        sendDataToH5(pendingData);
        SdkCore.getInstance().getAppContext();
        sendValueToH5(DeviceInfo2.reserved());
        if (viewGroup != null && viewGroup.getParent() != null) {
            if (campaign != null && createCallback) {
                if (adConfig == null) {
                    adConfig = ConfigManager.getInstance().findEntryOrNew(SdkInfo.getInstance().getAppId(), unitId);
                }
                adCallback = new NativeAdvancedCallback(this, outerListener, adConfig.getCallbackRate(), campaign);
            }
            if (nativeAdLoader == null) {
                nativeAdLoader = new NativeAdvancedShowManager(SdkCore.getInstance().getAppContext(), placementId, unitId);
                nativeAdLoader.setPresenter(this);
            }
            nativeAdLoader.setCallback(adCallback);
            nativeAdLoader.show(campaign, nativeAdView, true);
        }
    }

}

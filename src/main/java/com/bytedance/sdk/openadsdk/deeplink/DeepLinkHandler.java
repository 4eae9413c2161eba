/*
 * Tries, in a fixed order, several ways to take the user from an ad into another app or a link,
 * and reports each outcome. handleClick drives the chain: first the ad's open-URL intent, then the
 * installed app's launch intent, then the listener URL through DeepLinkLauncher, then the
 * deep-link URL or package route through openLinkOrPackage, and finally a fallback download route
 * when the ad has no deep-link info. Each step returns whether it started an activity, and the
 * first success ends the chain. The handler holds its context weakly and falls back to
 * AppContextHolder. The actionDone and hasOpened fields carry state between calls and decide
 * whether openUrlIntent logs its closing event.
 */
package com.bytedance.sdk.openadsdk.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.thread.PriorityRunnable;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.ApmHelper;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.ClickEventReporter;
import com.bytedance.sdk.openadsdk.core.CommonUtils;
import com.bytedance.sdk.openadsdk.core.DownloadHelper;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.DeepLinkInfo;
import com.bytedance.sdk.openadsdk.core.model.Listener;
import com.bytedance.sdk.openadsdk.event.EventTracker;
import com.bytedance.sdk.openadsdk.event.PlayableEventLogger;
import com.bytedance.sdk.openadsdk.oem.IPMiBroadcastReceiver;
import com.bytedance.sdk.openadsdk.utils.AdStatsUtils;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Handles deep-link opening for ad actions.
 */
public class DeepLinkHandler implements ClickAction{

    public static Boolean cachedFlag = null;
    /**
     * Set through setApiLevel; addTrackParams records only whether it is at least 11, and only for
     * ads in track mode 0.
     */
    public int apiLevel;
    /**
     * Deep-link info taken from the ad once, in the constructor; when it is null, tryOpenDeepLink
     * and tryOpenAppIntent both return false without trying.
     */
    public DeepLinkInfo appInfo;
    public String tag;
    /**
     * Must be non-null: the constructor reads its deep-link info, and handleClick and
     * openUrlIntent dereference it without a check.
     */
    public AdModel adInfo;

    /**
     * Read together with actionDone in openUrlIntent: its closing event is logged on the first
     * failed pass, and on later passes only once actionDone has been set.
     */
    public boolean hasOpened = false;
    /** Set once an open attempt has been made */
    public final AtomicBoolean actionDone = new AtomicBoolean(false);
    /** Force-open flag set by the caller */
    private boolean forceOpen = false;

    /**
     * Weak, so the handler does not keep a caller's Activity alive; getContext returns the shared
     * application context once the referent is cleared.
     */
    private final WeakReference<Context> contextRef;

    public DeepLinkHandler(Context context, AdModel adInfo, String tag) {
        this.contextRef = new WeakReference<>(context);
        this.adInfo = adInfo;
        this.appInfo = adInfo.getDeepLinkInfo();
        this.tag = tag;
        String tagWithOp = StringDecoder.decodeString("") + tag;
        // Seeds the shared holder only when it is still empty, so getContext has a fallback even
        // after the weak reference clears.
        if (AppContextHolder.getContext() == null) {
            AppContextHolder.setContext(context);
        }
    }

    /**
     * Adds up to three entries: the first two only when the ad's track mode is 0, the third
     * always. Example: track mode 0, ad not yet tracked, apiLevel 9 gives true, false and 1.
     */
    private void addTrackParams(Map<String, Object> map) {
        if (adInfo != null && adInfo.getTrackMode() == 0) {
            map.put(StringDecoder.decodeString(""), adInfo != null && !adInfo.isTracked());
        }
        if (adInfo != null && adInfo.getTrackMode() == 0) {
            map.put(StringDecoder.decodeString(""), apiLevel >= 11);
        }
        map.put(StringDecoder.decodeString(""), 1);
    }

    /**
     * Try to directly open the deep link or app's AppOpenUrl
     */
    public static boolean openLinkOrPackage(Context context, String openUrl, String packageName, String tag, AdModel adModel) {
        // Strips a fixed substring from the tag before it is used for logging.
        if (!TextUtils.isEmpty(tag) && tag.contains(StringDecoder.decodeString(""))) {
            tag = tag.replace(StringDecoder.decodeString(""), "");
        }
        // First choice: start the open URL directly; if that throws, the empty catch lets control
        // fall through to the package route.
        if (!TextUtils.isEmpty(openUrl)) {
            try {
                Intent intent = new Intent(StringDecoder.decodeString(""), Uri.parse(openUrl));
                // Unlike the package route below, the launch flag is set here whatever the context
                // type.
                intent.setFlags(268435456);
                context.startActivity(intent);
                PlayableEventLogger.logOpenEvent(adModel, tag, StringDecoder.decodeString(""), null);
                return true;
            } catch (Throwable th) {
            }
        }
        if (context == null || packageName == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            Intent intent2 = new Intent(StringDecoder.decodeString(""));
            // The URI is a fixed prefix followed by the package name; the query lists activities
            // that handle it with the default category.
            Uri uriAppOpenUrl = Uri.parse(StringDecoder.decodeString("") + packageName);
            intent2.setData(uriAppOpenUrl);
            PackageManager manager = context.getPackageManager();
            List<ResolveInfo> resolveInfos = manager.queryIntentActivities(intent2, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo info : resolveInfos) {
                // Only a handler from one fixed package counts, and that package must also have a
                // launch intent; the new intent is then pinned to it. If none qualifies, the
                // method returns false.
                if (info.activityInfo.packageName.equals(StringDecoder.decodeString(""))) {
                    Intent packageIntent = manager.getLaunchIntentForPackage(StringDecoder.decodeString(""));
                    if (packageIntent != null) {
                        Intent openInnerAppIntent = new Intent(StringDecoder.decodeString(""));
                        openInnerAppIntent.setData(uriAppOpenUrl);
                        openInnerAppIntent.setPackage(StringDecoder.decodeString(""));
                        if (!(context instanceof Activity)) {
                            openInnerAppIntent.setFlags(268435456);
                        }
                        context.startActivity(openInnerAppIntent);
                        PlayableEventLogger.logOpenEvent(adModel, tag, StringDecoder.decodeString(""), null);
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable th2) {
            // Any failure on this route is reported to APM and yields false.
            ApmHelper.reportCustomError(StringDecoder.decodeString(""), StringDecoder.decodeString(""), th2);
            return false;
        }
    }

    @Override
    public boolean tryOpenDeepLink() {
        // Set before the attempt, so even a failed try counts as done and re-enables
        // openUrlIntent's closing event.
        actionDone.set(true);
        return appInfo != null && openUrl(getContext(), appInfo.getDeepLinkUrl(), appInfo.getPackageName());
    }
    @Override
    public void setApiLevel(int i) {
        apiLevel = i;
    }

    @Override
    public void setForceOpen(boolean forceOpen) {
        this.forceOpen = forceOpen;
    }

    @Override
    public boolean tryOpenAppIntent() {
        Intent intent;
        if (appInfo != null) {
            // An app-open switch of 0 turns this route off.
            if (adInfo != null && adInfo.getAppOpenSwitch() == 0) {
                return false;
            }
            String packageName = appInfo.getPackageName();
            // Only an installed package with a launch intent is tried; a missing launch intent
            // gives false.
            if (!TextUtils.isEmpty(packageName) && AdStatsUtils.isAppInstalled(getContext(), packageName)) {
                Intent tryCastIntent = AdStatsUtils.getLaunchIntent(getContext(), packageName);
                if (tryCastIntent == null) {
                    return false;
                }
                intent = tryCastIntent;
                intent.putExtra(StringDecoder.decodeString(""), true);
                try {
                    getContext().startActivity(intent);
                    HashMap<String, Object> map = new HashMap<>();
                    addTrackParams(map);
                    // The event is logged only after startActivity returns; an exception is logged
                    // and the method returns false.
                    PlayableEventLogger.logEvent(adInfo, this.tag, StringDecoder.decodeString(""), map);
                    return true;
                } catch (Throwable th) {
                    Logger2.log(StringDecoder.decodeString(""), th.getMessage());
                }
            }
        }
        return false;
    }

    /**
     * Opens the deep link, or the app's open URL for the given package.
     *
     * @param context execution context
     * @param uri     target uri
     * @param pkgName target app pkg name
     * @return whether something was opened
     */
    public boolean openUrl(Context context, String uri, String pkgName) {
        // Uses this handler's tag and ad, so events are attributed to the click that created it.
        return openLinkOrPackage(context, uri, pkgName, tag, adInfo);
    }

    public Context getContext() {
        if (contextRef != null && contextRef.get() != null) {
            return contextRef.get();
        }
        return AppContextHolder.getContext();
    }

    /**
     * Tries each way of opening in turn and marks the ad as opened on success.
     */
    @Override
    public void handleClick() {
        // Without any context no intent can be started, so nothing is attempted.
        if (getContext() == null) {
            return;
        }
        if (openUrlIntent()) {
            // Only this route also sets actionDone; the others mark the ad opened but leave
            // actionDone alone.
            actionDone.set(true);
            adInfo.setOpened(true);
            return;
        }
        if (tryOpenAppIntent()) {
            adInfo.setOpened(true);
            return;
        }
        // A success here returns without marking the ad opened.
        if (openViaReceiver()) {
            return;
        }
        if (tryOpenDeepLink()) {
            adInfo.setOpened(true);
            return;
        }
        // The fallback runs only when the ad has no deep-link info at all; if it has some and
        // every route failed, the click does nothing more.
        if (adInfo.getDeepLinkInfo() == null && adInfo.getFallbackInfo() != null) {
            DownloadHelper.open(getContext(), adInfo.getFallbackInfo(), adInfo, AdStatsUtils.convertTag(tag), tag, true);
            adInfo.setOpened(true);
        }
    }

    public boolean openUrlIntent() {
        // Stage 1 is reported on every call; the failure codes below are -1 for no open-URL info,
        // -2 for an empty URL, -3 for no resolving activity and -4 for a failed start.
        ClickEventReporter.report(adInfo, tag, 1, null);
        if (adInfo.getOpenUrlInfo() != null) {
            String url = adInfo.getOpenUrlInfo().getUrl();
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(StringDecoder.decodeString(""));
                intent.setData(uri);
                AdStatsUtils.ResolveResult hasActivityRily = AdStatsUtils.resolveActivity(getContext(), intent);
                // At least one activity must resolve; the component chosen by the resolve step is
                // then pinned so that target handles the intent.
                if (hasActivityRily.matchCount > 0) {
                    if (!(getContext() instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    try {
                        Map<String, Object> map = new HashMap<>();
                        addTrackParams(map);
                        map.put(StringDecoder.decodeString(""), hasActivityRily.matchCount);
                        map.put(StringDecoder.decodeString(""), url);
                        if (hasActivityRily.component != null) {
                            intent.setComponent(hasActivityRily.component);
                        }
                        // Logged before the start; the tracker and named event run only if
                        // startActivity did not throw.
                        PlayableEventLogger.logEvent(adInfo, tag, StringDecoder.decodeString(""), map);
                        getContext().startActivity(intent);
                        EventTracker.getInstance().withParams(map).track(adInfo, tag);
                        PlayableEventLogger.logNamedEvent(StringDecoder.decodeString(""), adInfo, tag, map);
                        return true;
                    } catch (Throwable th) {
                        JSONObject extraObj = new JSONObject();
                        try {
                            extraObj.put(StringDecoder.decodeString(""), th.getMessage());
                            extraObj.put(StringDecoder.decodeString(""), intent.toString());
                            extraObj.put(StringDecoder.decodeString(""), 1);
                        } catch (Exception e) {
                        }
                        ClickEventReporter.report(adInfo, tag, -4, extraObj);
                    }
                } else {
                    JSONObject extraObj2 = new JSONObject();
                    try {
                        extraObj2.put(StringDecoder.decodeString(""), intent.toString());
                        extraObj2.put(StringDecoder.decodeString(""), 1);
                    } catch (Exception e2) {
                    }
                    ClickEventReporter.report(adInfo, tag, -3, extraObj2);
                }
            } else {
                ClickEventReporter.report(adInfo, tag, -2, adInfo.getOpenUrlInfo().toJson());
            }
            // Reached after any failure except missing open-URL info; the method then falls
            // through to return false.
            if (!hasOpened || this.actionDone.get()) {
                hasOpened = true;
                Map<String, Object> map2 = new HashMap<>();
                addTrackParams(map2);
                PlayableEventLogger.logEvent(adInfo, tag, StringDecoder.decodeString(""), map2);
            }
        } else {
            ClickEventReporter.report(adInfo, tag, -1, null);
        }
        return false;
    }

    /**
     * Try to open the listener's URL. When the listener asks for it and the ad
     * has a package name, the receiver is registered for that package first.
     *
     * @return true if the URL was launched successfully
     */
    public boolean openViaReceiver() {
        try {
            AdModel currentAd = adInfo;
            if (currentAd == null) {
                return false;
            }
            final Listener listener = currentAd.getListener();
            // A missing listener or empty listener URL means this route does not apply.
            if (listener == null || TextUtils.isEmpty(listener.getUrl())) {
                return false;
            }

            // Registration happens before the launch and only when the listener enables it and the
            // ad has a package name.
            if (listener.isReceiverEnabled() && currentAd.getDeepLinkInfo() != null && !TextUtils.isEmpty(currentAd.getDeepLinkInfo().getPackageName())) {
                IPMiBroadcastReceiver registerMgr = IPMiBroadcastReceiver.getInstance(getContext());
                if (registerMgr != null) {
                    registerMgr.register(currentAd.getDeepLinkInfo().getPackageName(), currentAd);
                }
            }

            final boolean launched = DeepLinkLauncher.launchUrl(getContext(), listener.getUrl(), currentAd);

            // The report is queued through ThreadUtils; launched is final so the runnable can
            // capture it.
            ThreadUtils.execute(new PriorityRunnable(StringDecoder.decodeString("")) {
                @Override
                public void run() {
                    if (launched) {
                        CommonUtils.report(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
                    } else {
                        CommonUtils.report(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
                    }
                }
            });

            return launched;
        } catch (Throwable th) {
            // Any throwable on this route is logged and turns into false.
            Logger2.log(StringDecoder.decodeString(""), th.getMessage());
        }
        return false;
    }
}

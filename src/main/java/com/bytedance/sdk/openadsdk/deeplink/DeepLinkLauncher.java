/*
 * Builds an intent for a URL, checks that something resolves it, starts it, and reports each
 * outcome through ClickEventReporter codes and event loggers. launchUrl is the single public
 * entry, called by DeepLinkHandler.openViaReceiver; createIntent and addTrackParams are its
 * helpers. The resolve check and component pinning run only when AdStatsUtils reports a browser;
 * otherwise the intent is started as built.
 */
package com.bytedance.sdk.openadsdk.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.ClickEventReporter;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.event.EventTracker;
import com.bytedance.sdk.openadsdk.event.PlayableEventLogger;
import com.bytedance.sdk.openadsdk.utils.AdStatsUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Launches deep links and reports the outcome.
 */
public class DeepLinkLauncher {

    /**
     * Returns null if parsing or building throws; the launch flag is added only for contexts that
     * are not an Activity.
     */
    private static Intent createIntent(Context context, String deepLink) {
        try {
            Uri uri = Uri.parse(deepLink);
            Intent intent = new Intent(StringDecoder.decodeString(""));
            intent.setData(uri);
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            return intent;
        } catch (Throwable e) {
            Logger2.log(StringDecoder.decodeString(""), e.getMessage());
            return null;
        }
    }

    /**
     * Adds the untracked flag only for track mode 0; the browser entry is always added as 1 or 0.
     */
    private static void addTrackParams(Context context, AdModel adModel, Map<String, Object> map) {
        if (adModel != null && adModel.getTrackMode() == 0) {
            map.put(StringDecoder.decodeString(""), !adModel.isTracked());
        }
        map.put(StringDecoder.decodeString(""), AdStatsUtils.hasBrowser(context) ? 1 : 0);
    }

    /**
     * Launch a deep link URL and report the result.
     *
     * @return true if the deep link was launched successfully
     */
    public static boolean launchUrl(Context context, String url, AdModel adModel) {
        String tag = AdStatsUtils.getTag(adModel);
        // Stage 1 is reported before any check, so every call leaves at least one report.
        ClickEventReporter.report(adModel, tag, 1, null);
        Intent intent = createIntent(context, url);
        // Both a non-empty URL and a built intent are required; otherwise the -2 report at the end
        // is sent with the ad's open-URL info, or null when there is none.
        if (!TextUtils.isEmpty(url) && intent != null) {
            boolean hasBrowser = AdStatsUtils.hasBrowser(context);
            HashMap<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decodeString(""), url);

            // With no browser the resolve step is skipped, so the start is attempted directly and
            // the map holds only the URL.
            if (hasBrowser) {
                AdStatsUtils.ResolveResult hasActivityRily = AdStatsUtils.resolveActivity(context, intent);
                // Zero matching activities gives -3 and false before any start.
                if (hasActivityRily.matchCount <= 0) {
                    JSONObject extraObj = new JSONObject();
                    try {
                        extraObj.put(StringDecoder.decodeString(""), intent.toString());
                        extraObj.put(StringDecoder.decodeString(""), 1);
                    } catch (Exception e) {
                    }
                    ClickEventReporter.report(adModel, tag, -3, extraObj);
                    return false;
                }

                // A failure while filling parameters is only logged; the launch still goes ahead.
                try {
                    addTrackParams(context, adModel, map);
                    map.put(StringDecoder.decodeString(""), hasActivityRily.matchCount);
                    if (hasActivityRily.component != null) {
                        intent.setComponent(hasActivityRily.component);
                    }
                } catch (Throwable e) {
                    Logger2.log(StringDecoder.decodeString(""), e.getMessage());
                }
            }

            try {
                // Logged before the start; tracking follows only a successful startActivity.
                PlayableEventLogger.logEvent(adModel, tag, StringDecoder.decodeString(""), map);
                context.startActivity(intent);
                EventTracker.getInstance().withParams(map).track(adModel, tag);
                PlayableEventLogger.logNamedEvent(StringDecoder.decodeString(""), adModel, tag, map);
                return true;
            } catch (Throwable th) {
                JSONObject extraObj2 = new JSONObject();
                try {
                    extraObj2.put(StringDecoder.decodeString(""), th.getMessage());
                    extraObj2.put(StringDecoder.decodeString(""), intent.toString());
                    extraObj2.put(StringDecoder.decodeString(""), hasBrowser ? 1 : 0);
                } catch (Exception e2) {
                }
                ClickEventReporter.report(adModel, tag, -4, extraObj2);
                return false;
            }
        }
        ClickEventReporter.report(adModel, tag, -2, adModel != null && adModel.getOpenUrlInfo() != null ? adModel.getOpenUrlInfo().toJson() : null);
        return false;
    }
}

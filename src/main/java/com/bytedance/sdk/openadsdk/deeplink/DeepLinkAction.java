/*
 * Launches an ad's target, either by starting an installed app's launch intent from a package name
 * or by starting a view intent for the ad's deep-link URL, and records the outcome. The two static
 * helpers do the launching and logging and can be called without an instance. The two overrides
 * feed them this handler's package info, context, tag and ad model. openApp, openUrl and
 * openUrlIntent all use addClickParams to fill the event map. openUrlIntent sends a report with
 * code 1 before trying, then either a negative code or a failure event that is normally sent only
 * once.
 */
package com.bytedance.sdk.openadsdk.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.DeepLinkReporter;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.event.EventTracker;
import com.bytedance.sdk.openadsdk.event.PlayableEventLogger;
import com.bytedance.sdk.openadsdk.utils.AdStatsUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class DeepLinkAction extends DeepLinkHandler {

    public DeepLinkAction(Context context, AdModel adInfo, String tag) {
        super(context, adInfo, tag);
    }

    /**
     * Adds the click fields to the event map in place. A null map is left alone, the opened-state
     * flag is added only when the ad's report type is 0, and a second key is always set to 0.
     */
    private static void addClickParams(AdModel adInfo, Map<String, Object> params) {
        if (params == null) return;

        if (adInfo != null && adInfo.getDeepLinkReportType() == 0) {
            params.put(ReflectHelper.decodeString(""), !adInfo.isDeepLinkOpened());
        }

        params.put(ReflectHelper.decodeString(""), 0);
    }

    /**
     * Returns true only after the launch intent has been started and the event logged. An open
     * type of 0, an empty package name, a missing launch intent or any thrown error returns false
     * and sends no failure report.
     */
    public static boolean openApp(
            AdModel adInfo,
            String packageName,
            Context context,
            String tag,
            Map<String, Object> params
    ) {
        if (adInfo != null && adInfo.getOpenType() == 0) {
            return false;
        }

        try {
            if (!TextUtils.isEmpty(packageName)) {
                Intent intent = AdStatsUtils.getLaunchIntent(context, packageName);
                if (intent == null) {
                    return false;
                }

                intent.putExtra(ReflectHelper.decodeString(""), true);
                // 非Activity上下文需要新的任务栈
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }

                context.startActivity(intent);

                // A null map is replaced so the click fields and event can still be sent; a
                // caller's map is filled in place.
                if (params == null) params = new HashMap<>();
                addClickParams(adInfo, params);
                PlayableEventLogger.logEvent(
                        adInfo,
                        tag,
                        ReflectHelper.decodeString(""),
                        params
                );
                return true;
            }
        } catch (Throwable ignored) {
        }

        return false;
    }

    /**
     * The click event is logged before the activity starts, so it is sent even if the start
     * throws. On success the tracker and a typed event follow and true is returned. An empty URL
     * reports -2, and any throwable reports -4 with a JSON detail holding the message and, if it
     * was built, the intent text.
     */
    public static boolean openUrl(
            String url,
            Context context,
            String tag,
            AdModel adInfo,
            Map<String, Object> params
    ) {
        Intent intent = null;
        try {
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);

                intent = new Intent(ReflectHelper.decodeString(""));
                intent.setData(uri);

                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }

                if (params == null) params = new HashMap<>();
                addClickParams(adInfo, params);
                params.put(ReflectHelper.decodeString(""), url);
                PlayableEventLogger.logEvent(
                        adInfo, tag, ReflectHelper.decodeString(""), params
                );

                context.startActivity(intent);
                EventTracker.getInstance().withParams(params).track(adInfo, tag);
                PlayableEventLogger.logEventByType(ReflectHelper.decodeString(""), adInfo, tag, params);
                return true;
            } else {
                DeepLinkReporter.report(adInfo, tag, -2, null);
            }
        } catch (Throwable t) {
            JSONObject extraMsg = new JSONObject();
            // An error while building the detail object is dropped, so the -4 report is still sent
            // with whatever fields were already added.
            try {
                extraMsg.put(ReflectHelper.decodeString(""), t.getMessage());
                if (intent != null) {
                    extraMsg.put(ReflectHelper.decodeString(""), intent.toString());
                }
                extraMsg.put(ReflectHelper.decodeString(""), 0);
            } catch (Exception e) {
            }
            DeepLinkReporter.report(adInfo, tag, -4, extraMsg);
        }

        return false;
    }

    /**
     * 尝试通过包名直接打开应用。
     * @return 打开失败，返回false。否则返回true
     */
    @Override
    public boolean tryOpenAppIntent() {
        // Without app info there is no package to launch. The map stays null unless the report
        // type is 0, and openApp then creates its own.
        if (appInfo == null) return false;

        HashMap<String, Object> params = null;
        if (adInfo != null && adInfo.getDeepLinkReportType() == 0) {
            params = new HashMap<>();
            params.put(ReflectHelper.decodeString(""), apiLevel >= 11);
        }

        return openApp(adInfo, appInfo.getPackageName(), getContext(), tag, params);
    }

    @Override
    public boolean openUrlIntent() {
        DeepLinkReporter.report(adInfo, tag, 1, null);
        if (adInfo.getDeepLink() != null) {
            // This map is non-null, so openUrl writes into it directly, and the failure event
            // below carries the URL and click fields from that attempt.
            HashMap<String, Object> params = new HashMap<>();
            if (adInfo != null && adInfo.getDeepLinkReportType() == 0) {
                params.put(ReflectHelper.decodeString(""), apiLevel >= 11);
            }
            if (openUrl(adInfo.getDeepLink().getUrl(), getContext(), tag, adInfo, params)) {
                return true;
            } else {
                // 打开失败时只上报一次，除非允许重复上报
                if (!hasOpened || CallContext.get()) {
                    hasOpened = true;
                    addClickParams(adInfo, params);
                    PlayableEventLogger.logEvent(
                            adInfo, tag, ReflectHelper.decodeString(""), params
                    );
                }
            }
        } else {
            // A missing deep link reports -1 and returns false without trying to open anything.
            DeepLinkReporter.report(adInfo, tag, -1, null);
        }

        return false;
    }
}

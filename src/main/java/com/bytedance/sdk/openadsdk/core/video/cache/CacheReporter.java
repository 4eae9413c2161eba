/*
 * Reports cache events for playable ads through PlayableEventLogger, after first checking the ad
 * with PlayableUtils and doing nothing if the check fails. reportCache sends an event with no
 * payload. reportError and reportTimes each build a two-field JSON payload and send it.
 * VideoCacheManager calls these when a preload starts, when a video is already cached, when a
 * download or copy fails, and after a successful copy.
 */
package com.bytedance.sdk.openadsdk.core.video.cache;

import app.strings.ReflectHelper;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.PlayableUtils;
import com.bytedance.sdk.openadsdk.event.PlayableEventLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheReporter {
    /**
     * Unlike the other two methods, this checks only isPlayableAd, not isPlayableVideo, and has no
     * separate null check on the ad.
     */
    public static void reportCache(AdModel ad) {
        if (PlayableUtils.isPlayableAd(ad)) {
            PlayableEventLogger.logEvent(
                    ad,
                    ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString(""),
                    null);
        }
    }

    /**
     * The error is a negative code chosen by the preload path or an HTTP status code, and
     * description may be null. If a put throws, the error is logged and the event is still sent
     * with the fields that were added.
     */
    public static void reportError(AdModel ad, int error, String description) {
        if (ad != null && (PlayableUtils.isPlayableVideo(ad) || PlayableUtils.isPlayableAd(ad))) {
            JSONObject obj = new JSONObject();
            try {
                obj.put(ReflectHelper.decodeString(""), error);
                obj.put(ReflectHelper.decodeString(""), description);
            } catch (JSONException e) {
                Logger2.e(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e);
            }
            PlayableEventLogger.logEvent(
                    ad,
                    ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString(""),
                    obj);
        }
    }

    /**
     * Both durations are milliseconds taken from a TimeRecord; callers pass 0 when no record
     * existed.
     */
    public static void reportTimes(AdModel ad, long totalTime, long downloadTime) {
        if (ad != null && (PlayableUtils.isPlayableVideo(ad) || PlayableUtils.isPlayableAd(ad))) {
            JSONObject obj = new JSONObject();
            try {
                obj.put(ReflectHelper.decodeString(""), totalTime);
                obj.put(ReflectHelper.decodeString(""), downloadTime);
            } catch (JSONException e) {
                Logger2.e(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e);
            }
            PlayableEventLogger.logEvent(
                    ad,
                    ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString(""),
                    obj);
        }
    }
}

// Stand-in for the Pangle SDK's ad event logger (ad, deep-link, open and touch events): records nothing.
package com.bytedance.sdk.openadsdk.event;

import com.bytedance.sdk.component.thread.PriorityRunnable;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.stats.MaterialMeta;
import java.util.Map;
import org.json.JSONObject;

/**
 * Each method has an empty body: no event, reward or page report is recorded, and execute never
 * runs the task it is given.
 */
public class PlayableEventLogger {
    public static void logEvent(AdModel adModel, String tag, String label, Object extra) {
    }

    public static void logEvent(String name, AdModel adModel, String tag, Map<String, Object> extra) {
    }

    public static void logEventByType(String type, AdModel adModel, String tag, Map<String, Object> extra) {
    }

    public static void logNamedEvent(String name, AdModel adModel, String tag, Map<String, Object> extra) {
    }

    public static void logOpenEvent(AdModel adModel, String tag, String label, Map<String, Object> extra) {
    }

    public static void logEventWithDuration(AdModel adModel, String tag, String label, JSONObject extra, long duration) {
    }

    public static void logReward(AdModel adModel, String tag, int rewardAmount, long rewardTotal) {
    }

    public static void logTimedEvent(long duration, AdModel adModel, String tag, String label) {
    }

    public static void reportSlide(AdModel adModel, MaterialMeta meta, String tag) {
    }

    public static void reportPageStay(AdModel adModel, MaterialMeta meta, String tag) {
    }

    public static void reportPageVisible(AdModel adModel, MaterialMeta meta, String tag) {
    }

    public static void reportTitle(AdModel adModel, MaterialMeta meta, String tag) {
    }

    public static void reportTouch(AdModel adModel, MaterialMeta meta, String tag) {
    }

    public static void execute(PriorityRunnable task) {
    }
}

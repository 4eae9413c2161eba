/*
 * Holds a static queue of crash listeners and delivers one crash to each of them once. dispatch
 * wraps the raw JSON in a CrashEvent and drains the queue, calling onCrash on each listener. It
 * then sets the queue to null, so any later dispatch returns at once. CrashEvent chooses which
 * JSON object its getters read from the crash type.
 */
package com.ralnevan.insight.upload;

import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * crash 信息回调接口
 * 调用 dispatch 时依次通知并移除所有回调，之后不再触发
 */

public abstract class CrashCallback {

    /**
     * The first dispatch that finds listeners sets this to null, and every later dispatch then
     * takes the early return.
     */
    private static ConcurrentLinkedQueue<CrashCallback> listeners
            = new ConcurrentLinkedQueue<>();

    public abstract void onCrash(CrashType type, CrashEvent event);

    public static void dispatch(CrashType type, JSONObject data) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        CrashEvent event = new CrashEvent(data, type);
        // poll removes each callback before it runs, so if onCrash throws, the remaining callbacks
        // stay queued and listeners is not set to null.
        while (!listeners.isEmpty()) {
            CrashCallback item = listeners.poll();
            if (item != null) {
                item.onCrash(type, event);
            }
        }
        listeners = null;
    }

    public static class CrashEvent {

        private JSONObject payload;
        private JSONObject header;
        private CrashType crashType;

        public CrashEvent(JSONObject allData, CrashType type) {
            crashType = type;
            // For LAUNCH, the payload is the first element of an array stored under a decoded key;
            // other types read fields straight from allData. If that key is absent or does not
            // hold an array, the constructor throws.
            if (type == CrashType.LAUNCH) {
                payload = ((JSONArray) allData.opt(ReflectHelper.decodeString(""))).optJSONObject(0);
            } else {
                payload = allData;
            }
            header = allData.optJSONObject(ReflectHelper.decodeString(""));

        }

        @Nullable
        public String getDetail() {
            return payload.optString(ReflectHelper.decodeString(""), null);
        }

        public long getPid() {
            // optInt falls back to -1 when the field is missing, and the int is widened to long.
            return payload.optInt(ReflectHelper.decodeString(""), -1);
        }

        @Nullable
        public String getCrashStack() {
            // JAVA and NATIVE share one branch and LAUNCH has its own; every other crash type has
            // no stack here and returns null.
            switch (crashType) {
                case JAVA:
                case NATIVE:
                    return payload.optString(ReflectHelper.decodeString(""), null);
                case LAUNCH:
                    return payload.optString(ReflectHelper.decodeString(""), null);
                default:
                    return null;
            }
        }

    }


}

/*
 * Pairs a key with a progress value, sorts by that value, and reports when playback progress has
 * passed it. Triggered state comes from AdElementCollector. The Builder has no setters, so every
 * built entry has Kind.DEFAULT and no trigger.
 */
package com.bytedance.sdk.openadsdk.core.timing;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class ProgressEntry extends AdElementCollector implements Comparable {

    private final float progress;

    public static class Builder {
        private final String key;
        private final float progress;
        private Kind kind = Kind.DEFAULT;
        private boolean hasTrigger = false;


        public Builder(String key, float progress) {
            this.key = key;
            this.progress = progress;
        }

        public ProgressEntry build() {
            return new ProgressEntry(progress,key, kind, hasTrigger);
        }
    }


    private ProgressEntry(float progress, String key, Kind kind, Boolean hasTrigger) {
        super(key, kind, hasTrigger);
        this.progress = progress;
    }

    public int compareWith(ProgressEntry entry) {
        // A null argument compares as smaller, so non-null entries sort after it. compareTo throws
        // ClassCastException for other types.
        if (entry == null) return 1; //progress > null
        if (this.progress > entry.progress) return 1;
        if (this.progress < entry.progress) return -1;
        return 0;
    }

    /**
     * Example: progress 0.25 with percent 0.3 gives true, unless the entry is already triggered.
     */
    public boolean isReached(float percent) {
        return this.progress <= percent && !isTriggered();
    }

    @Override
    public int compareTo(Object o) {
        return compareWith((ProgressEntry) o);
    }

    @Override
    public void reset() {
        super.reset();
    }

    public JSONObject toJson() throws JSONException {
        JSONObject progress = new JSONObject();
        progress.put(ReflectHelper.decodeString(""), getKey());
        progress.put(ReflectHelper.decodeString(""), this.progress);
        return progress;
    }

}

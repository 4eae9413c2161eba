// Stand-in for the Pangle SDK's file preferences 2 (shared components class): members its callers use, no logic.
package com.bytedance.sdk.component;

import android.content.Context;

public class FilePreferences2 {
    public static FilePreferences2 getInstance(Context p0, String p1) {
        return null;
    }

    public FilePreferences2.EditorImpl edit() {
        return null;
    }

    public boolean contains(String p0) {
        return false;
    }

    public boolean getBoolean(String p0, boolean p1) {
        return false;
    }

    public float getFloat(String p0, float p1) {
        return 0f;
    }

    public int getInt(String p0, int p1) {
        return 0;
    }

    public long getLong(String p0, long p1) {
        return 0L;
    }

    public String getString(String p0, String p1) {
        return null;
    }

    public static class EditorImpl {
        public void apply() {
        }

        public void stageInt(String p0, Integer p1) {
        }

        public void stageLong(String p0, Long p1) {
        }

        public void stageFloat(String p0, Float p1) {
        }

        public void stageBoolean(String p0, Boolean p1) {
        }

        public void stageString(String p0, String p1) {
        }

        public FilePreferences2.EditorImpl.MarkClear markClear() {
            return null;
        }

        public FilePreferences2.EditorImpl.StageRemove stageRemove(String p0) {
            return null;
        }

        public static class MarkClear {
            public void apply() {
            }
        }

        public static class StageRemove {
            public void apply() {
            }
        }
    }
}

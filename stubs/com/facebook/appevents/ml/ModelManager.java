// Stand-in for the Facebook SDK's on-device model manager (not in this source).
package com.facebook.appevents.ml;

public final class ModelManager {
    public static final ModelManager rZnThwbhzn_4 = new ModelManager();
    public static final ModelManager INSTANCE = rZnThwbhzn_4;

    public static final class rZnThwbhzn {
        public Object bHNnsrMrYxwzcvhZkZ;
        public java.io.File xxBTBnHvb;
        public Runnable wcnrnB6thZwMZcnQBns;
        public String rZnThwbhzn;
        public int rnYMwrGh;
        public String HhNEnHBkMQxkvhrYHMMMcEY;
    }

    public enum Task {
        hxzjHMn
    }

    // No model is downloaded here: there is no prediction.
    public static String[] predict(Task task, float[][] denses, String[] texts) {
        return null;
    }
}

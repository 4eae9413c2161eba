// Stand-in for the Facebook SDK's on-device model manager (not in this source): no model is loaded, so nothing is predicted.
package com.facebook.appevents.ml;

public final class ModelManager {
    public static final ModelManager rZnThwbhzn_4 = new ModelManager();
    public static final ModelManager INSTANCE = rZnThwbhzn_4;

    public enum Task {
        hxzjHMn
    }

    public static String[] predict(Task task, float[][] dense, String[] texts) {
        return null;
    }

    public static final class rZnThwbhzn {
        public String rZnThwbhzn;
        public String HhNEnHBkMQxkvhrYHMMMcEY;
        public int rnYMwrGh;
        public app.ml.MlModel bHNnsrMrYxwzcvhZkZ;
        public java.io.File xxBTBnHvb;
        public Runnable wcnrnB6thZwMZcnQBns;
    }
}

// Stand-in for the Facebook SDK's feature manager: a feature check answers at once, from no server (not in this source).
package com.facebook.internal;

public final class FeatureManager {
    public static final FeatureManager rZnThwbhzn = new FeatureManager();

    public interface rZnThwbhzn {
        void xxBTBnHvb(boolean enabled);
    }

    public enum Feature {
        wGv6BrQjzhHzT6GxnhBT,
        wYvBjn6ntkj,
        jzBMTvHMsQnQZ,
        wxtnhnYtsHBt,
        BGYBjnz6z6hnxGYB
    }

    public static void rZnThwbhzn(Feature feature, rZnThwbhzn callback) {
        callback.xxBTBnHvb(HhNEnHBkMQxkvhrYHMMMcEY(feature));
    }

    public static boolean HhNEnHBkMQxkvhrYHMMMcEY(Feature feature) {
        return false;
    }
}

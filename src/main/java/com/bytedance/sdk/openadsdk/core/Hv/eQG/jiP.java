/*
 * Scores an image candidate, where a higher score means a better fit. The six-argument cfe
 * combines a ratio distance and a width penalty into 1/(distance + 1 + penalty). That result is
 * multiplied by 1.5 for one decoded type and by 1 for any other type, including null.
 */
package com.bytedance.sdk.openadsdk.core.Hv.eQG;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

import app.strings.ReflectHelper;

public class jiP {

    /**
     * Widths from 700 to 1500 score 0. Outside that range, the penalty is the smaller relative
     * distance to either bound; for example, 350 gives min(350/700, 1150/1500) = 0.5.
     */
    private static double cfe(int imgWidth) {
        imgWidth = Math.max(imgWidth, 0);
        int optimalWMin = 700;
        int optimalWMax = 1500;
        double distancePenalty;
        // 在区间内视为完美值
        if (optimalWMin <= imgWidth && imgWidth <= optimalWMax) {
            distancePenalty = 0;
        } else {
            distancePenalty = Math.min((Math.abs(optimalWMin - imgWidth) / (float) optimalWMin), Math.abs(optimalWMax - imgWidth) / (float) optimalWMax);
        }
        return distancePenalty;
    }

    private static double cfe(int w, double idealWHRatio, int h, int maxH) {
        double ratioDistance = 0;
        // This term counts only when idealWHRatio is positive; with maxH of 0 or less, it is
        // compared against 0.
        if (idealWHRatio > 0) {
            double wheRatio = 0;
            if (maxH > 0) {
                wheRatio = (double) h / maxH;
            }
            ratioDistance += Math.abs(idealWHRatio - wheRatio);
        }
        if (w > 0) {
            // Adds |w - h| / w; for example, w = 100 and h = 80 add 0.2.
            ratioDistance += Math.abs((double) (w - h) / w);
        }
        return ratioDistance;
    }

    public static double cfe(int w, double idealWHRatio, int h, int maxH, int maxW, @Nullable String type) {
        double ratioDistance = cfe(w, idealWHRatio, h, maxH);
        double distancePenalty = cfe(maxW);
        // The width penalty is computed from maxW, not w. With both distances at 0 and a type
        // factor of 1, the score is exactly 1.
        return (1 / (ratioDistance + 1 + distancePenalty)) * cfe(type);
    }

    private static double cfe(String type) {
        if (type == null) {
            type = "";
        }
        int typeHash = type.hashCode();
        if (typeHash == 1331848029 && type.equals(ReflectHelper.decode(""))) {
            return 1.5;
        }
        if (typeHash == -1664118616 && type.equals(ReflectHelper.decode(""))) {
            return 1;
        }
        return 1;
    }

    public static final List<String> cfe = Arrays.asList(ReflectHelper.decode(""), ReflectHelper.decode(""));
}

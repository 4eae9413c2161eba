// Stand-in for the Facebook SDK's on-device model built from its weights (not in this source).
package ml;

import java.util.HashMap;
import java.util.Map;

public class WeightModel {
    public static final Map keyMapping = new HashMap();

    public WeightModel(Map weights, Object unused) {
    }
}

// Stand-in for the Facebook SDK's on-device model built from its weights: no weight names are renamed here.
package ml;

import java.util.HashMap;
import java.util.Map;

import app.ml.MlModel;

public class WeightModel extends MlModel {
    public static final Map<String, String> keyMapping = new HashMap<>();

    public final Map weights;

    public WeightModel(Map weights, Object extra) {
        this.weights = weights;
    }
}

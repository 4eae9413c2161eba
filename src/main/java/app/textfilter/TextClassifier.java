/*
 * Flags text by running a model through ModelManager.predict and treating any label other than
 * defaultLabel as flagged. Both methods first ask ErrorHandler whether this object is disabled and
 * send any Throwable to ErrorHandler.report, so callers get a neutral value rather than an
 * exception.
 */
package app.textfilter;

import app.io.Intrinsics.Checks;
import app.strings.ReflectHelper;
import app.text.MiscUtils;

import com.facebook.appevents.ml.ModelManager;

import app.crashguard.ErrorHandler;

public final class TextClassifier {
    public static boolean testMode;
    public static final String defaultLabel = ReflectHelper.decodeString("");
    public static final String positiveLabel = MiscUtils.decodeTriple("", "", "");
    public static final TextClassifier INSTANCE = new TextClassifier();

    public static boolean debugMode;

    /**
     * When disabled or when an exception is caught, the result is false; otherwise it is true only
     * when the predicted label differs from defaultLabel.
     */
    public final boolean isFlagged(String text) {
        if (ErrorHandler.isDisabled(this)) {
            return false;
        }
        try {
            return !Checks.isEqual(defaultLabel, getPrediction(text));
        } catch (Throwable th) {
            ErrorHandler.report(th, this);
            return false;
        }
    }

    private final String getPrediction(String text) {
        if (ErrorHandler.isDisabled(this)) {
            return null;
        }
        try {
            // The model gets a fixed 30-element dense input set to zero, so only the text changes
            // between calls.
            float[] fArr = new float[30];
            for (int i = 0; i < 30; i++) {
                fArr[i] = 0.0f;
            }
            String[] modelOutputs = ModelManager.predict(ModelManager.Task.hxzjHMn, new float[][]{fArr}, new String[]{text});
            String str;
            // Missing or empty model output falls back to the default label
            if (modelOutputs == null || (str = modelOutputs[0]) == null) {
                str = defaultLabel;
            }
            return str;
        } catch (Throwable th) {
            ErrorHandler.report(th, this);
            return null;
        }
    }
}

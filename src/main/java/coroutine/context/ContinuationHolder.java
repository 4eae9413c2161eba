/*
 * Builds one shared Tag at class load, from a decoded string paired with the value 1.
 */
package coroutine.context;

import app.bridge.Tag;
import app.strings.ReflectHelper;

public final class ContinuationHolder {
    public static final Tag defaultContinuation;

    static {
        String result = ReflectHelper.decodeString("");
        defaultContinuation = new Tag(result, 1);
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
    }
}

/*
 * Same factory as text.CommonUtils.newSyncMap; K and V are inferred at the call site.
 */
package text;

import java.util.Map;

/** Hands on to app.text.CommonUtils.newSyncMap. */
public final class InputBuilder {
    private InputBuilder() {
    }

    public static <K, V> Map<K, V> newSyncMap() {
        return app.text.CommonUtils.newSyncMap();
    }
}

/*
 * newSyncMap and concat forward to app.text.CommonUtils. concat maps to its appendDecoded, with
 * the label first and the builder second.
 */
package text;

import java.util.Map;

/** Hands on to app.text.CommonUtils. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static <K, V> Map<K, V> newSyncMap() {
        return app.text.CommonUtils.newSyncMap();
    }

    public static String concat(String label, StringBuilder builder) {
        return app.text.CommonUtils.appendDecoded(label, builder);
    }
}

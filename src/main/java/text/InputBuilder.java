package text;

import java.util.Map;

/** app.text.CommonUtils.newSyncMap under the name these callers use. */
public final class InputBuilder {
    private InputBuilder() {
    }

    public static <K, V> Map<K, V> newSyncMap() {
        return app.text.CommonUtils.newSyncMap();
    }
}

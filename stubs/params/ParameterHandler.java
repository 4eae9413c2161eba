// Stand-in for Firebase Remote Config's value getter: reads the activated values, then the defaults.
package params;

import java.util.regex.Pattern;

import cache.CacheHolder;
import remote.ConfigCache;

public final class ParameterHandler {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;

    public ParameterHandler(ConfigCache activatedCache, ConfigCache defaultsCache) {
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    public static CacheHolder getValues(ConfigCache cache) {
        return cache.holder;
    }

    public static String getByKey(ConfigCache cache, String key) {
        CacheHolder values = cache.holder;
        return values == null || !values.json.has(key) ? null : values.json.optString(key, null);
    }

    public static void putByKey(String key, String type) {
    }

    public void onValueRead(String key, CacheHolder values) {
    }

    /**
     * Unlike the library, this tells no read listeners (onValueRead is empty and never called) and
     * logs nothing when a key is missing.
     */
    public String getString(String key) {
        String value = getByKey(activatedCache, key);
        if (value != null) {
            return value;
        }
        value = getByKey(defaultsCache, key);
        return value != null ? value : "";
    }
}

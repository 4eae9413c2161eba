package helpers;

import java.util.Map;

import app.strings.ReflectHelper;

/** Puts a decoded value under a key and returns the next decoded string. */
public final class MapHelper {
    private MapHelper() {
    }

    @SuppressWarnings("unchecked")
    public static String putAndGetKey(String value, Map map, String key, String next) {
        map.put(key, ReflectHelper.decodeString(value));
        return ReflectHelper.decodeString(next);
    }
}

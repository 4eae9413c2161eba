/*
 * Keeps one RewardFunction per id in a process-wide singleton map, so every caller that asks for
 * the same id shares one instance and its state. getFunction builds a fallback config array when
 * it is given none. It creates and stores a function only on the first request for an id. Later
 * calls return the stored instance, and the config they pass is ignored.
 */
package com.mbridge.msdk.newreward.function.cache;

import com.mbridge.msdk.newreward.function.a.RewardFunction;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

public final class FunctionCache {


    /**
     * Maps each id to its shared function; HashMap also accepts a null id as a key.
     */
    private HashMap<String, RewardFunction> cache = new HashMap<String, RewardFunction>();

    //静态内部类
    public static final class SingletonHolder {
        /**
         * Initialized when the holder class is first loaded, which is the first getInstance call;
         * the JVM runs class initialization once.
         */
        public static FunctionCache instance = new FunctionCache();
    }

    private FunctionCache() {
    }

    public static FunctionCache getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The config argument only matters on the first call for a given id.
     */
    public final RewardFunction getFunction(String mId, JSONArray mDefaultConfig) {
        if (cache == null) {
            cache = new HashMap<String, RewardFunction>();
        }
        if (!cache.containsKey(mId)) {
            // 若配置为空，使用默认配置值
            if (mDefaultConfig == null) {
                // Fallback config: one object with seven numeric entries inside a one-element
                // array.
                try {
                    mDefaultConfig = new JSONArray();
                    JSONObject obj = new JSONObject();
                    obj.put(StringDecoder.decode(""), 0);
                    obj.put(StringDecoder.decode(""), 0.95);
                    obj.put(StringDecoder.decode(""), 0.95);
                    obj.put(StringDecoder.decode(""), 0);
                    obj.put(StringDecoder.decode(""), 20);
                    obj.put(StringDecoder.decode(""), 10);
                    obj.put(StringDecoder.decode(""), 7200);
                    mDefaultConfig.put(obj);
                } catch (Exception e) {
                    StringDecoder.decode("");
                    e.getMessage();
                }
            }

            if (cache == null) {
                cache = new HashMap<String, RewardFunction>();
            }
            RewardFunction function;
            if (cache.containsKey(mId)) {
                function = cache.get(mId);
            } else {
                function = new RewardFunction(mId, mDefaultConfig);
                cache.put(mId, function);
            }
            return function;
        }
        return cache.get(mId);
    }
}

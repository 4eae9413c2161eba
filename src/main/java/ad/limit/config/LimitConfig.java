/*
 * Holds per-key ad limit rules parsed from a JSON object whose values each carry daily and hourly
 * show and click caps. setLastJson, or parse which delegates to it, skips a string equal to the
 * cached one. Otherwise it parses the string into limitsByKey and caches it only if parsing
 * succeeds. sceneLimits is the same map object as limitsByKey, and DEFAULT and instance both point
 * at the single shared Defaults.configInstance.
 */
package ad.limit.config;

import kotlin.jvm.internal.Intrinsics;

import com.telvatro.phoneclean.core.ad.impl.limit.platform.data.LimitType;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告限制配置类
 *
 * 负责解析和存储广告限制规则
 */
public final class LimitConfig {

    // 存储解析后的限制配置数据
    // Key: 配置键，Value: 该项的限制规则映射表
    public final LinkedHashMap<String, Map<LimitType, Integer>> limitsByKey = new LinkedHashMap<>();

    /**
     * This is an alias, not a copy, so every entry written by parseLimits shows up here too.
     */
    public final LinkedHashMap<String, Map<LimitType, Integer>> sceneLimits = limitsByKey;

    // 缓存最后一次成功解析的配置JSON字符串
    // 用于避免重复解析相同的配置数据
    public String lastJson;

    /**
     * 持有默认配置实例的静态内部类
     */
    public static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();

        // configInstance: 默认的广告限制配置实例
        public static final LimitConfig configInstance = new LimitConfig();
    }

    /**
     * 设置新的配置JSON字符串
     *
     * 此方法会检查新配置是否与上次的配置相同，如果不同则进行解析
     * 这样做可以避免不必要的重复解析操作
     *
     * @param json 包含广告限制配置的JSON字符串
     */
    public void setLastJson(String json) {
        // 检查新配置是否与旧配置相同，如果是则无需重新解析
        if (Intrinsics.areEqual(lastJson, json)) return;
        // On any failure lastJson stays unchanged, so passing the same string again retries the
        // parse instead of being skipped.
        try {
            // 将JSON字符串解析为JSONObject并更新限制配置
            JSONObject jsonObject = new JSONObject(json);
            // Entries stored before a failing key stay in the map. Keys missing from the new JSON
            // keep their old rules, because the map is never cleared here.
            parseLimits(jsonObject);
            // 更新缓存的配置JSON字符串
            lastJson = json;
        } catch (Exception e) {
            // 解析失败时打印异常堆栈信息
            e.printStackTrace();
        }
    }

    /**
     * 解析配置数据的核心方法
     *
     * 遍历JSONObject中的所有键值对，为每个配置键创建限制规则映射表
     *
     * @param obj 包含所有配置项的JSONObject
     */
    public void parseLimits(JSONObject obj) throws JSONException {
        // 遍历所有配置项
        for (Iterator<String> iterator = obj.keys(); iterator.hasNext(); ) {
            String key = iterator.next();
            // Each value must be a JSON object holding all four limit keys as ints; otherwise
            // getJSONObject or getInt throws JSONException and the loop stops.
            JSONObject limitJson = obj.getJSONObject(key);

            // 创建配置映射: LimitType -> 限制值
            // 从JSON对象中提取各种类型的限制值
            Map<LimitType, Integer> config = kotlin.collections.MapsKt.mapOf(
                    new Pair<LimitType, Integer>(LimitType.DAILY_SHOW, limitJson.getInt(LimitType.DAILY_SHOW.key)),
                    new Pair<LimitType, Integer>(LimitType.HOURLY_SHOW, limitJson.getInt(LimitType.HOURLY_SHOW.key)),
                    new Pair<LimitType, Integer>(LimitType.DAILY_CLICK, limitJson.getInt(LimitType.DAILY_CLICK.key)),
                    new Pair<LimitType, Integer>(LimitType.HOURLY_CLICK, limitJson.getInt(LimitType.HOURLY_CLICK.key))
            );

            // 将该项的配置存储到映射表中
            limitsByKey.put(key, config);
        }
    }

    /**
     * 伴生对象
     */
    public static final class Companion {
    }

    /**
     * 伴生对象实例
     */
    public static final Companion companion = new Companion();

    /**
     * 默认配置常量
     * 这是类外部访问默认配置的入口点
     */
    public static final LimitConfig DEFAULT = Defaults.configInstance;

    public static final LimitConfig instance = DEFAULT;

    public void parse(String json) {
        setLastJson(json);
    }
}

/*
 * Holds one int strategy for each of five ad formats, built either from fixed defaults or from a
 * JSON string. The constructor is private, so createDefault and fromJson are the only ways to get
 * an instance.
 */
package com.anythink.core.common.cache2;

import org.json.JSONObject;

import app.strings.StringDecoder;

public final class StrategyConfig {

    public static final int STRATEGY_OFF = 1;
    public static final int STRATEGY_ON = 2;
    public static final int STRATEGY_AUTO = 3;

    /**
     * Every field starts at STRATEGY_OFF, and fromJson keeps that value for any key it cannot
     * read.
     */
    public int bannerStrategy = STRATEGY_OFF;
    public int interstitialStrategy = STRATEGY_OFF;
    public int rewardedStrategy = STRATEGY_OFF;
    public int nativeStrategy = STRATEGY_OFF;
    public int splashStrategy = STRATEGY_OFF;

    private StrategyConfig() {
        // 内部构造
    }

    /**
     * 构建默认配置
     */
    public static StrategyConfig createDefault() {
        StrategyConfig config = new StrategyConfig();
        // Four formats switch to STRATEGY_AUTO, and splash stays STRATEGY_OFF.
        config.bannerStrategy = STRATEGY_AUTO;
        config.interstitialStrategy = STRATEGY_AUTO;
        config.rewardedStrategy = STRATEGY_AUTO;
        config.nativeStrategy = STRATEGY_AUTO;
        config.splashStrategy = STRATEGY_OFF;
        return config;
    }

    /**
     * 从 JSON 解析配置
     */
    public static StrategyConfig fromJson(String json) {
        StrategyConfig config = new StrategyConfig();
        // optInt gives STRATEGY_OFF for a missing or non-numeric key. A parse failure is
        // swallowed, so fields assigned before the failure keep their values and the rest stay
        // OFF.
        try {
            JSONObject obj = new JSONObject(json);
            config.bannerStrategy = obj.optInt(StringDecoder.decodeString(""), STRATEGY_OFF);
            config.interstitialStrategy = obj.optInt(StringDecoder.decodeString(""), STRATEGY_OFF);
            config.rewardedStrategy = obj.optInt(StringDecoder.decodeString(""), STRATEGY_OFF);
            config.nativeStrategy = obj.optInt(StringDecoder.decodeString(""), STRATEGY_OFF);
            config.splashStrategy = obj.optInt(StringDecoder.decodeString(""), STRATEGY_OFF);
        } catch (Throwable ignored) {
        }
        return config;
    }

    @Override
    public final String toString() {
        // Returns Object's identity text, not the field values.
        return super.toString();
    }

}

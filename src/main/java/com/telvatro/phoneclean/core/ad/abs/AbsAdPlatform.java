/*
 * Base for ad platform adapters. Subclasses supply init and splash, interstitial and reward-video
 * display, and may override banner display and prepare. The final show method runs prepare and
 * resets the stored limit counters when the stored limit day differs from today's day of month. It
 * then sums the values of each limit type whose per-scene cap is reached and throws if any were;
 * otherwise it routes to the display method for the config's ad type.
 */
package com.telvatro.phoneclean.core.ad.abs;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.telvatro.phoneclean.core.ad.impl.data.AdError;
import com.telvatro.phoneclean.core.ad.impl.limit.platform.data.LimitType;
import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.utils.throwable.AplThrowable;
import com.telvatro.phoneclean.utils.throwable.CustomThrowable;

import java.util.Map;

import ads.base.AdLoadStub;
import adconfig.AdConfig;
import ad.limit.config.LimitConfig;
import app.strings.ReflectHelper;
import app.util2.FormatUtils;

public abstract class AbsAdPlatform extends AdLoadStub {


    public abstract void init(@NonNull Application app);

    public abstract void showSplash(Activity activity, AdConfig adConfig, AdInnerCallback callback);

    public abstract void showInterstitial(Activity activity, AdConfig adConfig, AdInnerCallback callback);

    public abstract void showRewardVideo(Activity activity, AdConfig adConfig, AdInnerCallback callback);

    /**
     * Does nothing by default, so platforms without banners ignore banner requests.
     */
    public void showBanner(Activity activity, AdConfig adConfig, AdInnerCallback callback) {

    }


    /**
     * Runs first in show, before any limit check; empty by default.
     */
    public void prepare(Activity activity) {
    }

    public final void show(Activity activity, AdConfig adConfig, AdInnerCallback callback) throws CustomThrowable {
        prepare(activity);
        if (FormatUtils.dayOfMonth(System.currentTimeMillis()) != ConfigGetter.get().getLimitDate()) {
            // 不是同一天，需要清除本地广告限制配置
            ConfigGetter.put(AbsLimit$restore$1.INSTANCE);
        }
        // Sum of the values of each reached limit type; e.g. types with values 1 and 2 both at
        // their caps give 3, which goes into the thrown error.
        int limitValue = 0;
        LimitType[] types = LimitType.values();
        for (LimitType limitType : types) {
            // Caps come from the default LimitConfig for this scene; a missing scene or type gives
            // a cap of 0.
            Map<LimitType, Integer> sceneLimits =
                    (Map<LimitType, Integer>) LimitConfig.DEFAULT.sceneLimits.get(adConfig.scene);
            Integer limitByKey = sceneLimits != null ? sceneLimits.get(limitType) : null;
            if (limitByKey == null) {
                limitByKey = 0;
            }
            // Counts are keyed as scene, underscore, type name, e.g. scene X and type Y read key
            // X_Y; a missing key counts as 0.
            Integer count = ConfigGetter.get().getLimitConfigMap().get(adConfig.scene + "_" + limitType.name());
            if (count == null) {
                count = 0;
            }
            ReflectHelper.decodeString("");
            limitType.toString();
            // A cap of 0 means no limit for that type; e.g. cap 3 with count 3 blocks, count 2
            // does not.
            if (count >= limitByKey && limitByKey != 0) {
                limitValue = limitValue + limitType.value;
            }
        }
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        if (limitValue > 0) {
            throw new AplThrowable(ReflectHelper.decodeString(""), AdError.LIMIT_EXCEEDED.code, limitValue);
        }
        String adType = adConfig.adType;
        // dispatch on the ad type, matched by hash first and then by the exact string
        switch (adType.hashCode()) {
            case -1396342996:
                if (adType.equals(ReflectHelper.decodeString(""))) {
                    showSplash(activity, adConfig, callback);
                    return;
                }
                break;
            case -1052618729:
                if (adType.equals(ReflectHelper.decodeString(""))) {
                    showInterstitial(activity, adConfig, callback);
                    return;
                }
                break;
            case -895866265:
                if (adType.equals(ReflectHelper.decodeString(""))) {
                    showBanner(activity, adConfig, callback);
                    return;
                }
                break;
            case 104431:
                if (adType.equals(ReflectHelper.decodeString(""))) {
                    showRewardVideo(activity, adConfig, callback);
                    return;
                }
                break;
            default:
                break;
        }
        // Reached when no case matches, including a matching hash with a different string, so an
        // unknown ad type fails instead of being ignored.
        String message = ReflectHelper.decodeString("");
        throw new CustomThrowable(message);
    }

}

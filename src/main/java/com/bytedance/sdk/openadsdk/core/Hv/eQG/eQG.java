/*
 * Replaces macro placeholders in a list of URLs with values kept in a map keyed by rMN enum
 * constants. The constructor stores a random number under rMN.eQG. The chained cfe setters add a
 * formatted duration, a value taken from a cfe_2, and a URL-encoded string. cfe() then substitutes
 * every enum constant into each non-empty URL, using an empty string for constants with no stored
 * value.
 */
package com.bytedance.sdk.openadsdk.core.Hv.eQG;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.core.Hv.cfe.cfe_2;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.strings.ReflectHelper;

/**
 * 负责处理链接宏替换
 */
public class eQG {

    @NonNull
    private final List<String> cfe;
    @NonNull
    private final Map<rMN, String> rMN_3;

    public eQG(@NonNull List<String> originUrls) {
        this.cfe = originUrls;
        rMN_3 = new HashMap<>();
        // 默认存储随机数
        rMN_3.put(rMN.eQG, rMN());
    }

    @NonNull
    private String rMN() {
        // Math.random() times 100000000, rounded, gives a long from 0 to 100000000. It is
        // formatted with a decoded pattern in Locale.US.
        return String.format(Locale.US, ReflectHelper.decode(""), Math.round(Math.random() * 100000000));
    }

    @NonNull
    private String rMN(long duration) {
        // Splits milliseconds into hours, minutes mod 60, seconds mod 60 and the millisecond
        // remainder; for example, 3723456 ms gives 1, 2, 3 and 456.
        return String.format(Locale.getDefault(), ReflectHelper.decode(""),
                TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(duration) % TimeUnit.MINUTES.toSeconds(1),
                duration % 1000);
    }

    @NonNull
    public eQG cfe(@Nullable long duration) {
        // 先跳过负数
        if (duration >= 0) {
            String formattedDuration = rMN(duration);
            if (!TextUtils.isEmpty(formattedDuration)) {
                rMN_3.put(rMN.rMN, formattedDuration);
            }
        }
        return this;
    }

    @NonNull
    public eQG cfe(@Nullable cfe_2 adMetaContent) {
        if (adMetaContent != null) {
            rMN_3.put(rMN.cfe, adMetaContent.cfe());
        }
        return this;
    }

    @NonNull
    public eQG cfe(@Nullable String urlTrack) {
        if (!TextUtils.isEmpty(urlTrack)) {
            try {
                // If encoding throws, the unencoded string is stored instead.
                urlTrack = URLEncoder.encode(urlTrack, ReflectHelper.decode(""));
            } catch (Throwable ignore) {
                // ignore
            }
            rMN_3.put(rMN.jiP, urlTrack);
        }
        return this;
    }

    @NonNull
    public List<String> cfe() {
        List<String> resolvedUrls = new ArrayList<>();
        for (String originUrl : cfe) {
            // 跳过空链接
            if (TextUtils.isEmpty(originUrl)) {
                continue;
            }
            // Every enum constant is applied to each URL, so a placeholder whose value was never
            // set is replaced with "".
            for (rMN macroKey : rMN.values()) {
                String macroValue = rMN_3.get(macroKey);
                if (macroValue == null) {
                    macroValue = "";
                }
                // replaceAll treats the key as a regular expression and macroValue as a
                // replacement string, where $ and backslash have special meaning.
                String key = ReflectHelper.decode("") + macroKey.name() + ReflectHelper.decode("");
                originUrl = originUrl.replaceAll(key, macroValue);
            }
            resolvedUrls.add(originUrl);
        }
        return resolvedUrls;
    }
}

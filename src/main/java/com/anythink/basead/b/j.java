/*
 * Expands placeholder tokens in ad tracking URLs and sends the resulting tracking and JSON report
 * requests. The public entry a(int, ba, j) uses the event type to pick a URL array and a JSON
 * payload from the ad settings. It runs each URL through the public expander a(String, j, long,
 * ba) and sends one request per URL, then sends the JSON payload only when it parses to a
 * non-empty object. The expander substitutes in a fixed order: stats-record values, delivery-stats
 * values, click info, caller map entries, then size, time, duration, percent and trailing values.
 * The stats-record step also passes the values it chose to a reporting call.
 */
package com.anythink.basead.b;

import app.text.CommonUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.anythink.basead.support.StatsRecord;
import com.anythink.basead.support.b;
import com.anythink.core.common.config.s;
import com.anythink.core.common.cache2.ba;
import com.anythink.core.common.cache2.bc;
import com.anythink.core.common.cache2.o;
import com.anythink.core.common.request.p;

import java.net.URLEncoder;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Holds only static methods and declares no fields, so separate calls share nothing except the
 * objects passed to them.
 */
public final class j {
    /**
     * Swaps every match of one decoded token for the click info's a field, or for empty text when
     * that field is null. replaceAll reads the token as a regular expression and the value as a
     * replacement pattern, so a '$' or '\' in the value is interpreted, not copied.
     */
    private static String a(String url, b clickInfo) {
        String macro = StringDecoder.decode("");
        String value = clickInfo.a;
        return url.replaceAll(macro, value == null ? "" : value);
    }

    /**
     * Each stage works on the text left by the stage before it, so a value inserted early that
     * happens to contain a later token is rewritten again. Moving a stage therefore changes the
     * output, not just the speed. A null or empty url returns "" before any of the clickParams
     * fields are read.
     */
    public static String a(String url, com.anythink.basead.d.j clickParams, long timeMillis, ba adInfo) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The stats-record stage runs first and also triggers one reporting call per expanded URL,
        // so it runs again for each URL in a batch.
        if (clickParams.h != null) {
            url = a(url, clickParams, adInfo);
        }
        com.anythink.basead.d.k deliveryStats = clickParams.i;
        if (deliveryStats != null) {
            url = a(url, deliveryStats);
        }
        b clickInfo = clickParams.j;
        if (clickInfo != null) {
            url = a(url, clickInfo);
        }
        // A null map skips this stage entirely; an empty map leaves the text unchanged.
        Map<String, Object> extraMacros = clickParams.q;
        String result = extraMacros != null ? a(url, extraMacros) : url;
        // Integer division truncates toward zero, e.g. 12345 ms gives 12 seconds, not 12.345 or
        // 13.
        long seconds = timeMillis / 1000L;
        // A d or e of zero is written as a decoded default rather than "0"; any other value,
        // including a negative one, is written as decimal text.
        result = result.replaceAll(StringDecoder.decode(""),
                clickParams.d == 0 ? StringDecoder.decode("") : "" + clickParams.d)
                .replaceAll(StringDecoder.decode(""),
                clickParams.e == 0 ? StringDecoder.decode("") : "" + clickParams.e);
        // Each replaceWithIndex call gets its own new StringBuilder, so no buffer carries over
        // from one substitution to the next.
        result = CommonUtils.replaceWithIndex(new StringBuilder(), clickParams.f, result, StringDecoder.decode(""));
        result = CommonUtils.replaceWithIndex(new StringBuilder(), clickParams.g, result, StringDecoder.decode(""))
                .replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        result = CommonUtils.replaceWithIndex(new StringBuilder(), clickParams.m, result, StringDecoder.decode(""));
        result = CommonUtils.replaceWithIndex(new StringBuilder(), clickParams.n, result, StringDecoder.decode(""));
        // Runs only when there is no stats record; the seconds and milliseconds come from the
        // timeMillis argument, not from the clock.
        if (clickParams.h == null) {
            result = result
                    .replaceAll(StringDecoder.decode(""), String.valueOf(seconds))
                    .replaceAll(StringDecoder.decode(""), String.valueOf(timeMillis))
                    .replaceAll(StringDecoder.decode(""), String.valueOf(seconds))
                    .replaceAll(StringDecoder.decode(""), String.valueOf(timeMillis));
        }
        // A p of zero makes since equal to the current time, so elapsed is about 0 and always
        // takes the random branch. For example, p set 200 ms ago gives 200, which is replaced,
        // while p set 1500 ms ago gives 1500, which is kept. A p in the future gives a negative
        // elapsed, which is also replaced.
        long startTime = clickParams.p;
        long since = startTime == 0L ? System.currentTimeMillis() : startTime;
        // The clock is read twice, once for since and once here, so elapsed can be a few
        // milliseconds even when p is zero; it stays far below 500.
        long elapsed = System.currentTimeMillis() - since;
        // Durations under half a second are replaced by a random value between 500 and 999 ms
        long duration = elapsed < 500L ? new Random().nextInt(500) + 500 : elapsed;
        result = result.replaceAll(StringDecoder.decode(""), String.valueOf(duration));
        String percentMacro = StringDecoder.decode("");
        // Only 1 to 100 is written as the number: 75 gives "75", while 0, negatives and 150 get
        // the decoded default instead.
        int percent = clickParams.o;
        // The last two tokens in this chain are removed by replacing them with empty text.
        return result.replaceAll(percentMacro,
                percent > 0 && percent <= 100 ? "" + clickParams.o : StringDecoder.decode(""))
                .replaceAll(StringDecoder.decode(""),
                com.anythink.core.common.s.f.r(s.a().f()))
                .replaceAll(StringDecoder.decode(""), "")
                .replaceAll(StringDecoder.decode(""), "");
    }

    /**
     * Fills the stats-record tokens. It builds two JSON objects of the four coordinate fields,
     * countFive to countEight: one raw, and one scaled by width f and height g. Both are
     * URL-encoded, and parent or own values are chosen per token group. The enabled flag, status,
     * times and samples are applied next, and the chosen values go to a reporting call before the
     * rewritten URL is returned. statsRecord is clickParams.h, which the caller has already
     * checked for null.
     */
    private static String a(String url, com.anythink.basead.d.j clickParams, ba adInfo) {
        StatsRecord statsRecord = clickParams.h;
        int width = clickParams.f;
        int height = clickParams.g;
        JSONObject position = new JSONObject();
        try {
            // A parent record, when present, supplies the raw coordinates, whatever macroMatch
            // later decides.
            if (statsRecord.parent != null) {
                position.put(StringDecoder.decode(""), statsRecord.parent.countFive);
                position.put(StringDecoder.decode(""), statsRecord.parent.countSix);
                position.put(StringDecoder.decode(""), statsRecord.parent.countSeven);
                position.put(StringDecoder.decode(""), statsRecord.parent.countEight);
            } else {
                position.put(StringDecoder.decode(""), statsRecord.countFive);
                position.put(StringDecoder.decode(""), statsRecord.countSix);
                position.put(StringDecoder.decode(""), statsRecord.countSeven);
                position.put(StringDecoder.decode(""), statsRecord.countEight);
            }
        } catch (JSONException e) {}
        // The same values relative to the width and height, in thousandths
        JSONObject relativePosition = new JSONObject();
        // countFive and countSeven are divided by the width, and countSix and countEight by the
        // height. For example, 540 over a width of 1080 gives 0.5 × 1000 = 500. A zero width or
        // height gives Infinity or NaN in float maths, and the int cast turns these into
        // Integer.MAX_VALUE and 0 respectively.
        try {
            if (statsRecord.parent != null) {
                String key = StringDecoder.decode("");
                float first = statsRecord.parent.countFive;
                // The widening to float makes this a floating-point division; with two ints, 540 /
                // 1080 would truncate to 0 before scaling.
                float widthF = width;
                relativePosition.put(key, (int) (first / widthF * 1000.0F));
                String secondKey = StringDecoder.decode("");
                float second = statsRecord.parent.countSix;
                float heightF = height;
                relativePosition.put(secondKey, (int) (second / heightF * 1000.0F));
                relativePosition.put(StringDecoder.decode(""), (int) (statsRecord.parent.countSeven / widthF * 1000.0F));
                relativePosition.put(StringDecoder.decode(""), (int) (statsRecord.parent.countEight / heightF * 1000.0F));
            } else {
                String key = StringDecoder.decode("");
                float first = statsRecord.countFive;
                float widthF = width;
                relativePosition.put(key, (int) (first / widthF * 1000.0F));
                String secondKey = StringDecoder.decode("");
                float second = statsRecord.countSix;
                float heightF = height;
                relativePosition.put(secondKey, (int) (second / heightF * 1000.0F));
                relativePosition.put(StringDecoder.decode(""), (int) (statsRecord.countSeven / widthF * 1000.0F));
                relativePosition.put(StringDecoder.decode(""), (int) (statsRecord.countEight / heightF * 1000.0F));
            }
        } catch (Throwable e) {}
        // This decoded fallback stays in place when encoding throws, for example on an unsupported
        // charset name, so the token still gets a value.
        String encodedPosition = StringDecoder.decode("");
        try {
            encodedPosition = URLEncoder.encode(position.toString(), StringDecoder.decode(""));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        String encodedRelative = StringDecoder.decode("");
        try {
            encodedRelative = URLEncoder.encode(relativePosition.toString(), StringDecoder.decode(""));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // && binds tighter than ||, so the test is (none of the first nine tokens present) or
        // (none of the next ten present). macroMatch becomes 1 only when the url holds at least
        // one token from each group; otherwise it is 0.
        int macroMatch;
        if (!url.contains(StringDecoder.decode(""))
                && !url.contains(StringDecoder.decode(""))
                && !url.contains(StringDecoder.decode(""))
                && !url.contains(StringDecoder.decode(""))
                && !url.contains(StringDecoder.decode(""))
                && !url.contains(StringDecoder.decode(""))
                && !url.contains(StringDecoder.decode(""))
                && !url.contains(StringDecoder.decode(""))
                && !url.contains(StringDecoder.decode(""))
                || !url.contains(StringDecoder.decode(""))
                && !url.contains(StringDecoder.decode(""))
                && !url.contains(StringDecoder.decode(""))
                && !url.contains(StringDecoder.decode(""))
                && !url.contains(StringDecoder.decode(""))
                && !url.contains(StringDecoder.decode(""))
                && !url.contains(StringDecoder.decode(""))
                && !url.contains(StringDecoder.decode(""))
                && !url.contains(StringDecoder.decode(""))
                && !url.contains(StringDecoder.decode(""))) {
            macroMatch = 0;
        } else {
            macroMatch = 1;
        }
        String withLevel;
        String levelValue;
        // Parent values feed the first level token only when a parent exists and macroMatch is 0;
        // in every other case the record's own level is used.
        if (statsRecord.parent != null && macroMatch == 0) {
            withLevel = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.parent.level, url, StringDecoder.decode(""));
            levelValue = "" + statsRecord.parent.level;
        } else {
            withLevel = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.level, url, StringDecoder.decode(""));
            levelValue = "" + statsRecord.level;
        }
        // The second level token always takes the record's own level, even when the first took the
        // parent's.
        String withOwnLevel = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.level, withLevel, StringDecoder.decode(""));
        String ownLevel = "" + statsRecord.level;
        // The flag is 1 when enabled and 2 when not, never 0.
        int enabledFlag = statsRecord.enabled ? 1 : 2;
        int hasValues;
        // hasValues is 1 when any of the four counts is positive, e.g. (0, 0, 3, 0) gives 1, while
        // (0, -1, 0, 0) gives 0.
        if (statsRecord.countOne <= 0 && statsRecord.countTwo <= 0 && statsRecord.countThree <= 0 && statsRecord.countFour <= 0) {
            hasValues = 0;
        } else {
            hasValues = 1;
        }
        String result;
        String firstValue;
        String secondValue;
        String thirdValue;
        String fourthValue;
        // This chain fills the first group of count and coordinate tokens plus the two encoded
        // JSON tokens. It uses the parent's values when the parent rule above applies, the
        // record's own values when its level is 0 and it has a positive count, and decoded
        // defaults otherwise.
        if (statsRecord.parent != null && macroMatch == 0) {
            result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.parent.countOne, withOwnLevel, StringDecoder.decode(""));
            result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.parent.countTwo, result, StringDecoder.decode(""));
            result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.parent.countThree, result, StringDecoder.decode(""));
            result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.parent.countFour, result, StringDecoder.decode(""));
            result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.parent.countFive, result, StringDecoder.decode(""));
            result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.parent.countSix, result, StringDecoder.decode(""));
            result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.parent.countSeven, result, StringDecoder.decode(""));
            result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.parent.countEight, result, StringDecoder.decode(""))
                    .replaceAll(StringDecoder.decode(""), encodedPosition)
                    .replaceAll(StringDecoder.decode(""), encodedRelative);
            firstValue = "" + statsRecord.parent.countOne;
            secondValue = "" + statsRecord.parent.countTwo;
            thirdValue = "" + statsRecord.parent.countThree;
            fourthValue = "" + statsRecord.parent.countFour;
        } else if (statsRecord.level == 0 && hasValues != 0) {
            result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.countOne, withOwnLevel, StringDecoder.decode(""));
            result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.countTwo, result, StringDecoder.decode(""));
            result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.countThree, result, StringDecoder.decode(""));
            result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.countFour, result, StringDecoder.decode(""));
            result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.countFive, result, StringDecoder.decode(""));
            result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.countSix, result, StringDecoder.decode(""));
            result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.countSeven, result, StringDecoder.decode(""));
            result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.countEight, result, StringDecoder.decode(""))
                    .replaceAll(StringDecoder.decode(""), encodedPosition)
                    .replaceAll(StringDecoder.decode(""), encodedRelative);
            firstValue = "" + statsRecord.countOne;
            secondValue = "" + statsRecord.countTwo;
            thirdValue = "" + statsRecord.countThree;
            fourthValue = "" + statsRecord.countFour;
        } else {
            // No real values apply here, so each token gets a decoded default, and the two JSON
            // tokens get URL-encoded defaults below.
            result = withOwnLevel.replaceAll(StringDecoder.decode(""),
                    StringDecoder.decode(""))
                    .replaceAll(StringDecoder.decode(""),
                    StringDecoder.decode(""))
                    .replaceAll(StringDecoder.decode(""),
                    StringDecoder.decode(""))
                    .replaceAll(StringDecoder.decode(""),
                    StringDecoder.decode(""))
                    .replaceAll(StringDecoder.decode(""),
                    StringDecoder.decode(""))
                    .replaceAll(StringDecoder.decode(""),
                    StringDecoder.decode(""))
                    .replaceAll(StringDecoder.decode(""),
                    StringDecoder.decode(""))
                    .replaceAll(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // If encoding throws, the assignment never happens, so both JSON tokens are left in
            // the text unreplaced.
            try {
                result = result.replaceAll(StringDecoder.decode(""),
                        URLEncoder.encode(StringDecoder.decode(""),
                        StringDecoder.decode("")))
                        .replaceAll(StringDecoder.decode(""),
                        URLEncoder.encode(StringDecoder.decode(""),
                        StringDecoder.decode("")));
            } catch (Throwable th) {}
            // These defaults, not numbers, are what the reporting call receives for the first
            // group in this branch.
            firstValue = StringDecoder.decode("");
            secondValue = StringDecoder.decode("");
            thirdValue = StringDecoder.decode("");
            fourthValue = StringDecoder.decode("");
        }
        String ownFirstValue;
        String ownSecondValue;
        String ownThirdValue;
        String ownFourthValue;
        // The second token group always uses the record's own values, never the parent's, and is
        // left untouched for level 2.
        if (statsRecord.level != 2) {
            // With no positive count, the second group gets decoded defaults instead of zeros.
            if (hasValues == 0) {
                result = result.replaceAll(StringDecoder.decode(""),
                        StringDecoder.decode(""))
                        .replaceAll(StringDecoder.decode(""),
                        StringDecoder.decode(""))
                        .replaceAll(StringDecoder.decode(""),
                        StringDecoder.decode(""))
                        .replaceAll(StringDecoder.decode(""),
                        StringDecoder.decode(""))
                        .replaceAll(StringDecoder.decode(""),
                        StringDecoder.decode(""))
                        .replaceAll(StringDecoder.decode(""),
                        StringDecoder.decode(""))
                        .replaceAll(StringDecoder.decode(""),
                        StringDecoder.decode(""))
                        .replaceAll(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                ownFirstValue = StringDecoder.decode("");
                ownSecondValue = StringDecoder.decode("");
                ownThirdValue = StringDecoder.decode("");
                ownFourthValue = StringDecoder.decode("");
            } else {
                result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.countOne, result, StringDecoder.decode(""));
                result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.countTwo, result, StringDecoder.decode(""));
                result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.countThree, result, StringDecoder.decode(""));
                result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.countFour, result, StringDecoder.decode(""));
                result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.countFive, result, StringDecoder.decode(""));
                result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.countSix, result, StringDecoder.decode(""));
                result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.countSeven, result, StringDecoder.decode(""));
                result = CommonUtils.replaceWithIndex(new StringBuilder(), statsRecord.countEight, result, StringDecoder.decode(""));
                ownFirstValue = "" + statsRecord.countOne;
                ownSecondValue = "" + statsRecord.countTwo;
                ownThirdValue = "" + statsRecord.countThree;
                ownFourthValue = "" + statsRecord.countFour;
            }
        } else {
            // Null, rather than text, is what the reporting call receives for the own values at
            // level 2.
            ownFirstValue = null;
            ownSecondValue = null;
            ownThirdValue = null;
            ownFourthValue = null;
        }
        String replaced = result.replaceAll(StringDecoder.decode(""),
                String.valueOf(enabledFlag));
        // When enabled, one extra token is removed by replacing it with empty text.
        if (statsRecord.enabled) {
            replaced = replaced.replaceAll(StringDecoder.decode(""), "");
        }
        // A status of -1 removes its token; any other status, including 0, is written as decimal
        // text. The next token gets a decoded value chosen by enabled.
        replaced = (statsRecord.status == -1
                ? replaced.replaceAll(StringDecoder.decode(""), "")
                : replaced.replaceAll(StringDecoder.decode(""), String.valueOf(statsRecord.status)))
                .replaceAll(StringDecoder.decode(""),
                StringDecoder.decode(statsRecord.enabled ? "" : ""));
        long startTime = statsRecord.startTime;
        long endTime = statsRecord.endTime;
        int level = statsRecord.level;
        String endTimeValue;
        String startTimeValue;
        // Only levels 0 and 1 fill the time tokens; other levels leave those tokens in place and
        // report null times.
        if (level != 0 && level != 1) {
            endTimeValue = null;
            startTimeValue = null;
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            // A missing (zero or negative) start or end becomes the current time. When both are
            // missing they end up equal, which does not trigger the adjustment below.
            if (startTime <= 0L) {
                startTime = currentTimeMillis;
            }
            if (endTime <= 0L) {
                endTime = currentTimeMillis;
            }
            // An end time not after the start gets a random 50-199 ms after it
            if (endTime <= startTime - 5L) {
                endTime = new Random().nextInt(150) + (50L + startTime);
            }
            startTimeValue = String.valueOf(startTime);
            endTimeValue = String.valueOf(endTime);
            // Seconds come from truncating division, e.g. 10199 ms gives 10.
            replaced = replaced.replaceAll(StringDecoder.decode(""), "" + startTime / 1000L)
                    .replaceAll(StringDecoder.decode(""), String.valueOf(startTime))
                    .replaceAll(StringDecoder.decode(""), "" + endTime / 1000L)
                    .replaceAll(StringDecoder.decode(""), String.valueOf(endTime));
        }
        // Samples need exactly three entries, at least one of them positive. Each is scaled by 100
        // and truncated, so 0.456 gives 45 and -0.2 gives -20. Three entries of (-1, 0, 0) fail
        // the test and get the defaults.
        if (statsRecord.level == 2) {
            float[] samples = statsRecord.samples;
            if (samples != null && samples.length == 3 && (samples[0] > 0.0F || samples[1] > 0.0F || samples[2] > 0.0F)) {
                replaced = CommonUtils.replaceWithIndex(new StringBuilder(), (int) (samples[0] * 100.0F), replaced, StringDecoder.decode(""));
                replaced = CommonUtils.replaceWithIndex(new StringBuilder(), (int) (samples[1] * 100.0F), replaced, StringDecoder.decode(""));
                replaced = CommonUtils.replaceWithIndex(new StringBuilder(), (int) (samples[2] * 100.0F), replaced, StringDecoder.decode(""));
            } else {
                replaced = replaced.replaceAll(StringDecoder.decode(""),
                        StringDecoder.decode(""))
                        .replaceAll(StringDecoder.decode(""),
                        StringDecoder.decode(""))
                        .replaceAll(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        }
        String extraText;
        int infoCode;
        String infoText;
        // With no ad info, the reporting call gets code 1 and two empty texts.
        if (adInfo != null) {
            infoText = adInfo.v();
            extraText = adInfo instanceof ba ? ((ba) adInfo).ao() : "";
            infoCode = adInfo.ai();
        } else {
            infoCode = 1;
            extraText = "";
            infoText = "";
        }
        // The reporting call receives the url as it was passed in, before any substitution. It
        // also gets the own level, the own and chosen values, and the time values (null where not
        // filled).
        com.anythink.core.common.r.e.a(clickParams.a, clickParams.b, extraText, infoText, infoCode, url, ownLevel,
                ownFirstValue, ownSecondValue, ownThirdValue, ownFourthValue, startTimeValue, endTimeValue, levelValue,
                firstValue, secondValue, thirdValue, fourthValue);
        return replaced;
    }

    /**
     * Fills the delivery-stats tokens. a, b and c are written as decimal text, and d, e, l, o, r
     * and u go through replaceWithIndex. h is written raw first, then f, g and h each fill one
     * token in seconds and one in milliseconds, e.g. an f of 12345 gives "12" and "12345".
     */
    private static String a(String url, com.anythink.basead.d.k deliveryStats) {
        String result = url.replaceAll(StringDecoder.decode(""), "" + deliveryStats.a)
                .replaceAll(StringDecoder.decode(""), "" + deliveryStats.b)
                .replaceAll(StringDecoder.decode(""), "" + deliveryStats.c);
        result = CommonUtils.replaceWithIndex(new StringBuilder(), deliveryStats.d, result, StringDecoder.decode(""));
        result = CommonUtils.replaceWithIndex(new StringBuilder(), deliveryStats.e, result, StringDecoder.decode(""));
        result = CommonUtils.replaceWithIndex(new StringBuilder(), deliveryStats.l, result, StringDecoder.decode(""));
        result = CommonUtils.replaceWithIndex(new StringBuilder(), deliveryStats.o, result, StringDecoder.decode(""));
        result = CommonUtils.replaceWithIndex(new StringBuilder(), deliveryStats.r, result, StringDecoder.decode(""));
        return CommonUtils.replaceWithIndex(new StringBuilder(), deliveryStats.u, result, StringDecoder.decode(""))
                .replaceAll(StringDecoder.decode(""), "" + deliveryStats.h)
                .replaceAll(StringDecoder.decode(""), "" + deliveryStats.f / 1000L)
                .replaceAll(StringDecoder.decode(""), "" + deliveryStats.f)
                .replaceAll(StringDecoder.decode(""), "" + deliveryStats.g / 1000L)
                .replaceAll(StringDecoder.decode(""), "" + deliveryStats.g)
                .replaceAll(StringDecoder.decode(""), "" + deliveryStats.h / 1000L)
                .replaceAll(StringDecoder.decode(""), "" + deliveryStats.h);
    }

    /**
     * Unlike the other stages, this uses String.replace, so keys and values are matched and
     * inserted literally, with no regex meaning. Entries are applied in the map's iteration order,
     * so a value containing a later key is replaced again. A null key or value throws, and the
     * catch skips that entry and continues with the next one.
     */
    private static String a(String url, Map<String, Object> macros) {
        for (Map.Entry<String, Object> entry : macros.entrySet()) {
            String key = entry.getKey();
            try {
                url = url.replace(key, entry.getValue().toString());
                StringDecoder.decode("");
                StringDecoder.decode("");
            } catch (Throwable th) {
                StringDecoder.decode("");
                th.getMessage();
                th.printStackTrace();
            }
        }
        return url;
    }

    /**
     * Sends only the JSON report for a type. Types 1 to 21, 23 to 31 and 33 to 35 each map to one
     * settings getter, and every other type, including 22, 32 and 36, gets "". Nothing is sent
     * unless the text parses to a JSON object with at least one key.
     */
    private static void a(int type, @NonNull com.anythink.basead.d.j clickParams, ba adUnit, bc adSettings, Map<String, Object> params) {
        String reportJson;
        switch (type) {
            case 1:
                reportJson = adSettings.D();
                break;
            case 2:
                reportJson = adSettings.E();
                break;
            case 3:
                reportJson = adSettings.F();
                break;
            case 4:
                reportJson = adSettings.G();
                break;
            case 5:
                reportJson = adSettings.H();
                break;
            case 6:
                reportJson = adSettings.M();
                break;
            case 7:
                reportJson = adSettings.N();
                break;
            case 8:
                reportJson = adSettings.B();
                break;
            case 9:
                reportJson = adSettings.C();
                break;
            case 10:
                reportJson = adSettings.A();
                break;
            case 11:
                reportJson = adSettings.I();
                break;
            case 12:
                reportJson = adSettings.K();
                break;
            case 13:
                reportJson = adSettings.L();
                break;
            case 14:
                reportJson = adSettings.J();
                break;
            case 15:
                reportJson = adSettings.aa();
                break;
            case 16:
                reportJson = adSettings.ab();
                break;
            case 17:
                reportJson = adSettings.ac();
                break;
            case 18:
                reportJson = adSettings.O();
                break;
            case 19:
                reportJson = adSettings.P();
                break;
            case 20:
                reportJson = adSettings.ad();
                break;
            case 21:
                reportJson = adSettings.Q();
                break;
            case 23:
                reportJson = adSettings.ae();
                break;
            case 24:
                reportJson = adSettings.af();
                break;
            case 25:
                reportJson = adSettings.ag();
                break;
            case 26:
                reportJson = adSettings.ah();
                break;
            case 27:
                reportJson = adSettings.ai();
                break;
            case 28:
                reportJson = adSettings.ak();
                break;
            case 29:
                reportJson = adSettings.aj();
                break;
            case 30:
                reportJson = adSettings.al();
                break;
            case 31:
                reportJson = adSettings.am();
                break;
            case 33:
                reportJson = adSettings.an();
                break;
            case 34:
                reportJson = adSettings.ao();
                break;
            case 35:
                reportJson = adSettings.aq();
                break;
            default:
                reportJson = "";
                break;
        }
        if (a(reportJson)) {
            return;
        }
        // The request is built from the type, the ad unit, the JSON text and the params, given
        // clickParams.c, and then a(0, null) is called on it.
        com.anythink.basead.h.f jsonRequest = new com.anythink.basead.h.f(type, adUnit, reportJson, params);
        jsonRequest.a(clickParams.c);
        jsonRequest.a(0, (p) null);
    }

    /**
     * Main entry: sends one tracking request per configured URL for the type, then the type's JSON
     * report. A null settings object ends the call before either phase. The URL phase is wrapped
     * in its own catch, so a failure there still lets the JSON phase run. A null adUnit throws
     * before that catch, out to the caller.
     */
    public static void a(int type, ba adUnit, @NonNull com.anythink.basead.d.j clickParams) {
        bc adSettings = adUnit.as();
        if (adSettings == null) {
            return;
        }
        // The params map is built once and shared by every request in this call.
        Map<String, Object> params = com.anythink.core.common.s.j.c(adSettings.c());
        try {
            String[] urls;
            // Type 22 has no case and gets null. Type 36 has URLs here but no JSON report in the
            // second switch.
            switch (type) {
                case 1:
                    urls = adSettings.h();
                    break;
                case 2:
                    urls = adSettings.i();
                    break;
                case 3:
                    urls = adSettings.j();
                    break;
                case 4:
                    urls = adSettings.k();
                    break;
                case 5:
                    urls = adSettings.l();
                    break;
                case 6:
                    urls = adSettings.q();
                    break;
                case 7:
                    urls = adSettings.r();
                    break;
                case 8:
                    urls = adSettings.f();
                    break;
                case 9:
                    urls = adSettings.g();
                    break;
                case 10:
                    urls = adSettings.d();
                    break;
                case 11:
                    urls = adSettings.m();
                    break;
                case 12:
                    urls = adSettings.o();
                    break;
                case 13:
                    urls = adSettings.p();
                    break;
                case 14:
                    urls = adSettings.n();
                    break;
                case 15:
                    urls = adSettings.R();
                    break;
                case 16:
                    urls = adSettings.S();
                    break;
                case 17:
                    urls = adSettings.T();
                    break;
                case 18:
                    urls = adSettings.s();
                    break;
                case 19:
                    urls = adSettings.t();
                    break;
                case 20:
                    urls = adSettings.U();
                    break;
                case 21:
                    urls = adSettings.u();
                    break;
                case 23:
                    urls = adSettings.V();
                    break;
                case 24:
                    urls = adSettings.W();
                    break;
                case 25:
                    urls = adSettings.X();
                    break;
                case 26:
                    urls = adSettings.Y();
                    break;
                case 27:
                    urls = adSettings.Z();
                    break;
                case 28:
                    urls = adSettings.w();
                    break;
                case 29:
                    urls = adSettings.v();
                    break;
                case 30:
                    urls = adSettings.x();
                    break;
                case 31:
                    urls = adSettings.y();
                    break;
                // The map is raw here, so the cast happens at runtime; a value that is not a
                // String[] throws a ClassCastException, which the outer catch handles. A missing
                // key gives null.
                case 32:
                    {
                        com.anythink.basead.d.k deliveryStats = clickParams.i;
                        Map urlsByKey = adSettings.z();
                        if (deliveryStats != null && urlsByKey != null) {
                            urls = (String[]) urlsByKey.get(deliveryStats.i);
                            break;
                        }
                    }
                    // falls through when there is nothing to look up
                default:
                    urls = null;
                    break;
                // Labels placed after default are still matched directly; the position of default
                // only matters for the fall-through from case 32.
                case 33:
                    urls = adSettings.a();
                    break;
                case 34:
                    urls = adSettings.b();
                    break;
                case 35:
                    urls = adSettings.ap();
                    break;
                case 36:
                    urls = adSettings.e();
                    break;
            }
            // Null URLs just skip the tracking phase; the JSON report below is still considered.
            if (urls != null) {
                // Only types 8 and 9 read the flag from the ad unit; every other type uses false
                // without calling r().
                boolean checkFlag = type != 8 && type != 9 ? false : adUnit.r().ae();
                // One timestamp is taken for the whole batch, so every URL gets the same time
                // values; the duration value is still measured separately inside each expansion.
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty entry expands to "", which is still passed to a request.
                for (String trackingUrl : urls) {
                    String url = a(trackingUrl, clickParams, currentTimeMillis, adUnit);
                    com.anythink.basead.h.e trackRequest = new com.anythink.basead.h.e(type, url, adUnit, params);
                    trackRequest.a(checkFlag);
                    trackRequest.a(0, (p) null);
                }
            }
        } catch (Throwable th) {
            // The exception is printed and the method continues to the JSON report.
            th.printStackTrace();
        }
        String reportJson;
        // Same type-to-getter mapping as in the JSON-only method; the two switches must be kept in
        // step when adding a type.
        switch (type) {
            case 1:
                reportJson = adSettings.D();
                break;
            case 2:
                reportJson = adSettings.E();
                break;
            case 3:
                reportJson = adSettings.F();
                break;
            case 4:
                reportJson = adSettings.G();
                break;
            case 5:
                reportJson = adSettings.H();
                break;
            case 6:
                reportJson = adSettings.M();
                break;
            case 7:
                reportJson = adSettings.N();
                break;
            case 8:
                reportJson = adSettings.B();
                break;
            case 9:
                reportJson = adSettings.C();
                break;
            case 10:
                reportJson = adSettings.A();
                break;
            case 11:
                reportJson = adSettings.I();
                break;
            case 12:
                reportJson = adSettings.K();
                break;
            case 13:
                reportJson = adSettings.L();
                break;
            case 14:
                reportJson = adSettings.J();
                break;
            case 15:
                reportJson = adSettings.aa();
                break;
            case 16:
                reportJson = adSettings.ab();
                break;
            case 17:
                reportJson = adSettings.ac();
                break;
            case 18:
                reportJson = adSettings.O();
                break;
            case 19:
                reportJson = adSettings.P();
                break;
            case 20:
                reportJson = adSettings.ad();
                break;
            case 21:
                reportJson = adSettings.Q();
                break;
            case 23:
                reportJson = adSettings.ae();
                break;
            case 24:
                reportJson = adSettings.af();
                break;
            case 25:
                reportJson = adSettings.ag();
                break;
            case 26:
                reportJson = adSettings.ah();
                break;
            case 27:
                reportJson = adSettings.ai();
                break;
            case 28:
                reportJson = adSettings.ak();
                break;
            case 29:
                reportJson = adSettings.aj();
                break;
            case 30:
                reportJson = adSettings.al();
                break;
            case 31:
                reportJson = adSettings.am();
                break;
            case 33:
                reportJson = adSettings.an();
                break;
            case 34:
                reportJson = adSettings.ao();
                break;
            case 35:
                reportJson = adSettings.aq();
                break;
            default:
                reportJson = "";
                break;
        }
        // Skips sending when the text is empty, unparsable, or an object with no keys.
        if (!a(reportJson)) {
            com.anythink.basead.h.f jsonRequest = new com.anythink.basead.h.f(type, adUnit, reportJson, params);
            jsonRequest.a(clickParams.c);
            jsonRequest.a(0, (p) null);
        }
    }

    /**
     * Sends only the tracking URLs for a type, using the same type mapping, case 32 lookup and
     * type 8/9 flag rule as the public entry. The settings and params are supplied by the caller
     * instead of being derived, and any exception is printed rather than rethrown.
     */
    private static void a(int type, ba adUnit, bc adSettings, Map<String, Object> params, @NonNull com.anythink.basead.d.j clickParams) {
        try {
            String[] urls;
            switch (type) {
                case 1:
                    urls = adSettings.h();
                    break;
                case 2:
                    urls = adSettings.i();
                    break;
                case 3:
                    urls = adSettings.j();
                    break;
                case 4:
                    urls = adSettings.k();
                    break;
                case 5:
                    urls = adSettings.l();
                    break;
                case 6:
                    urls = adSettings.q();
                    break;
                case 7:
                    urls = adSettings.r();
                    break;
                case 8:
                    urls = adSettings.f();
                    break;
                case 9:
                    urls = adSettings.g();
                    break;
                case 10:
                    urls = adSettings.d();
                    break;
                case 11:
                    urls = adSettings.m();
                    break;
                case 12:
                    urls = adSettings.o();
                    break;
                case 13:
                    urls = adSettings.p();
                    break;
                case 14:
                    urls = adSettings.n();
                    break;
                case 15:
                    urls = adSettings.R();
                    break;
                case 16:
                    urls = adSettings.S();
                    break;
                case 17:
                    urls = adSettings.T();
                    break;
                case 18:
                    urls = adSettings.s();
                    break;
                case 19:
                    urls = adSettings.t();
                    break;
                case 20:
                    urls = adSettings.U();
                    break;
                case 21:
                    urls = adSettings.u();
                    break;
                case 23:
                    urls = adSettings.V();
                    break;
                case 24:
                    urls = adSettings.W();
                    break;
                case 25:
                    urls = adSettings.X();
                    break;
                case 26:
                    urls = adSettings.Y();
                    break;
                case 27:
                    urls = adSettings.Z();
                    break;
                case 28:
                    urls = adSettings.w();
                    break;
                case 29:
                    urls = adSettings.v();
                    break;
                case 30:
                    urls = adSettings.x();
                    break;
                case 31:
                    urls = adSettings.y();
                    break;
                case 32:
                    {
                        com.anythink.basead.d.k deliveryStats = clickParams.i;
                        // Typed here, so get returns a String[] directly; a key missing from the
                        // map gives null and no requests are sent.
                        Map<Integer, String[]> urlsByKey = adSettings.z();
                        if (deliveryStats != null && urlsByKey != null) {
                            urls = urlsByKey.get(deliveryStats.i);
                            break;
                        }
                    }
                    // falls through when there is nothing to look up
                default:
                    urls = null;
                    break;
                case 33:
                    urls = adSettings.a();
                    break;
                case 34:
                    urls = adSettings.b();
                    break;
                case 35:
                    urls = adSettings.ap();
                    break;
                case 36:
                    urls = adSettings.e();
                    break;
            }
            if (urls != null) {
                // The flag is read once per call and applied to every request in the loop.
                boolean checkFlag = type != 8 && type != 9 ? false : adUnit.r().ae();
                long currentTimeMillis = System.currentTimeMillis();
                for (String trackingUrl : urls) {
                    String url = a(trackingUrl, clickParams, currentTimeMillis, adUnit);
                    com.anythink.basead.h.e trackRequest = new com.anythink.basead.h.e(type, url, adUnit, params);
                    trackRequest.a(checkFlag);
                    trackRequest.a(0, (p) null);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    // True unless the text is a non-empty JSON object
    private static boolean a(String json) {
        // Null or "" returns true; "{}" parses but has no keys and returns true; an array such as
        // "[1]" fails to parse as an object and returns true; {"k":1} returns false.
        if (TextUtils.isEmpty(json)) {
            return true;
        }
        try {
            if (new JSONObject(json).length() > 0) {
                return false;
            }
        } catch (Throwable th) {}
        return true;
    }
}

/*
 * Static helpers for an ad SDK's core: ordering candidate ads by price and weight, deriving
 * MD5-based request ids and cache signatures, assembling JSON report and stack-trace objects,
 * hardening a WebView, and checking caller-supplied strings against length limits and patterns.
 * The methods do not depend on each other's state, except that weightedShuffle draws from the
 * shared static random field. Device ids, the app context and user info come from the SdkCore
 * singleton. Frequency counts and cached entries come from CapCounter. Several validators log
 * through printStackTrace and return false instead of throwing, so callers must check the boolean.
 */
package com.anythink.core.common.util;

import static app.text.MiscUtils.printStackTrace;
import static app.strings.ReflectHelper.decodeString;
import static app.log.TextBuilders.newBuilder;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.anythink.core.api.ATShowConfig;
import com.anythink.core.cap.CapCounter;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.cache2.AdUnit;
import com.anythink.core.common.cache2.BaseConfig;
import com.anythink.core.common.cache2.CacheMeta;
import com.anythink.core.common.callback.BidCallback;
import com.anythink.core.common.config.SdkCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdUtils {

    public static final class Constants {
        public static final String value = decodeString("");
    }

    /**
     * Shared by every weightedShuffle call; replacing it with a seeded Random makes the draws
     * reproducible.
     */
    public static Random random = new Random();

    /**
     * A null candidate prices at 0, so it ranks with the lowest bids in insertSorted instead of
     * throwing.
     */
    public static double getPrice(AdCandidate item) {
        if (item != null) {
            return item.getSortPrice();
        }

        return 0;
    }

    private static int pickIfInArray(int value, int[] options, int fallback) {
        if (options == null) {
            return fallback;
        }

        for (int option : options) {
            if (value == option) {
                return value;
            }
        }

        return fallback;
    }

    public static String getDefaultString() {
        return TextUtils.isEmpty(decodeString("")) ? decodeString("") : decodeString("");
    }

    public static String getAdapterVersionPrefix() {
        return getDefaultString();
    }

    /**
     * Any type not listed (for example 1, 6 or 10) leaves name as the empty string.
     */
    public static String getTypeName(int adType) {

        String name = "";
        switch (adType) {
            case 2:
                name = decodeString("");
                break;
            case 3:
                name = decodeString("");
                break;
            case 4:
                name = decodeString("");
                break;
            case 5:
                name = decodeString("");
                break;
            case 7:
                name = decodeString("");
                break;
            case 8:
                name = decodeString("");
                break;
            case 9:
                name = decodeString("");
                break;
            case 11:
                name = decodeString("");
                break;
            case 12:
                name = decodeString("");
                break;
            case 13:
                name = decodeString("");
                break;
        }
        return name;
    }

    /**
     * The MD5 input joins device id, local id, IMEI, the current millisecond time and a random
     * number from 0 to 9999 with separators. Repeated calls normally give different ids, even on
     * the same device.
     */
    public static String generateRequestId(Context context) {
        String imei = SdkCore.getInstance().getImei();
        return Md5Util.md5(String.valueOf(new StringBuffer().append(DeviceInfo.getDeviceId(context)).append(decodeString(""))
                .append(DeviceInfo.getLocalId()).append(decodeString("")).append(imei)
                .append(decodeString("")).append(System.currentTimeMillis())
                .append(decodeString("")).append(new Random().nextInt(10000))));
    }

    /**
     * The signature starts as firm id plus source id. For an AdUnit that has a config, the unit's
     * request URL goes in front; when the cache strategy is 2 the source id is left out, so units
     * sharing URL and firm map to one signature. The app package name is appended before hashing,
     * so equal inputs in different apps still give different hashes.
     */
    public static String buildSignature(AdInfo2 adInfo) {

        String signature = adInfo.getFirmId() + adInfo.getSourceId();

        if (adInfo instanceof AdUnit) {
            BaseConfig config = adInfo.getConfig();

            if (config != null) {
                if (config.getCacheStrategy() != 2) {
                    signature = getExtraId(adInfo) + adInfo.getFirmId() + adInfo.getSourceId();
                } else {
                    signature = getExtraId(adInfo) + adInfo.getFirmId();
                }
            }
        }

        return Md5Util.md5(
                newBuilder(signature).append(SdkCore.getInstance().getAppContext().getPackageName()).toString());
    }

    /**
     * Non-AdUnit infos contribute an empty string, leaving the signature unchanged.
     */
    public static String getExtraId(AdInfo2 adInfo) {
        if (adInfo instanceof AdUnit) {
            AdUnit unit = (AdUnit) adInfo;
            return unit.getRequestUrl();
        }

        return "";
    }

    /**
     * The key is prefix, separator, format, separator, time, so buildKeyWithSuffix only appends
     * one more fixed piece to that same string.
     */
    public static String buildKey(String prefix, String format, long time) {
        return newBuilder(prefix)
                .append(decodeString(""))
                .append(format)
                .append(decodeString(""))
                .append(time).toString();
    }

    public static String buildKeyWithSuffix(String prefix, String format, long time) {
        return new StringBuilder().append(buildKey(prefix, format, time)).append(decodeString("")).toString();
    }

    // Groups items by price, then orders each group by a weighted random draw.
    public static List<AdCandidate> weightedShuffle(List<AdCandidate> list, BidCallback callback) {
        List<AdCandidate> items;
        // LinkedHashMap keeps price groups in the order each price first appears in the input;
        // groups are not sorted by price here.
        LinkedHashMap<String, List<AdCandidate>> map = new LinkedHashMap<>();
        Map<String, Integer> weightSums = new HashMap<>(3);

        List<AdCandidate> result = new ArrayList<>();

        for (AdCandidate item : list) {
            // The key is the double's text form, so only exactly equal prices share a bucket.
            String priceKey = String.valueOf(getPrice(item));
            items = map.get(priceKey);

            if (items == null) {
                items = new ArrayList<>();
                map.put(priceKey, items);
            }

            Integer totalWeight = weightSums.get(priceKey);

            int weight = totalWeight != null ? totalWeight : 0;
            weightSums.put(priceKey, weight + item.getSortWeight());

            items.add(item);
        }

        int rank = 0;
        int index;

        for (Map.Entry<String, List<AdCandidate>> entry : map.entrySet()) {
            List<AdCandidate> bucket = entry.getValue();
            index = -1;

            // The running weight total for this bucket. It is lowered as items are drawn, so the
            // draw range always matches the remaining items; weights must keep it positive, since
            // nextInt throws on a bound of zero or less.
            int weightSum = weightSums.get(entry.getKey());

            while (bucket.size() > 0) {
                // The last item is taken without a draw. If the bucket held only this one item
                // from the start, index is still -1 and the callback receives -1.
                if (bucket.size() == 1) {

                    AdCandidate item = bucket.get(0);
                    result.add(item);
                    bucket.remove(0);

                    if (callback != null) {
                        callback.onItemSorted(item, rank, index);
                    }

                    rank++;
                    break;
                } else {

                    // pick falls in 1..weightSum, and the scan takes the first item whose
                    // cumulative weight reaches it. With weights 1 and 3, pick 1 takes the first
                    // item and picks 2 to 4 take the second, a 1:3 chance.
                    int pick = random.nextInt(weightSum) + 1;

                    int accumulated = 0;

                    for (AdCandidate item : bucket) {
                        if (accumulated + item.getSortWeight() >= pick) {
                            result.add(item);
                            // The removal happens inside the for-each, but the break right after
                            // stops iteration before the list is touched again.
                            bucket.remove(item);
                            weightSum -= item.getSortWeight();
                            // Drawn items are numbered from 0 within their bucket. In a two-item
                            // bucket the drawn item gets 0, and the leftover item, placed by the
                            // single-item branch, gets 1.
                            index = index == -1 ? 0 : index;
                            if (callback != null) {
                                callback.onItemSorted(item, rank, index);
                            }
                            index++;
                            rank++;
                            break;
                        } else {
                            accumulated += item.getSortWeight();
                        }
                    }
                }
            }
        }


        return result;
    }


    public static JSONObject buildReportJson(Context context, String placementId,
                                             String requestId, int adType, int status) {
        // getCounts must return at least two entries: index 0 is used as the daily value and index
        // 1 as the weekly value.
        int[] counts = CapCounter.getInstance(context).getCounts(adType);
        int dailyCap = counts[0];
        int weeklyCap = counts[1];

        CacheMeta meta = CapCounter.getInstance(context).loadEntry(requestId, adType);
        JSONObject data = new JSONObject();
        try {
            data.put(decodeString(""), decodeString(""));
            data.put(decodeString(""), placementId);
            data.put(decodeString(""), dailyCap);
            data.put(decodeString(""), weeklyCap);
            // With no cached entry for this request id, the load count and stored status are
            // reported as 0.
            data.put(decodeString(""), meta != null ? meta.loadCount : 0);
            data.put(decodeString(""), meta != null ? meta.status : 0);
            data.put(decodeString(""), status);
            data.put(decodeString(""), requestId);
        } catch (Exception e) {
        }
        return data;
    }

    public static JSONObject buildStackTraceJson(StackTraceElement[] elements) {
        if (elements != null && elements.length > 0) {
            JSONObject trace = null;
            try {
                trace = new JSONObject();

                JSONArray names = new JSONArray();
                JSONArray parents = new JSONArray();

                // At most five frames are recorded. Frames whose class name starts with the prefix
                // are skipped and do not count toward the five.
                int minimumNum = 5;

                String prefix = decodeString("");

                for (int i = 0; i < elements.length; i++) {
                    String className = elements[i].getClassName();

                    if (!className.startsWith(prefix)) {
                        names.put(elements[i].toString());
                        try {
                            // Class.forName can fail for a class not visible here, and
                            // getSuperclass returns null for types such as interfaces, making
                            // getName throw. Either way the catch stores a placeholder, so both
                            // arrays stay the same length.
                            parents.put(Class.forName(className).getSuperclass().getName());
                        } catch (Throwable e) {
                            parents.put(decodeString(""));
                        }

                        if (names.length() >= minimumNum) {
                            break;
                        }
                    }
                }

                trace.put(decodeString(""), names);
                trace.put(decodeString(""), parents);
            } catch (Throwable e) {
            }

            // May be an empty or partly filled object if something after its creation threw; null
            // is returned only for null or empty input.
            return trace;
        }

        return null;
    }

    public static void secureWebView(WebView webView) {
        if (webView == null) return;
        // Removes three named JavaScript interfaces, then turns off file access, file-URL access
        // and saved passwords. A null view is ignored.
        webView.removeJavascriptInterface(decodeString(""));
        webView.removeJavascriptInterface(decodeString(""));
        webView.removeJavascriptInterface(decodeString(""));

        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setSavePassword(false);
    }


    private static void traceItems(String label, List<AdCandidate> items) {

        if (items != null) {
            try {
                int len = items.size();

                AdCandidate item;

                for (int i = 0; i < len; i++) {
                    item = items.get(i);

                    decodeString("");
                    item.getUnitKey();

                    decodeString("");
                    item.getExtraInfo();

                    decodeString("");
                    item.getPrice();

                    decodeString("");
                    getPrice(item);

                    if (!TextUtils.isEmpty(item.getNetworkPlacement())) {
                        decodeString("");
                    }
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * arr must already be in descending price order. The item goes before the first element whose
     * price it equals or exceeds, or at the end if it is below them all. For prices [5, 3, 1],
     * inserting 3 gives [5, 3(new), 3, 1] and inserting 0 gives [5, 3, 1, 0].
     */
    public static void insertSorted(List<AdCandidate> arr, AdCandidate item) {

        if (arr == null) {
            return;
        }

        AdCandidate current;

        int len = arr.size();

        if (len == 0) {
            arr.add(item);
            return;
        }

        int lastIndex = len - 1;

        boolean isPlaced;

        for (int i = 0; i < len; i++) {
            current = arr.get(i);
            isPlaced = false;
            if (getPrice(item) >= getPrice(current)) {
                arr.add(i, item);
                isPlaced = true;
            } else {
                if (i == lastIndex) {
                    arr.add(item);
                    isPlaced = true;
                }
            }

            // Breaking right after the insert keeps the loop from reading the shifted list with
            // the stale len.
            if (isPlaced) {
                break;
            }
        }
    }

    public static void putAdSource(Map<String, Object> extra, AdRequestInfo2 requestInfo) {
        // Only request infos whose firm id is below 100000 are added. extra must be non-null
        // whenever that holds.
        if (requestInfo != null && requestInfo.getFirmId() < 100000) {
            extra.put(decodeString(""), requestInfo);
            extra.put(decodeString(""), requestInfo.getSourceData());
        }
    }

    private static boolean insertByPrice(List<AdCandidate> arr, AdCandidate item, AdCandidate newItem, int index, int lastIndex, boolean compareResult) {
        if (compareResult && item.getResultState() == -1) {
            arr.add(index, newItem);
            return true;
        }

        if (getPrice(newItem) >= getPrice(item)) {
            arr.add(index, newItem);
            return true;
        } else {
            if (index == lastIndex) {
                arr.add(newItem);
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty list allows every item; otherwise only items it contains are allowed.
     */
    public static boolean isAllowed(List<String> blocklist, String item) {
        return blocklist == null || blocklist.size() <= 0 || blocklist.contains(item);
    }

    /**
     * Unlike isAllowed, a null or empty list yields false.
     */
    public static boolean containsItem(List<String> list, String item) {
        return list != null && list.size() > 0 && list.contains(item);
    }

    public static boolean isOldVersion() {
        boolean isOldVersion = false;

        try {
            Map<String, Object> userInfoMap = SdkCore.getInstance().getUserInfoMap();

            // A user-info value of 13 or lower counts as old. A missing key gives false, and so
            // does a value that is null or not an integer, because the resulting exception is
            // caught.
            int num = 13;

            if (userInfoMap != null && userInfoMap.containsKey(decodeString(""))
                    && Integer.parseInt(userInfoMap.get(decodeString("")).toString()) <= num) {
                isOldVersion = true;
            }
        } catch (Throwable e) {
        }

        return isOldVersion;
    }

    /**
     * The three isEnabled methods only forward to ComponentChecker checks: a class check, a
     * service check and a signature check.
     */
    public static boolean isEnabledGlobal() {
        return ComponentChecker.getInstance().isClassPresent();
    }

    public static boolean isEnabledFor(Context context) {
        return ComponentChecker.getInstance().isServicePresent(context);
    }

    public static boolean isEnabledInContext(Context context) {
        return ComponentChecker.getInstance().checkSignature(context);
    }

    private static String buildDeviceHash(Context context) {
        String imei = SdkCore.getInstance().getImei();
        StringBuilder sb = newBuilder(TextUtils.isEmpty(imei) ? DeviceInfo.getDeviceId(context) + DeviceInfo.getLocalId() : imei)
                .append(UUID.randomUUID().toString());
        return Md5Util.md5(sb.toString());
    }

    /**
     * Accepts a non-empty value of at most 50 characters that does NOT match the pattern; a match
     * is the rejection case. An empty value returns false without logging.
     */
    public static boolean isValidName(String value) {
        if (!TextUtils.isEmpty(value)) {
            int maxLength = 50;

            if (value.length() > maxLength) {

                printStackTrace("", "",
                        "");
            } else {

                if (!Pattern.matches(decodeString(""), value)) {
                    return true;
                } else {
                    printStackTrace("", "",
                            "");
                }
            }
        }
        return false;
    }

    /**
     * Unlike isValidName, the value must match the pattern. Empty values and values over 128
     * characters are logged and rejected before the pattern is tried.
     */
    public static boolean isValidKey(String value) {
        String pattern = decodeString("");

        int maxLength = 128;

        if (TextUtils.isEmpty(value) || value.length() > maxLength) {
            printStackTrace("", "",
                    "");
            return false;
        }

        if (Pattern.matches(pattern, value)) {
            return true;
        }

        printStackTrace("", "",
                "");

        return false;
    }

    public static boolean isValidCustomData(String value) {
        return isValidKey(value);
    }

    /**
     * Same limits and order of checks as isValidKey, but with a separately decoded pattern.
     */
    public static boolean isValidId(String value) {
        String pattern = decodeString("");

        int maxLength = 128;

        if (TextUtils.isEmpty(value) || value.length() > maxLength) {
            printStackTrace("", "",
                    "");

            return false;
        }

        if (Pattern.matches(pattern, value)) {
            return true;
        }

        printStackTrace("", "",
                "");

        return false;
    }

    public static boolean isValidUserId(String value) {
        return isValidId(value);
    }

    public static String normalizeRequestId(String value) {
        return filterValidValue(value);
    }

    /**
     * Returns the value unchanged when isValidName accepts it, otherwise an empty string, so
     * callers never get null.
     */
    public static String filterValidValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        if (isValidName(value)) {
            return value;
        }

        return "";
    }

    /**
     * An empty or null scenario gives null rather than a config without a scenario.
     */
    public static ATShowConfig buildShowConfig(String scenario) {
        if (!TextUtils.isEmpty(scenario)) {
            return new ATShowConfig.Builder().scenarioId(scenario).build();
        }

        return null;
    }

    public static String getCodeLabel(String code) {
        // The hashCode switch only narrows the candidates; the equals call confirms the match,
        // since different strings can share a hash. A null code throws, and unmatched codes give
        // an empty string.
        switch (code.hashCode()) {
            case 48:
                if (code.equals(decodeString(""))) {
                    return decodeString("");
                }
                break;
            case 49:
                if (code.equals(decodeString(""))) {
                    return decodeString("");
                }
                break;
            case 50:
                if (code.equals(decodeString(""))) {
                    return decodeString("");
                }
                break;
            case 51:
                if (code.equals(decodeString(""))) {
                    return decodeString("");
                }
                break;
            case 52:
                if (code.equals(decodeString(""))) {
                    return decodeString("");
                }
                break;
        }

        return "";
    }

    /**
     * Same result as containsItem, so a null or empty list never blocks anything.
     */
    public static boolean isBlocked(List<String> list, String item) {
        return containsItem(list, item);
    }
}

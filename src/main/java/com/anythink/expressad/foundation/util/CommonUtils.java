/*
 * Static helpers for an ad SDK's foundation layer: converting between pixels and
 * density-independent units, reading screen and display sizes, parsing and rewriting URL query
 * parameters and JSON, checking network and package state, and binding a campaign image to a click
 * that opens a landing page. Most methods catch their own exceptions and return a fixed fallback
 * (0, -1, false, null, an empty string or the input unchanged), so callers rarely see a throw. The
 * package checks in appendSdkInfo, isPackageInstalled and checkPackageStatus all go through
 * getPackageInfoReflect. That method builds its class and method names with buildKeyChars from the
 * static slot and segment fields. The synchronized methods all lock on the class.
 */
package com.anythink.expressad.foundation.util;

import app.logging.LogUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.anythink.core.common.util.LandPageLauncher;
import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.setup.SdkInfo;

import app.strings.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import com.anythink.expressad.foundation.util.StorageUtils;
import com.anythink.expressad.foundation.util.CacheFileUtils;

/**
 * All members are static; the class is used only through its static methods and the members it
 * inherits from NavigationBarCheck.
 */
public final class CommonUtils extends NavigationBarCheck {
    public static List<String> stringList;

    /**
     * Appended by buildKeyChars case 2; because it is empty it adds no characters. It is a
     * separate field from CacheFileUtils.emptyChars, which supplies the actual name fragments.
     */
    private static char[] emptyChars = new char[] { };

    /**
     * With markerIndex at 0, buildKeyChars always inserts the first entry, '.', as the separator
     * between fragments in cases 0 and 1.
     */
    private static char[] markerChars = new char[] { '.', 'X' };

    /**
     * The four slot values 0 to 3 select the buildKeyChars case. getPackageInfoReflect uses
     * firstSlot and secondSlot as class names and thirdSlot and fourthSlot as method names.
     */
    private static int firstSlot = 0;

    private static int secondSlot = 1;

    private static int thirdSlot = 2;

    private static int fourthSlot = 3;

    private static int markerIndex = 0;

    /**
     * The segment values are character bounds into CacheFileUtils.emptyChars, passed to
     * Arrays.copyOf and LogUtils.appendCharRange. For example, case 0 takes [0,7), [7,14) and then
     * [14,16).
     */
    private static int segmentOne = 7;

    private static int segmentTwo = 14;

    private static int segmentThree = 19;

    private static int segmentFour = 16;

    private static int segmentFive = 26;

    public static final String sharedText = StringDecoder.decodeString("");

    /**
     * Starts at 1, so the first nextId call returns 1.
     */
    private static int counter = 1;


    public static double formatDouble(Double d) {
        try {
            DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.US);
            // The symbols are fixed to Locale.US so the formatted text always uses '.' as the
            // decimal point, which Double.parseDouble requires. A default locale that uses ','
            // would otherwise make the parse fail. A null d makes format throw, and the method
            // then returns 0.0.
            String strResult = (new DecimalFormat(StringDecoder.decodeString(""), decimalFormatSymbols)).format(d);
            if (TextCheckUtils.isNotBlank(strResult)) {
                return Double.parseDouble(strResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0.0D;
    }

    /**
     * Hands out the current value and then advances it: the calls return 1, 2, 3, and so on. The
     * int wraps to negative after Integer.MAX_VALUE by Java arithmetic.
     */
    public static int nextId() {
        int i = counter;
        counter = i + 1;
        return i;
    }

    /**
     * The bounds are exclusive, so 101–198 maps to 1, 201–298 to 2 and 501–598 to 5, and the exact
     * inputs 2 and 4 map to 1 and 2. Everything else gives -1, including 100, 200, 299 and 404.
     * For example, 204 gives 2 and 200 gives -1.
     */
    public static int classifyStatusCode(int i) {
        int i2 = -1;
        if (i > 100 && i < 199) {
            i2 = 1;
        } else if (i == 2) {
            i2 = 1;
        } else if (i > 200 && i < 299) {
            i2 = 2;
        } else if (i == 4) {
            i2 = 2;
        } else if (i > 500 && i < 599) {
            i2 = 5;
        }
        return i2;
    }

    public static int pxToDp(Context context, float f) {
        // 2.5 is the fallback density, used when the context is null, the reported density is zero
        // or the lookup throws. It is the same fallback getDensity uses.
        float f2 = 2.5f;
        if (context != null) {
            try {
                float density = context.getResources().getDisplayMetrics().density;
                if (density != 0.0f) {
                    f2 = density;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Adding 0.5 before the int cast rounds positive values half up. For example, 301px at
        // density 3 is 100.33, plus 0.5 is 100.83, which gives 100. With the 2.5 fallback, 300px
        // is 120 + 0.5, which gives 120.
        return (int) ((f / f2) + 0.5f);
    }

    /**
     * Only String inputs are parsed; null, any non-String type (even an Integer) or an unparseable
     * string gives 0. For example, "12" gives 12, while "1.5" and Integer 5 both give 0.
     */
    public static int toInt(Object obj) {
        int v = 0;
        try {
            if (obj == null) {
                return v;
            }
            if (obj instanceof String) {
                return Integer.parseInt((String) obj);
            }
            return v;
        } catch (Throwable ignored) {
            if (ignored != null) {
                ignored.getMessage();
            }
            return v;
        }
    }

    public static int getIntQueryParam(String url, String query, int defaultValue) {
        int queryValue = defaultValue;
        if (TextUtils.isEmpty(url)) {
            return queryValue;
        }
        try {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String qValue = uri.getQueryParameter(query);
                if (TextUtils.isEmpty(qValue)) {
                    return queryValue;
                }
                // The value is parsed as a double and rounded, so fractional text is accepted. For
                // example, "2.5" becomes 3 and "-2.5" becomes -2, because Math.round rounds half
                // up. Non-numeric text throws and falls back to defaultValue.
                queryValue = (int) Math.round(Double.valueOf(String.valueOf(qValue)));
                return queryValue;
            }
        } catch (Exception ignored) {
            ignored.getMessage();
        }
        return queryValue;
    }

    /**
     * The StringBuilder is built outside the try, so url must be non-null. Any failure inside
     * buildStatusParam leaves the url returned unchanged.
     */
    public static synchronized String appendSdkInfo(final Context context, final String pkgName, String url) {
        StringBuilder builder = new StringBuilder(url);
        try {
            builder.append(buildStatusParam(url, context, pkgName));
        } catch (Exception ignored) {
        }
        return builder.toString();
    }

    private static synchronized String buildStatusParam(String url, final Context context, final String packageName) {
        StringBuilder appInfoBuilder;
        try {
            Uri uri = Uri.parse(url);
            Set<String> requiredParams = uri.getQueryParameterNames();
            // getQueryParameterNames throws UnsupportedOperationException for non-hierarchical
            // URIs, so those cases take the catch branch and its own decoded prefix. There are
            // three prefixes in all: one for no query parameters, one for some and one for a parse
            // failure.
            if (null == requiredParams || 0 >= requiredParams.size()) {
                appInfoBuilder = new StringBuilder(StringDecoder.decodeString(""));
            } else {
                appInfoBuilder = new StringBuilder(StringDecoder.decodeString(""));
            }
        } catch (Exception ignored) {
            appInfoBuilder = new StringBuilder(StringDecoder.decodeString(""));
        }
        try {
            // The status digit appended after the prefix is 1 when the reflective lookup returns
            // package info, 2 when it returns null and 0 if the check itself throws.
            boolean havePackage = null != getPackageInfoReflect(packageName, context);
            if (havePackage) {
                appInfoBuilder.append(1);
            } else {
                appInfoBuilder.append(2);
            }
        } catch (Exception ignored) {
            appInfoBuilder.append(0);
        }
        return appInfoBuilder.toString();
    }

    /**
     * All three arguments must be non-empty; otherwise str is returned as is. The single key and
     * value are wrapped in a map for appendParams.
     */
    public static String addQueryParam(String str, String str2, String str3) {
        try {
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3)) {
                HashMap hashMap = new HashMap();
                hashMap.put(str2, str3);
                return appendParams(str, hashMap);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return str;
    }

    private static String appendParams(String str, Map<String, String> map) {
        StringBuilder sb;
        try {
            if (TextUtils.isEmpty(str)) {
                return str;
            }
            sb = new StringBuilder(str);
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Entries with a null, empty key or empty value are skipped entirely.
                if (!(entry == null || TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue()))) {
                    String str2 = entry.getValue();
                    // This is a plain substring test on the original str, so a key that appears
                    // anywhere in the text, not only as a parameter, takes the replace branch.
                    if (str.contains(entry.getKey())) {
                        if (str2.equals(StringDecoder.decodeString(""))) {
                            // The key is joined into a regular expression without escaping, so any
                            // regex metacharacters in it are interpreted. When the value equals
                            // the decoded sentinel, the matched text is removed; otherwise it is
                            // replaced by key plus value.
                            sb = new StringBuilder(str.replaceAll(StringDecoder.decodeString("") + entry.getKey() + StringDecoder.decodeString(""), ""));
                        } else {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(entry.getKey());
                            sb2.append(entry.getValue());

                            // Each replacement starts again from the original str rather than from
                            // sb, so with a multi-entry map the last replacing entry decides the
                            // result.
                            sb = new StringBuilder(str.replaceAll(StringDecoder.decodeString("") + entry.getKey() + StringDecoder.decodeString(""), sb2.toString()));
                        }
                    } else if (!str2.equals(StringDecoder.decodeString(""))) {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(entry.getKey());
                        sb3.append(entry.getValue());
                        // Key and value are joined with nothing between them, so any separator
                        // must already be part of the key text.
                        sb.append(sb3.toString());
                    }
                }
            }
            return sb.toString();
        } catch (Exception e) {
            e.getMessage();
        }
        return str;
    }

    /**
     * Returns null for a null or empty array. Otherwise it returns a list of the entries
     * TextCheckUtils.isNotBlank accepts, which can be empty if every entry is rejected. optString
     * turns non-string elements into their text form.
     */
    public static List<String> toNonEmptyList(JSONArray jSONArray) {
        List<String> lt = null;
        try {
            if (jSONArray != null) {
                if (jSONArray.length() > 0) {
                    List<String> items = new ArrayList<>();
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        String optString = jSONArray.optString(i2);
                        if (TextCheckUtils.isNotBlank(optString)) {
                            items.add(optString);
                        }
                    }
                    lt = items;
                }
            }
        } catch (Throwable t) {
            t.getMessage();
        }
        return lt;
    }

    public static void hideNavigationBar(View view) {
        if (view == null) {
            return;
        }
        try {
            // setSystemUiVisibility replaces the view's previous flags with this fixed combination
            // instead of adding to them.
            view.setSystemUiVisibility(4102);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    public static final void bindClickableImage(ImageView imageView, final Campaign2 campaign, final Context context, boolean forceDisplay) {
        if (imageView == null) {
            return;
        }
        if (campaign == null) {
            return;
        }

        boolean isImageUrl = true;
        // Campaign type 0 is the only case that is hidden when forceDisplay is false. All other
        // types go on to resolve an image URL.
        if (campaign.getType() == 0) {
            isImageUrl = true;
        } else {
            isImageUrl = false;
        }

        StringDecoder.decodeString("");
        StringDecoder.decodeString("");

        if (!forceDisplay) {
            if (isImageUrl) {
                try {
                    imageView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            }
        }

        // getImageUrl falls back from the campaign's image URL to its extra-info text and then to
        // the app config default. The view is shown only when one of these is non-empty.
        final String url = getImageUrl(campaign);
        if (TextUtils.isEmpty(url)) {
            try {
                imageView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.getMessage();
            }
            return;
        }
        try {
            imageView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.getMessage();
        }
        // The listener captures context and url at bind time and replaces any listener set before.
        // A failure to open the landing page is swallowed inside onClick.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    LandPageLauncher.openLandPage(context, url);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

    }

    /**
     * Returns true only when the context is non-null, the name is non-empty and
     * getPackageInfoReflect returns a non-null object. That method already turns every failure
     * into null.
     */
    public static synchronized boolean isPackageInstalled(final Context context, final String packageName) {
        boolean flag = false;
        if (null == context || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            boolean validPackage = null != getPackageInfoReflect(packageName, context);
            return validPackage;
        } catch (Exception ignored) {
        }
        return flag;
    }

    public static boolean isAdValid(Campaign2 campaign) {
        boolean z = false;
        if (campaign != null) {
            try {
                // Only a flag value of exactly 1 counts as valid; a null campaign or any other
                // flag gives false.
                if (campaign.getFlag() == 1) {
                    z = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return z;
    }

    public static <T extends String> boolean isStringEmpty(T str) {
        return str == null || str.length() == 0;
    }

    public static boolean hasPermission(String str, Context context) {
        try {
            // The result 0 is PackageManager.PERMISSION_GRANTED. A null context throws inside the
            // try and gives false.
            if (context.getPackageManager().checkPermission(str, context.getPackageName()) == 0) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Note the argument order: the first argument is the parameter name and the second is the URL.
     * It returns true only when that parameter has a non-empty value.
     */
    public static boolean hasQueryParam(String str, String str2) {
        if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            try {
                Uri parse = Uri.parse(str2);
                if (parse != null) {
                    return !TextUtils.isEmpty(parse.getQueryParameter(str));
                }
                return false;
            } catch (Exception e) {
                e.getMessage();
                return false;
            }
        } catch (Throwable unused) {
            return false;
        }
    }

    private static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    private static <T> boolean isArrayEmpty(T[] tArr) {
        return tArr == null || tArr.length == 0;
    }

    /**
     * A null or empty string and unparseable text both give 0.0. Exponent forms such as "1e3"
     * parse to 1000.0.
     */
    public static double toDouble(String str) {
        double d = 0.0d;
        try {
            if (!TextUtils.isEmpty(str)) {
                d = Double.parseDouble(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Unlike pxToDp, there is no density fallback here: a null context or null resources gives 0.
     * For example, 10dp at density 2.75 is 27.5, plus 0.5 is 28.0, which gives 28.
     */
    public static int dpToPx(Context context, float f) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return 0;
        }
        return (int) ((f * resources.getDisplayMetrics().density) + 0.5f);
    }

    public static synchronized int checkPackageStatus(Context context, String str) {
        // The return codes are 5 for a null context, 2 for an empty name, 1 when package info is
        // found and 0 when it is not. The default 4 and the value 3 set just before the lookup are
        // returned only if something throws before or after that point.
        int i = 4;
        try {
            if (context == null) {
                return 5;
            }
            if (TextUtils.isEmpty(str)) {
                return 2;
            }
            i = 3;
            return null != getPackageInfoReflect(str, context) ? 1 : 0;
        } catch (Exception ignored) {
        }
        return i;
    }

    public static int getIntParam(String str, String str2) {
        // Uses a default of 0, so a missing parameter and a parameter whose value rounds to 0 give
        // the same result.
        return getIntQueryParam(str, str2, 0);
    }

    // Looks up package info through reflection; any failure yields null.
    private static Object getPackageInfoReflect(String packageName, Context context) {
        Object obj = null;
        try {
            // Each class and method name comes from buildKeyChars. The caught Throwable covers a
            // missing class or method, a failure to build the name and an exception thrown by the
            // invoked method, and all of these yield null.
            Class cls = Class.forName(String.valueOf(buildKeyChars(firstSlot)));
            Method declaredMethod = cls.getMethod(String.valueOf(buildKeyChars(thirdSlot)), new Class[]{String.class, Integer.TYPE});
            Class cls2 = Class.forName(String.valueOf(buildKeyChars(secondSlot)));
            // First invokes the no-argument method named by fourthSlot on the context, then calls
            // the thirdSlot method on the returned object with packageName and the fixed int flag
            // 8192. Callers treat a non-null result as found.
            obj = declaredMethod.invoke(cls2.getMethod(String.valueOf(buildKeyChars(fourthSlot)), new Class[0]).invoke(context, new Object[0]), new Object[]{packageName, 8192});
        } catch (Throwable ignored) {
        }
        return obj;
    }

    private static String getImageUrl(Campaign2 campaign2) {
        String imageUrl = "";
        try {
            if (campaign2 != null) {
                // The lookup order is the campaign image URL, then the extra-info text, then the
                // app config default URL. Each later source is read only while the result is still
                // empty.
                imageUrl = campaign2.getImageUrl();
            }
            if (TextUtils.isEmpty(imageUrl) && campaign2 != null) {
                Campaign2.ExtraInfo extraInfo = campaign2.getExtraInfo();
                if (extraInfo != null) {
                    imageUrl = extraInfo.getText();
                }
            }
            if (TextUtils.isEmpty(imageUrl)) {
                ConfigManager.getInstance();
                SdkInfo.getInstance().getAppId();
                AdConfig appConfig = ConfigManager.getAppConfig();
                if (appConfig != null) {
                    imageUrl = appConfig.getDefaultUrl();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return imageUrl;
    }

    // Assembles the names used for reflection from character fragments.
    private static final char[] buildKeyChars(int blockIndex) {
        // An index outside 0–3 leaves builder null, so toString throws. The only callers pass the
        // slot fields 0–3 from inside getPackageInfoReflect's Throwable catch.
        StringBuilder builder = null;
        switch (blockIndex) {
            case 0:
                builder = new StringBuilder();
                // Arrays.copyOf pads with '\0' characters if the source array is shorter than
                // segmentOne.
                builder.append(String.valueOf(Arrays.copyOf(CacheFileUtils.emptyChars, segmentOne)));
                // Case 0 has the layout [0,7) '.' [7,14) '.' [14,16) '.' followed by
                // StorageUtils.charBuffer. Case 1 has the layout [0,7) '.' [7,14) '.' [19,26).
                builder.append(markerChars[markerIndex]);
                LogUtils.appendCharRange(CacheFileUtils.emptyChars, segmentOne, segmentTwo, builder);
                builder.append(markerChars[markerIndex]);
                LogUtils.appendCharRange(CacheFileUtils.emptyChars, segmentTwo, segmentFour, builder);
                builder.append(markerChars[markerIndex]);
                builder.append(String.valueOf(StorageUtils.charBuffer));
                break;
            case 1:
                builder = new StringBuilder();
                builder.append(String.valueOf(Arrays.copyOf(CacheFileUtils.emptyChars, segmentOne)));
                builder.append(markerChars[markerIndex]);
                LogUtils.appendCharRange(CacheFileUtils.emptyChars, segmentOne, segmentTwo, builder);
                builder.append(markerChars[markerIndex]);
                LogUtils.appendCharRange(CacheFileUtils.emptyChars, segmentThree, segmentFive, builder);
                break;
            case 2:
                builder = new StringBuilder();
                // Cases 2 and 3 share the [16,19) fragment. Case 2 adds nothing after it, while
                // case 3 appends StorageUtils.charBuffer.
                LogUtils.appendCharRange(CacheFileUtils.emptyChars, segmentFour, segmentThree, builder);
                builder.append(String.valueOf(emptyChars));
                break;
            case 3:
                builder = new StringBuilder();
                LogUtils.appendCharRange(CacheFileUtils.emptyChars, segmentFour, segmentThree, builder);
                builder.append(String.valueOf(StorageUtils.charBuffer));
                break;
        }
        return builder.toString().toCharArray();
    }

    public static boolean hasActiveNetwork(Context context) {
        NetworkInfo activeNetworkInfo;
        boolean z = false;
        try {
            // A null context or a null service throws here and gives false.
            activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decodeString(""))).getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }
        // Any active network info counts, even when it is not connected. isNetworkAvailable
        // additionally requires isConnected.
        if (activeNetworkInfo != null) {
            z = true;
        }
        return z;
    }

    public static float getDensity(Context context) {
        // 2.5 is returned for a null context, a zero density or a failed lookup. It matches the
        // fallback in pxToDp.
        float density = 2.5f;
        if (context != null) {
            try {
                float value = context.getResources().getDisplayMetrics().density;
                if (value != 0.0f) {
                    density = value;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return density;
    }

    public static String urlEncode(String str) {
        try {
            if (TextCheckUtils.isNotBlank(str)) {
                // Blank input or an encoding failure gives an empty string, never null.
                return URLEncoder.encode(str, StringDecoder.decodeString(""));
            }
        } catch (Throwable t) {
            t.getMessage();
        }
        return "";
    }

    private static boolean isNotEmptyList(List list) {
        return !(list == null || list.isEmpty());
    }

    private static <T> boolean isNotEmptyArray(T[] tArr) {
        return !(tArr == null || tArr.length == 0);
    }

    public static String replaceJsonValue(String str, String str2, String str3) {
        try {
            // All three arguments must be non-empty, or str is returned unchanged.
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
                if (!TextUtils.isEmpty(str3)) {
                    JSONObject jSONObject = new JSONObject(str);
                    // getJSONObject throws when the decoded key is missing or is not an object.
                    // The catch then returns the original str.
                    JSONObject jSONObject2 = jSONObject.getJSONObject(StringDecoder.decodeString(""));
                    if (jSONObject2 == null) {
                        return str;
                    }
                    if (!jSONObject2.has(str2)) {
                        // When the key is absent and the value equals the decoded sentinel,
                        // nothing changes. When the key is present, the sentinel removes it and
                        // any other value overwrites it.
                        if (str3.equals(StringDecoder.decodeString(""))) {
                            return str;
                        }
                        jSONObject2.put(str2, str3);
                    } else if (str3.equals(StringDecoder.decodeString(""))) {
                        jSONObject2.remove(str2);
                    } else {
                        jSONObject2.put(str2, str3);
                    }
                    // The whole object is re-serialized, so the key order and whitespace of the
                    // result can differ from the input even for a single change.
                    return jSONObject.toString();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return str;
    }

    public static boolean isMainThread() {
        // Compares thread identity with the main looper's thread, so it works from any thread
        // without needing a Looper of its own.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    private static <T extends String> boolean isNotEmptyString(T str) {
        return str != null && str.length() > 0;
    }

    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            // Uses the real display metrics, which count the full physical display.
            // getDisplayHeight instead reads the resource metrics, which can be smaller when
            // system bars are excluded.
            return getRealDisplayMetrics(context).heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isEvenParam(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        boolean z = false;
        try {
            Uri parse = Uri.parse(str);
            if (parse == null) {
                return false;
            }
            // The first decoded parameter name is tried first, and the second is read only when
            // the first is missing or empty.
            String queryParameter = parse.getQueryParameter(StringDecoder.decodeString(""));
            if (TextUtils.isEmpty(queryParameter)) {
                queryParameter = parse.getQueryParameter(StringDecoder.decodeString(""));
            }
            if (!TextUtils.isEmpty(queryParameter)) {
                int i = -1;
                try {
                    i = Integer.parseInt(queryParameter);
                } catch (Exception ignored) {
                }
                // An unparseable value stays -1, which is odd, so the result is false. For
                // example, "6" gives true, "-4" gives true because -4 % 2 == 0, and "abc" gives
                // false.
                z = i % 2 == 0;
            }
            // A non-empty value for this third parameter forces true, whatever the parity check
            // found.
            if (!TextUtils.isEmpty(parse.getQueryParameter(StringDecoder.decodeString("")))) {
                z = true;
            }
            return z;
        } catch (Exception e) {
            e.getMessage();
            return false;
        } catch (Throwable ignored) {
            return z;
        }
    }


    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            // Real full-display width, like getScreenHeight; compare getDisplayWidth, which uses
            // resource metrics.
            return getRealDisplayMetrics(context).widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getIntQueryValue(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        String queryValue;
        try {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return -1;
            }
            // The same two-name fallback as in isEvenParam. A missing value, an empty value or
            // non-integer text all give -1, so -1 cannot be told apart from a literal "-1".
            queryValue = uri.getQueryParameter(StringDecoder.decodeString(""));
            if (TextUtils.isEmpty(queryValue)) {
                queryValue = uri.getQueryParameter(StringDecoder.decodeString(""));
            }
            if (TextUtils.isEmpty(queryValue)) {
                return -1;
            }
            int v = -1;
            try {
                v = Integer.parseInt(queryValue);
            } catch (Exception ignored) {
            }
            return v;
        } catch (Exception e) {
            e.getMessage();
            return -1;
        }
    }

    public static boolean hasQueryFlag(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                // Returns true only when the parameter equals the decoded expected value exactly;
                // a missing parameter and a different value both give false.
                String queryValue = uri.getQueryParameter(StringDecoder.decodeString(""));
                if (!TextUtils.isEmpty(queryValue)) {
                    boolean argumentMatch = queryValue.equals(StringDecoder.decodeString(""));
                    return argumentMatch;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    public static boolean hasEnabledFlag(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                // Same shape as hasQueryFlag with its own decoded parameter name and expected
                // value; exact string equality only.
                String queryValue = uri.getQueryParameter(StringDecoder.decodeString(""));
                if (!TextUtils.isEmpty(queryValue)) {
                    boolean argumentMatch = queryValue.equals(StringDecoder.decodeString(""));
                    return argumentMatch;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    public static int getResourceDimension(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            int dimenId;
            Resources res = context.getResources();
            // The first identifier lookup only checks that the resource exists. An id of 0 means
            // not found and returns 0 before the second lookup.
            dimenId = res.getIdentifier(StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            if (dimenId == 0) {
                return 0;
            }
            dimenId = context.getResources().getIdentifier(StringDecoder.decodeString(""), StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            // getDimensionPixelSize converts the dimension to whole pixels for the current
            // density.
            return context.getResources().getDimensionPixelSize(dimenId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getWebViewVersion(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            PackageInfo webViewPackageInfo;
            // From API 26 the current WebView provider package is read directly, and the result
            // can be null. Older versions query the package manager by a decoded name, which
            // throws NameNotFoundException and returns 0 when the package is absent.
            if (Build.VERSION.SDK_INT >= 26) {
                webViewPackageInfo = WebView.getCurrentWebViewPackage();
            } else {
                webViewPackageInfo = context.getPackageManager().getPackageInfo(StringDecoder.decodeString(""), 1);
            }
            ConfigManager.getInstance();
            SdkInfo.getInstance().getAppId();
            AdConfig configForApp = ConfigManager.getAppConfig();
            // When no app config exists yet, one is created so that getDefaultCode always has an
            // object to read from.
            if (configForApp == null) {
                ConfigManager.getInstance();
                configForApp = ConfigManager.createAppConfig();
            }
            // Returns 5 only when the version name equals the decoded value exactly; every other
            // case returns the config's default code.
            if (webViewPackageInfo == null || TextUtils.isEmpty(webViewPackageInfo.versionName) || !webViewPackageInfo.versionName.equals(StringDecoder.decodeString(""))) {
                return configForApp.getDefaultCode();
            } else {
                return 5;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getDisplayWidth(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            // Resource metrics can leave out system decorations, so this can be smaller than
            // getScreenWidth.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return metrics.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private static boolean isQueryFlagOn(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                // Exact match against the decoded expected value, the same rule as hasQueryFlag
                // and hasEnabledFlag.
                String qValue = uri.getQueryParameter(StringDecoder.decodeString(""));
                if (!TextUtils.isEmpty(qValue)) {
                    boolean u = qValue.equals(StringDecoder.decodeString(""));
                    return u;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    public static int getDisplayHeight(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return metrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    // Reads a resource id from a field of a class found by name and resolves it as a dimension.
    public static int getDimensionByReflection(Context context) {
        int result = 0;
        try {
            Class<?> c = Class.forName(StringDecoder.decodeString(""));
            // newInstance needs an accessible no-argument constructor and getField needs a public
            // field. Any failure, including a null context, gives 0.
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decodeString(""));
            // The field's value is read as text and parsed as a resource id, which is then
            // resolved to pixels.
            int height = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static int parseIntParam(String query) {
        if (TextUtils.isEmpty(query)) {
            return 0;
        }
        try {
            Uri u = Uri.parse(query);
            if (u != null) {
                String qValue = u.getQueryParameter(StringDecoder.decodeString(""));
                if (TextUtils.isEmpty(qValue)) {
                    return 0;
                }
                // A missing parameter gives 0 and non-integer text throws into the catch, which
                // also gives 0, so 0 is ambiguous.
                return Integer.parseInt(qValue);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringDecoder.decodeString(""));
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                // Both an active network and a connected state are required; hasActiveNetwork
                // checks only the first.
                if (info != null && info.isConnected()) {
                    return true;
                }
            }
        } catch (Exception e) {
            // The flag only controls whether the message is read; the method returns false either
            // way.
            if (ExpressConstants.enableFeature) {
                e.getMessage();
            }
            return false;
        }
        return false;
    }

    private static DisplayMetrics getRealDisplayMetrics(Context c) {
        if (c == null) {
            return null;
        } else {
            DisplayMetrics mt = new DisplayMetrics();
            try {
                WindowManager wm = (WindowManager) c.getSystemService(StringDecoder.decodeString(""));
                // getRealMetrics fills mt with the full display size. Any Throwable here,
                // including a missing window service, falls back to the resource metrics instead.
                wm.getDefaultDisplay().getRealMetrics(mt);
            } catch (Throwable er) {
                er.printStackTrace();
                mt = c.getResources().getDisplayMetrics();
            }

            return mt;
        }
    }

}

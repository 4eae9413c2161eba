/*
 * Static one-line helpers that pass strings through ReflectHelper.decodeString before appending
 * them to builders, writers, logs, maps and sparse arrays, or before using them as resource lookup
 * names and error text. Helpers that take a StringBuilder append to the caller's builder in place.
 * Where they return a String, it is the builder's whole content, not just the new part. Several
 * methods are thin aliases that forward their arguments unchanged to another helper here, and the
 * class keeps no state between calls.
 */
package app.text;

import android.content.Context;
import android.os.Parcel;
import android.util.SparseArray;
import android.view.View;

import com.anythink.basead.ui.thirdparty.ThirdPartyBannerATView;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.cache2.j;
import com.anythink.core.common.report2.e;
import com.anythink.expressad.foundation.util.k;
import com.bytedance.sdk.openadsdk.core.My$1;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.ironsource.mediationsdk.adunit.events.b;
import com.ironsource.mediationsdk.adunit.events.d;
import com.ironsource.mediationsdk.logger.IronLog;
import com.mbridge.msdk.config.AdConfig;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.tools.x;

import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import app.io.Intrinsics;
import app.strings.ReflectHelper;

public final class CommonUtils {
    public static void reportError(String param, String param1, String param2, com.anythink.core.common.cache2.AdRequestInfo2 adInfo, int param3) {
        // The decoded param goes in as the third argument of ErrorCode.getErrorCode, after param1
        // and param2, and the result is reported through e.a with adInfo and param3.
        e.a(adInfo, param3, ErrorCode.getErrorCode(param1, param2, ReflectHelper.decodeString(param)));
    }

    public static IObjectWrapper readWrapper(Parcel parcel) {
        // Reads one strong binder from the parcel's current position and then recycles the parcel,
        // so the caller must not touch the parcel afterwards.
        IObjectWrapper iObjectWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return iObjectWrapper;
    }

    public static String appendDecoded(String param, StringBuilder sb) {
        sb.append(ReflectHelper.decodeString(param));
        return sb.toString();
    }

    public static String appendIntAndDecoded(StringBuilder stringBuilder, int i, String str) {
        stringBuilder.append(i);
        stringBuilder.append(ReflectHelper.decodeString(str));
        return stringBuilder.toString();
    }

    /**
     * Appends in the order decoded prefix, value in decimal, decoded suffix; a value of -5
     * contributes "-5" in the middle.
     */
    public static String appendLongBetween(String prefix, StringBuilder sb, long value, String suffix) {
        sb.append(ReflectHelper.decodeString(prefix));
        sb.append(value);
        sb.append(ReflectHelper.decodeString(suffix));
        return sb.toString();
    }

    public static void checkParams(String param, String str, String comment, String errMsg) {
        // Each checkParameter call gets the value first and the decoded name second: str pairs
        // with param, and errMsg pairs with comment.
        Intrinsics.Checks.checkParameter(str, ReflectHelper.decodeString(param));
        Intrinsics.Checks.checkParameter(errMsg, ReflectHelper.decodeString(comment));
    }

    public static String appendClassName(Number obj, StringBuilder stringBuilder, String str) {
        // Uses the runtime class, so an Integer gives "java.lang.Integer"; obj must be non-null or
        // getClass throws NullPointerException.
        stringBuilder.append(obj.getClass().getName());
        stringBuilder.append(ReflectHelper.decodeString(str));
        return stringBuilder.toString();
    }

    public static Iterator loadServices() {
        try {
            // Returns an iterator over a one-element list holding a new AndroidDispatcherFactory;
            // any failure while building it is rethrown as ServiceConfigurationError with the
            // original as cause.
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static String putDecoded(String str, Map hashMap, String str2, String str3) {
        // The decoded str is stored under key str2, while the decoded str3 is only returned, never
        // stored.
        hashMap.put(str2, ReflectHelper.decodeString(str));
        return ReflectHelper.decodeString(str3);
    }

    public static void appendPair(StringBuilder sb, String str, String comment) {
        sb.append(str);
        sb.append(ReflectHelper.decodeString(comment));
    }

    public static void appendIntBetween(String prefix, StringBuilder sb, int value, String suffix) {
        sb.append(ReflectHelper.decodeString(prefix));
        sb.append(value);
        sb.append(ReflectHelper.decodeString(suffix));
    }

    public static void printPair(PrintWriter printWriter, String str, String comment) {
        printWriter.print(str);
        printWriter.print(ReflectHelper.decodeString(comment));
    }

    public static String replaceWithIndex(StringBuilder sb, int i, String str, String old) {
        sb.append(i);
        // The builder's full content after appending i becomes the replacement, and old is a
        // regular expression: an empty sb, i 3, str "a.b" and old "\\." give "a3b". replaceAll
        // treats "$" and backslash in the replacement specially.
        return str.replaceAll(old, sb.toString());
    }

    public static void appendIntWithText(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(ReflectHelper.decodeString(str));
    }

    public static View findViewByName(String param, Context context, String str, View view) {
        // The id comes from x.a, given the context, str and the decoded param, and is searched for
        // under view.
        return view.findViewById(x.a(context, str, ReflectHelper.decodeString(param)));
    }

    public static AdConfig resolveRequest(ConfigManager configManager) {
        // The config is keyed by the app key of the SdkController singleton.
        return configManager.loadConfig(SdkController.getInstance().getAppKey());
    }

    public static Map newSyncMap() {
        // Each single call is synchronized, but iterating the map still needs the caller to hold
        // its lock.
        return Collections.synchronizedMap(new HashMap());
    }

    public static View findBannerViewByName(String param, Context context, String str, ThirdPartyBannerATView thirdPartyBannerATView) {
        // Same as findViewByName, except the id comes from com.anythink.core.common.s.j.a and the
        // search starts at the banner view.
        return thirdPartyBannerATView.findViewById(com.anythink.core.common.s.j.a(context, str, ReflectHelper.decodeString(param)));
    }

    public static void logAppended(StringBuilder sb, String str, String comment, IronLog verbose) {
        sb.append(str);
        sb.append(ReflectHelper.decodeString(comment));
        // Logs the builder's whole content at verbose level, including anything it held before
        // this call.
        verbose.verbose(sb.toString());
    }

    public static void putDecodedSparse(String value1, SparseArray array, int key1, String value2, int key2, String value3, int key3, String value4, int key4) {
        // The four decoded values are put in argument order, so if two keys are equal the later
        // value wins.
        array.put(key1, ReflectHelper.decodeString(value1));
        array.put(key2, ReflectHelper.decodeString(value2));
        array.put(key3, ReflectHelper.decodeString(value3));
        array.put(key4, ReflectHelper.decodeString(value4));
    }

    public static String getStringByName(String param, Context context, String str, Context context2) {
        return context2.getString(k.a(context, str, ReflectHelper.decodeString(param)));
    }

    public static Integer putDecodedInt(String param, My$1 my$1, Integer num, int i) {
        // The return value is i boxed and does not depend on what was put into my$1.
        my$1.put(num, ReflectHelper.decodeString(param));
        return Integer.valueOf(i);
    }

    /**
     * Example: a builder holding "x", i 7 and c ':' returns "x7:".
     */
    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String putIntDecoded(int i, HashMap hashMap, String str, String str2) {
        // Maps str to i boxed and returns the decoded str2; the map does not hold str2.
        hashMap.put(str, Integer.valueOf(i));
        return ReflectHelper.decodeString(str2);
    }

    public static void putNewInstance(d dVar, int i, int i2, HashMap hashMap, b bVar) {
        // Builds an inner rZnThwbhzn object bound to dVar from i and i2, replacing any earlier
        // value stored under bVar.
        hashMap.put(bVar, dVar.new rZnThwbhzn(i, i2));
    }

    public static StringBuilder newBuilder(String str) {
        // A null str appends the text "null" instead of throwing.
        return new StringBuilder().append(str);
    }

    public static StringBuilder newStringBuilder(String str) {
        return newBuilder(str);
    }

    public static String appendText(String first, String second) {
        return first + second;
    }

    public static String concat(String param, String str, String str2) {
        // The decoded param comes first, followed by str and str2 unchanged.
        return ReflectHelper.decodeString(param) + str + str2;
    }

    public static String appendTo(String param, StringBuilder sb) {
        return appendDecoded(param, sb);
    }

    public static void appendString(StringBuilder sb, String str, String comment) {
        appendPair(sb, str, comment);
    }

    public static String appendTwo(StringBuilder sb, String str, String comment) {
        appendPair(sb, str, comment);
        return sb.toString();
    }

    /**
     * append, appendInt, appendValue and appendIntWithSuffix all forward unchanged to
     * appendIntWithText and return nothing.
     */
    public static void append(StringBuilder sb, int i, String str) {
        appendIntWithText(sb, i, str);
    }

    public static void appendInt(StringBuilder sb, int i, String str) {
        appendIntWithText(sb, i, str);
    }

    public static void appendValue(StringBuilder sb, int i, String str) {
        appendIntWithText(sb, i, str);
    }

    public static void appendIntWithSuffix(StringBuilder sb, int i, String str) {
        appendIntWithText(sb, i, str);
    }

    /**
     * Both overloads return the whole builder: this one adds decoded text after i, and the char
     * overload adds c.
     */
    public static String appendIntAndBuild(StringBuilder sb, int i, String str) {
        return appendIntAndDecoded(sb, i, str);
    }

    public static String appendIntAndBuild(StringBuilder sb, int i, char c) {
        return appendIntChar(sb, i, c);
    }

    public static String appendAndBuild(StringBuilder sb, int i, char c) {
        return appendIntChar(sb, i, c);
    }

    /**
     * Forwards to putDecoded, which stores under str2 and returns the decoded str3.
     */
    public static String prepareHeaderKey(String str, HashMap hashMap, String str2, String str3) {
        return putDecoded(str, hashMap, str2, str3);
    }

    public static String appendLong(String prefix, StringBuilder sb, long value) {
        // Works like appendLongBetween but without a suffix.
        sb.append(ReflectHelper.decodeString(prefix));
        sb.append(value);
        return sb.toString();
    }
}

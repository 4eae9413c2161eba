/*
 * Static helpers for time, integer arithmetic, maps, builders and view layout, along with calls
 * into third-party library utilities. Many take string arguments only to run them through
 * ReflectHelper.decodeString, and several discard the decoded results. Builder helpers append to
 * the caller's StringBuilder in place, and any String they return is the builder's full content.
 * The log- and decode-named methods at the end forward to decodeThree or decodeQuad.
 */
package app.text;

import android.os.Bundle;
import android.util.Base64;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.anythink.core.common.config.s;
import com.anythink.core.config.a;
import com.anythink.core.config.b;
import com.anythink.expressad.atsignalcommon.windvane.h;
import com.google.android.gms.ads.internal.zzu;
import com.ironsource.environment.m$1;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.tools.af;
import com.mbridge.msdk.foundation.tools.ak;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import androidx.lifecycle.viewmodel.CreationExtras;
import app.strings.ReflectHelper;

public final class MiscUtils {
    public static void putCurrentTime(Bundle bundle, String key) {
        // The time in milliseconds comes from the clock returned by zzu.zzB() and overwrites any
        // earlier value under key.
        bundle.putLong(key, zzu.zzB().currentTimeMillis());
    }

    public static int scaleAndOffset(int value, int scale, int divisor, int offset) {
        // Multiplies before dividing: value 10, scale 3, divisor 4 and offset 1 give 30/4 = 7,
        // plus 1 = 8. Division truncates toward zero, a zero divisor throws ArithmeticException,
        // and value*scale can exceed int range before the division.
        return value * scale / divisor + offset;
    }

    public static Integer putDecodedInteger(String param, HashMap hashMap, Integer num, int i) {
        // The decoded param becomes the key and num the value; the return value is i boxed.
        hashMap.put(ReflectHelper.decodeString(param), num);
        return Integer.valueOf(i);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String putIntAndDecode(int i, HashMap hashMap, String str, String comment) {
        hashMap.put(str, Integer.valueOf(i));
        return ReflectHelper.decodeString(comment);
    }

    public static void decodeThree(String comment1, String comment3, String comment4) {
        // All three decoded results are dropped.
        ReflectHelper.decodeString(comment1);
        ReflectHelper.decodeString(comment3);
        ReflectHelper.decodeString(comment4);
    }

    public static a resolveSettings(b configLoader) {
        // Loads settings from configLoader using the value of s.a().o().
        return configLoader.b(s.a().o());
    }

    public static String appendFragment(String comment, StringBuilder sb, Fragment fragment, String comment2) {
        sb.append(ReflectHelper.decodeString(comment));
        // The fragment is appended through its toString, between the two decoded strings.
        sb.append(fragment);
        sb.append(ReflectHelper.decodeString(comment2));
        return sb.toString();
    }

    public static String base64Encode(String str, int flags) {
        // Encodes the string's bytes in the platform default charset using the given Base64 flags,
        // then calls h.a() before returning the text.
        String encode = Base64.encodeToString(str.getBytes(), flags);
        h.a();
        return encode;
    }

    public static void appendObject(StringBuilder sb, Object obj, String comment) {
        sb.append(obj);
        sb.append(ReflectHelper.decodeString(comment));
    }

    public static void decodeQuad(String comment1, String comment2, String comment3, String comment4) {
        ReflectHelper.decodeString(comment1);
        ReflectHelper.decodeString(comment2);
        ReflectHelper.decodeString(comment3);
        ReflectHelper.decodeString(comment4);
    }

    public static String concatTo(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String decodeTriple(String comment1, String param2, String comment2) {
        // All three arguments are decoded, but only the decoded comment2 is returned.
        ReflectHelper.decodeString(comment1);
        ReflectHelper.decodeString(param2);
        return ReflectHelper.decodeString(comment2);
    }

    public static void appendAndLog(String comment, StringBuilder builder, int value, String comment2) {
        builder.append(ReflectHelper.decodeString(comment));
        builder.append(value);
        // af.a receives comment2 undecoded as its first argument and the builder's whole content
        // as the second.
        af.a(comment2, builder.toString());
    }

    public static ViewModel getViewModel(ViewModelProvider.Factory factory, Class cls, CreationExtras owner) {
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        // owner is ignored, and the instance comes from factory.create(cls) without the creation
        // extras.
        return factory.create(cls);
    }

    public static int appendAndSum(String comment, StringBuilder builder, int a, int b) {
        builder.append(ReflectHelper.decodeString(comment));
        // The sum does not depend on the append: a 2 and b 3 return 5, and overflow wraps.
        return a + b;
    }

    public static String appendLongTail(StringBuilder sb, long j, String comment) {
        sb.append(j);
        sb.append(ReflectHelper.decodeString(comment));
        return sb.toString();
    }

    public static int dpToPx(float f) {
        // Converts using ak.a with the context held by the SdkController singleton.
        return ak.a(SdkController.getInstance().getContext(), f);
    }

    public static Map unmodifiableCopy(HashMap hashMap) {
        // Copies first, so later changes to hashMap do not show through, and the returned map
        // rejects writes.
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static b getConfig() {
        // Builds the config object by passing s.a().f() to the static b.a.
        return b.a(s.a().f());
    }

    public static long now() {
        // Milliseconds since the epoch, read by constructing a new Date.
        return new Date().getTime();
    }

    public static String putDecodedMap(String param, m$1 my$1, String str2, String str3) {
        // The decoded param is stored under str2, while the decoded str3 is only returned.
        my$1.put(str2, ReflectHelper.decodeString(param));
        return ReflectHelper.decodeString(str3);
    }

    public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int rule) {
        // width and height take pixel sizes or the LayoutParams MATCH_PARENT and WRAP_CONTENT
        // constants.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        // The rule is added as a verb with no anchor view.
        lp.addRule(rule);
        return lp;
    }

    public static String appendChars(StringBuilder sb, String str, char c1, char c2) {
        // A builder holding "a", with str "b", c1 '(' and c2 ')', returns "ab()".
        sb.append(str);
        sb.append(c1);
        sb.append(c2);
        return sb.toString();
    }

    public static int appendAndAdvance(String comment, StringBuilder builder, int a, int b) {
        // appendAndAdvance and appendAndIncrement are identical aliases of appendAndSum.
        return appendAndSum(comment, builder, a, b);
    }

    public static int appendAndIncrement(String comment, StringBuilder builder, int a, int b) {
        return appendAndSum(comment, builder, a, b);
    }

    public static void appendField(StringBuilder sb, String str, char c, String comment) {
        sb.append(str);
        sb.append(c);
        // Appends str, then c, then the decoded comment.
        sb.append(ReflectHelper.decodeString(comment));
    }

    public static String appendQuotedAndBuild(StringBuilder sb, String str, char c1, char c2) {
        return appendChars(sb, str, c1, c2);
    }

    public static String appendToString(StringBuilder sb, String str, String str2) {
        return concatTo(sb, str, str2);
    }

    public static String buildKey(int i, HashMap hashMap, String str, String comment) {
        // Forwards to putIntAndDecode: str maps to i, and the decoded comment is returned.
        return putIntAndDecode(i, hashMap, str, comment);
    }

    public static String joinKey(String first, String second) {
        return concat(first, second);
    }

    public static void decode(String comment1, String comment2, String comment3) {
        // decode, log, logEvent, logFailure, logTrace and printStackTrace all forward to
        // decodeThree, and logTraceDetail forwards to decodeQuad.
        decodeThree(comment1, comment2, comment3);
    }

    public static void log(String comment1, String comment2, String comment3) {
        decodeThree(comment1, comment2, comment3);
    }

    public static void logEvent(String comment1, String comment2, String comment3) {
        decodeThree(comment1, comment2, comment3);
    }

    public static void logFailure(String comment1, String comment2, String comment3) {
        decodeThree(comment1, comment2, comment3);
    }

    public static void logTrace(String comment1, String comment2, String comment3) {
        decodeThree(comment1, comment2, comment3);
    }

    public static void logTraceDetail(String comment1, String comment2, String comment3, String comment4) {
        decodeQuad(comment1, comment2, comment3, comment4);
    }

    public static void printStackTrace(String comment1, String comment2, String comment3) {
        decodeThree(comment1, comment2, comment3);
    }

    public static b getConfigManager() {
        // Alias of getConfig.
        return getConfig();
    }
}

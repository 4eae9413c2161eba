/*
 * Static helpers that join fixed text, decoded on each call through ReflectHelper.decodeString,
 * onto StringBuilders, maps, layout params and serial descriptors. They then return the built
 * string or pass it to a logger. Most methods mutate a caller-owned StringBuilder in place, so
 * text builds up across calls on the same builder, and toString() returns everything appended so
 * far. Several methods only forward to another method here with the same arguments, so a change to
 * appendTwo, appendThree, appendInt, appendBoolean, appendLong, logAppend or putLongValue also
 * reaches its forwarders. The class holds no state and caches no decoded text.
 */
package app.logging;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.anythink.basead.ui.component.emdcardimprove.RedPacketPage;
import com.anythink.core.common.config.s;
import com.anythink.core.common.util.j;
import com.anythink.expressad.foundation.util.v;
import com.applovin.impl.mediation.g;
import com.applovin.impl.sdk.n;
import com.applovin.mediation.MaxAdListener;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.mbridge.msdk.foundation.tools.af;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.strings.ReflectHelper;

public final class LogUtils {

    /**
     * Appends prefix as given and key decoded, then logs the builder's whole contents, not just
     * these two pieces, through manager with the given tag and level.
     */
    public static void logTagged(StringBuilder builder, String prefix, String key, IronSourceLoggerManager manager,
                                 IronSourceLogger.IronSourceTag tag, int level) {
        builder.append(prefix);
        builder.append(ReflectHelper.decodeString(key));
        manager.log(tag, builder.toString(), level);
    }

    /**
     * The list goes in through its toString form, followed by the decoded suffix.
     */
    public static void appendList(StringBuilder builder, List list, String suffix) {
        builder.append(list);
        builder.append(ReflectHelper.decodeString(suffix));
    }

    /**
     * Cuts off as many leading characters of value as the decoded key has, without comparing them
     * to the key, and uses the rest's hashCode as the rule's anchor id; for example, a decoded key
     * of length 3 with value "abcdef" anchors to "def".hashCode(). A value shorter than the
     * decoded key throws StringIndexOutOfBoundsException.
     */
    public static void addRuleFromString(String key, String value, RelativeLayout.LayoutParams params, int rule) {
        params.addRule(rule, value.substring(ReflectHelper.decodeString(key).length()).hashCode());
    }

    public static void appendBoolean(StringBuilder builder, boolean flag, String suffix) {
        builder.append(flag);
        builder.append(ReflectHelper.decodeString(suffix));
    }

    /**
     * Resolves an id with j.a from context, type and the decoded key, then looks it up in page;
     * findViewById gives null when no view has that id.
     */
    public static View findViewByName(String key, Context context, String type, RedPacketPage page) {
        return page.findViewById(j.a(context, type, ReflectHelper.decodeString(key)));
    }

    /**
     * Stores value under the raw key and returns a separately decoded string, so one call can do a
     * put and also fetch the next piece of text.
     */
    public static String putLongValue(long value, ContentValues values, String key, String text) {
        values.put(key, value);
        return ReflectHelper.decodeString(text);
    }

    /**
     * Decoded and raw pieces alternate: first, third and fifth are decoded, while second and
     * fourth are appended as given.
     */
    public static String buildFiveParts(String first, StringBuilder builder, String second, String third, String fourth, String fifth) {
        builder.append(ReflectHelper.decodeString(first));
        builder.append(second);
        builder.append(ReflectHelper.decodeString(third));
        builder.append(fourth);
        builder.append(ReflectHelper.decodeString(fifth));
        return builder.toString();
    }

    /**
     * Appends g.c(callbacks), the decoded prefix and the bundle's toString form, and returns the
     * builder's full text.
     */
    public static String appendMediationBundle(g callbacks, StringBuilder builder, String prefix, Bundle bundle) {
        builder.append(g.c(callbacks));
        builder.append(ReflectHelper.decodeString(prefix));
        builder.append(bundle);
        return builder.toString();
    }

    /**
     * The full builder contents, not only key and text, are passed with tag to request.a.
     */
    public static void logCommandRequest(String key, StringBuilder builder, String text, n request, String tag) {
        builder.append(ReflectHelper.decodeString(key));
        builder.append(text);
        request.a(tag, builder.toString());
    }

    /**
     * The put and the return value are unrelated: value is stored under the decoded key, while
     * Color.rgb packs red, green and blue (each 0 to 255) into an opaque ARGB int, e.g. (255, 0,
     * 0) gives 0xFFFF0000.
     */
    public static Integer putColorRgb(String key, HashMap map, Integer value, int red, int green, int blue) {
        map.put(ReflectHelper.decodeString(key), value);
        return Color.rgb(red, green, blue);
    }

    /**
     * The decoded first argument is stored under the raw key, and text is decoded on its own for
     * the return; the argument roles differ from putLongValue.
     */
    public static String putTreeString(String value, TreeMap map, String key, String text) {
        map.put(key, ReflectHelper.decodeString(value));
        return ReflectHelper.decodeString(text);
    }

    public static String appendInt(String prefix, StringBuilder builder, int value) {
        builder.append(ReflectHelper.decodeString(prefix));
        builder.append(value);
        return builder.toString();
    }

    /**
     * Adds four elements in this order, each a decoded name paired with its optional flag; element
     * indexes in the descriptor follow call order, so reordering the pairs changes the indexes.
     */
    public static void setBooleanFields(String name1, PluginGeneratedSerialDescriptor descriptor, boolean flag1, String name2, boolean flag2, String name3, boolean flag3, String name4, boolean flag4) {
        descriptor.addElement(ReflectHelper.decodeString(name1), flag1);
        descriptor.addElement(ReflectHelper.decodeString(name2), flag2);
        descriptor.addElement(ReflectHelper.decodeString(name3), flag3);
        descriptor.addElement(ReflectHelper.decodeString(name4), flag4);
    }

    /**
     * Passes the builder's full text with tag to af.a.
     */
    public static void logAppend(String key, StringBuilder builder, String text, String tag) {
        builder.append(ReflectHelper.decodeString(key));
        builder.append(text);
        af.a(tag, builder.toString());
    }

    public static String appendBooleanChar(StringBuilder builder, boolean flag, char ch) {
        builder.append(flag);
        builder.append(ch);
        return builder.toString();
    }

    /**
     * A missing key or null value under the decoded key makes toString() throw
     * NullPointerException.
     */
    public static String getMapString(String key, Map map) {
        return map.get(ReflectHelper.decodeString(key)).toString();
    }

    /**
     * Same shape as logAppend, but appends the throwable's toString form and sends the text to
     * af.b.
     */
    public static void logThrowable(String key, StringBuilder builder, Throwable throwable, String tag) {
        builder.append(ReflectHelper.decodeString(key));
        builder.append(throwable);
        af.b(tag, builder.toString());
    }

    /**
     * The result comes entirely from v.b, given s.a().f() and dp.
     */
    public static int dpToPx(float dp) {
        return v.b(s.a().f(), dp);
    }

    public static RelativeLayout.LayoutParams newLayoutParams(int width, int height, int rule, int anchor) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule, anchor);
        return params;
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(ReflectHelper.decodeString(second));
        return builder.toString();
    }

    /**
     * Division runs first and truncates toward zero, e.g. (17, 5, 4, 1) gives 17/5=3, 3*4=12,
     * 12+1=13. A divisor of 0 throws ArithmeticException, and large factors overflow without
     * warning.
     */
    public static int computeIndex(int value, int divisor, int factor, int offset) {
        return value / divisor * factor + offset;
    }

    public static void appendLong(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(ReflectHelper.decodeString(suffix));
    }

    /**
     * A null message makes concat throw NullPointerException before zzm.zzj is reached.
     */
    public static void logWarning(String prefix, String message) {
        zzm.zzj(ReflectHelper.decodeString(prefix).concat(message));
    }

    public static void appendCharRange(char[] chars, int start, int end, StringBuilder builder) {
        builder.append(String.valueOf(Arrays.copyOfRange(chars, start, end)));
    }

    /**
     * zzh.zzh gets the type's name, index and list before the read; the element returned sits at
     * position, which is a separate argument from index.
     */
    public static Object getItem(zzbl type, int index, List list, int position) {
        zzh.zzh(type.name(), index, list);
        return list.get(position);
    }

    /**
     * Color.parseColor throws IllegalArgumentException when the decoded text is not a colour
     * format it accepts, such as #RRGGBB.
     */
    public static Integer parseColor(String value) {
        return Color.parseColor(ReflectHelper.decodeString(value));
    }

    public static String appendThree(String first, StringBuilder builder, String second) {
        builder.append(ReflectHelper.decodeString(first));
        builder.append(second);
        return builder.toString();
    }

    /**
     * Stores the decoded text under an Integer key; the returned value is the boxed int argument
     * and is not read from the map.
     */
    public static Integer putIntValue(String text, HashMap map, Integer key, int value) {
        map.put(key, ReflectHelper.decodeString(text));
        return value;
    }

    /**
     * Appends the listener's toString form and hands the builder's whole text to request.a.
     */
    public static void logListener(StringBuilder builder, MaxAdListener listener, n request, String tag) {
        builder.append(listener);
        request.a(tag, builder.toString());
    }

    public static String appendFormatted(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(ReflectHelper.decodeString(second));
        builder.append(third);
        return builder.toString();
    }

    /**
     * Starts a new builder seeded with text, ready for the append helpers here.
     */
    public static StringBuilder toText(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Forwards to appendTwo unchanged; buildString below does the same.
     */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return appendTwo(builder, first, second);
    }

    public static String buildString(StringBuilder builder, String first, String second) {
        return appendTwo(builder, first, second);
    }

    public static String appendCharAndReturn(StringBuilder builder, String value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }

    /**
     * Only suffix is decoded; value and ch are appended as given.
     */
    public static void appendString(StringBuilder builder, String value, char ch, String suffix) {
        builder.append(value);
        builder.append(ch);
        builder.append(ReflectHelper.decodeString(suffix));
    }

    public static void appendBooleanWithText(StringBuilder builder, boolean flag, String suffix) {
        appendBoolean(builder, flag, suffix);
    }

    public static void appendLongWithSuffix(StringBuilder builder, long value, String suffix) {
        appendLong(builder, value, suffix);
    }

    /**
     * The two concat overloads differ only in their third argument: a String goes to appendThree
     * and an int to appendInt.
     */
    public static String concat(String first, StringBuilder builder, String second) {
        return appendThree(first, builder, second);
    }

    public static String concat(String prefix, StringBuilder builder, int value) {
        return appendInt(prefix, builder, value);
    }

    public static String joinMessage(String first, StringBuilder builder, String second) {
        return appendThree(first, builder, second);
    }

    /**
     * Both appendAndLog and logMessage forward to logAppend, so their output goes to af.a.
     */
    public static void appendAndLog(String key, StringBuilder builder, String text, String tag) {
        logAppend(key, builder, text, tag);
    }

    public static void logMessage(String key, StringBuilder builder, String text, String tag) {
        logAppend(key, builder, text, tag);
    }

    public static String putLongAndNextKey(long value, ContentValues values, String key, String text) {
        return putLongValue(value, values, key, text);
    }

    /**
     * Decodes all four arguments and discards the results; nothing is appended, stored or logged.
     */
    public static void log(String first, String second, String third, String fourth) {
        ReflectHelper.decodeString(first);
        ReflectHelper.decodeString(second);
        ReflectHelper.decodeString(third);
        ReflectHelper.decodeString(fourth);
    }
}

/*
 * Maps numeric error codes in the 880000 range to message text and turns codes into small ordinals
 * or ErrorInfo objects. The only state is the static messages SparseArray, which the static
 * initializer fills once when the class loads. After that, getMessage and buildMessage only read
 * it. toNumber does not touch the map and folds codes into indices with a switch, while of and
 * createInfo wrap a code in an ErrorInfo. Every member is static and the constructor is private,
 * so callers never need an instance.
 */
package com.anythink.expressad.foundation.error;

import app.text.CommonUtils;

import android.text.TextUtils;
import android.util.SparseArray;

import app.bridge.ResourceUtils;

import app.log.TextBuilders;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.strings.ReflectHelper;

/**
 * 错误信息，错误码类
 */
public final class ErrorMessages {
    /**
     * Each MESSAGE_n is decoded once during class initialization, in declaration order, before the
     * static block below runs.
     */
    private final static String MESSAGE_1 = ReflectHelper.decodeString("");
    private final static String MESSAGE_2 = ReflectHelper.decodeString("");
    private final static String MESSAGE_3 = ReflectHelper.decodeString("");
    private final static String MESSAGE_4 = ReflectHelper.decodeString("");
    private final static String MESSAGE_5 = ReflectHelper.decodeString("");
    private final static String MESSAGE_6 = ReflectHelper.decodeString("");
    private final static String MESSAGE_7 = ReflectHelper.decodeString("");
    private final static String MESSAGE_8 = ReflectHelper.decodeString("");
    private final static String MESSAGE_9 = ReflectHelper.decodeString("");
    private final static String MESSAGE_10 = ReflectHelper.decodeString("");
    private final static String MESSAGE_11 = ReflectHelper.decodeString("");
    private final static String MESSAGE_12 = ReflectHelper.decodeString("");
    private final static String MESSAGE_13 = ReflectHelper.decodeString("");
    private final static String MESSAGE_14 = ReflectHelper.decodeString("");
    private final static String MESSAGE_15 = ReflectHelper.decodeString("");
    private final static String MESSAGE_16 = ReflectHelper.decodeString("");
    private final static String MESSAGE_17 = ReflectHelper.decodeString("");
    private final static String MESSAGE_18 = ReflectHelper.decodeString("");
    private final static String MESSAGE_19 = ReflectHelper.decodeString("");
    private final static String MESSAGE_20 = ReflectHelper.decodeString("");
    private final static String MESSAGE_21 = ReflectHelper.decodeString("");
    private final static String MESSAGE_22 = ReflectHelper.decodeString("");
    private final static String MESSAGE_23 = ReflectHelper.decodeString("");
    private final static String MESSAGE_24 = ReflectHelper.decodeString("");
    private final static String MESSAGE_25 = ReflectHelper.decodeString("");
    private final static String MESSAGE_26 = ReflectHelper.decodeString("");
    private final static String MESSAGE_27 = ReflectHelper.decodeString("");
    private final static String MESSAGE_28 = ReflectHelper.decodeString("");
    private final static String MESSAGE_29 = ReflectHelper.decodeString("");
    private final static String MESSAGE_30 = ReflectHelper.decodeString("");
    private final static String MESSAGE_31 = ReflectHelper.decodeString("");
    private final static String MESSAGE_32 = ReflectHelper.decodeString("");
    private final static String MESSAGE_33 = ReflectHelper.decodeString("");
    private final static String MESSAGE_34 = ReflectHelper.decodeString("");
    private final static String MESSAGE_35 = ReflectHelper.decodeString("");
    private final static String MESSAGE_36 = ReflectHelper.decodeString("");
    private final static String MESSAGE_37 = ReflectHelper.decodeString("");
    private final static String MESSAGE_38 = ReflectHelper.decodeString("");
    private final static String MESSAGE_39 = ReflectHelper.decodeString("");
    private final static String MESSAGE_40 = ReflectHelper.decodeString("");
    private final static String MESSAGE_41 = ReflectHelper.decodeString("");
    private final static String MESSAGE_42 = ReflectHelper.decodeString("");

    /**
     * Each constant's value equals the number in its name, from 880000 to 880041 with no constant
     * for 880011; being compile-time constants lets toNumber use them as case labels.
     */
    public final static int CODE_880000 = 880000;
    public final static int CODE_880001 = 880001;
    public final static int CODE_880002 = 880002;
    public final static int CODE_880003 = 880003;
    public final static int CODE_880004 = 880004;
    public final static int CODE_880005 = 880005;
    public final static int CODE_880006 = 880006;
    public final static int CODE_880007 = 880007;
    public final static int CODE_880008 = 880008;
    public final static int CODE_880009 = 880009;
    public final static int CODE_880010 = 880010;
    public final static int CODE_880012 = 880012;
    public final static int CODE_880013 = 880013;
    public final static int CODE_880014 = 880014;
    public final static int CODE_880015 = 880015;
    public final static int CODE_880016 = 880016;
    public final static int CODE_880017 = 880017;
    public final static int CODE_880018 = 880018;
    public final static int CODE_880019 = 880019;
    public final static int CODE_880020 = 880020;
    public final static int CODE_880021 = 880021;
    public final static int CODE_880022 = 880022;
    public final static int CODE_880023 = 880023;
    public final static int CODE_880024 = 880024;
    public final static int CODE_880025 = 880025;
    public final static int CODE_880026 = 880026;
    public final static int CODE_880027 = 880027;
    public final static int CODE_880028 = 880028;
    public final static int CODE_880029 = 880029;
    public final static int CODE_880030 = 880030;
    public final static int CODE_880031 = 880031;
    public final static int CODE_880032 = 880032;
    public final static int CODE_880033 = 880033;
    public final static int CODE_880034 = 880034;
    public final static int CODE_880035 = 880035;
    public final static int CODE_880036 = 880036;
    public final static int CODE_880037 = 880037;
    public final static int CODE_880038 = 880038;
    public final static int CODE_880039 = 880039;
    public final static int CODE_880040 = 880040;
    public final static int CODE_880041 = 880041;

    /**
     * Keyed by error code and declared above the static block, so field initialization creates it
     * before the block writes into it; declared after the block, it would still be null there.
     * SparseArray keeps the int keys unboxed.
     */
    private static final SparseArray<String> messages = new SparseArray<>();
    /**
     * Private so the class cannot be instantiated.
     */
    private ErrorMessages() {
    }

    static {
        // Each call passes the map and four codes, interleaved with string arguments, to
        // CommonUtils.putDecodedSparse. Across the ten calls plus the final put, every code
        // constant appears exactly once, so the grouping order does not matter, but a newly added
        // code needs its own entry here before getMessage can return anything but the empty string
        // for it.
        CommonUtils.putDecodedSparse("", messages,
                CODE_880022, "",
                CODE_880001, "",
                CODE_880002, "",
                CODE_880003);
        CommonUtils.putDecodedSparse("", messages,
                CODE_880004, "",
                CODE_880005, "",
                CODE_880006, "",
                CODE_880007);
        CommonUtils.putDecodedSparse("", messages,
                CODE_880039, "",
                CODE_880008, "",
                CODE_880009, "",
                CODE_880010);
        CommonUtils.putDecodedSparse("", messages,
                CODE_880012, "",
                CODE_880013, "",
                CODE_880014, "",
                CODE_880015);
        CommonUtils.putDecodedSparse("", messages,
                CODE_880016, "",
                CODE_880017, "",
                CODE_880018, "",
                CODE_880021);
        CommonUtils.putDecodedSparse("", messages,
                CODE_880019, "",
                CODE_880020, "",
                CODE_880023, "",
                CODE_880024);
        CommonUtils.putDecodedSparse("", messages,
                CODE_880025, "",
                CODE_880026, "",
                CODE_880027, "",
                CODE_880000);
        CommonUtils.putDecodedSparse("", messages,
                CODE_880028, "",
                CODE_880029, "",
                CODE_880030, "",
                CODE_880031);
        CommonUtils.putDecodedSparse("", messages,
                CODE_880032, "",
                CODE_880033, "",
                CODE_880034, "",
                CODE_880035);
        CommonUtils.putDecodedSparse("", messages,
                CODE_880036, "",
                CODE_880037, "",
                CODE_880038, "",
                CODE_880040);
        // 880041 is the one code stored directly with SparseArray.put instead of through the
        // grouped helper.
        messages.put(CODE_880041, ReflectHelper.decodeString(""));
    }

    /**
     * 根据errorCode获取提示信息，如果未获取到则为空字符串
     *
     * @param errorCode : 全局错误码
     * @return : 返回提示信息
     */
    public static String getMessage(int errorCode) {
        // SparseArray.get returns null for a code that was never registered.
        String msg = messages.get(errorCode);
        // TextUtils.isEmpty treats null and the empty string alike, so the result is never null;
        // an unregistered code such as 123 yields the empty string.
        return TextUtils.isEmpty(msg) ? "" : msg;
    }

    /**
     * 将错误码映射为对应的序号，未映射的错误码返回 CODE_880024
     */
    public static int toNumber(int errorCode) {
        // Folds codes into ordinals 0 to 21. Both 880001 and 880035 land on 0, and the ordinals do
        // not follow numeric code order: 880023 gives 2, 880021 gives 11 and 880038 gives 21.
        switch (errorCode) {
            case CODE_880001:
            case CODE_880035:
                return 0;
            case CODE_880002:
                return 1;
            case CODE_880023:
                return 2;
            case CODE_880003:
                return 3;
            case CODE_880004:
                return 4;
            case CODE_880005:
                return 5;
            case CODE_880006:
                return 6;
            case CODE_880007:
                return 7;
            case CODE_880008:
                return 8;
            case CODE_880009:
                return 9;
            case CODE_880010:
                return 10;
            case CODE_880021:
                return 11;
            case CODE_880012:
                return 12;
            case CODE_880013:
                return 13;
            case CODE_880014:
                return 14;
            case CODE_880015:
                return 15;
            case CODE_880016:
                return 16;
            case CODE_880017:
                return 17;
            case CODE_880018:
                return 18;
            case CODE_880019:
                return 19;
            case CODE_880020:
                return 20;
            case CODE_880038:
                return 21;
            default:
                // Any code not listed, for example 880022 or 880041, returns the value 880024
                // itself, which lies outside 0 to 21 and so cannot be mistaken for a mapped
                // ordinal.
                return CODE_880024;
        }
    }

    /**
     * 根据errorCode、status 和 message 构造errorInfo
     *
     * @param errorCode : errorCode
     * @param status : status
     * @param message : message
     * @return : errorInfo
     */
    private static ErrorInfo createInfo(int errorCode, int status, String message) {
        // Three-argument form that also carries a status; being private, it leaves of as the only
        // way outside code gets an ErrorInfo from this class.
        return new ErrorInfo(errorCode, status, message);
    }


    /**
     * 根据errorCode 和 message 获取ErrorInfo
     *
     * @param errorCode : 全局错误码
     * @param message : message
     * @return : 返回ErrorInfo
     */
    public static ErrorInfo of(int errorCode, String message) {
        // Uses the caller's message as given and never consults the messages map, so the text need
        // not match getMessage(errorCode).
        return new ErrorInfo(errorCode,message);
    }

    /**
     * 根据errorCode、status 拼接提示信息
     *
     * @param errorCode : 全局错误码
     * @param status : 附加信息
     * @return : 返回提示信息
     */
    private static String buildMessage(int errorCode, String status) {
        // Unlike getMessage, this raw lookup can be null for an unregistered code, and that value
        // goes to appendAll unchanged.
        String msg = messages.get(errorCode);
        // Joins, in this order, the code rendered through TextBuilders.intToBuilder, the looked-up
        // text and the status, with string arguments between them.
        return ResourceUtils.appendAll("", TextBuilders.intToBuilder(errorCode), msg, "", status);
    }

    /**
     * SOURCE retention drops this marker at compile time, so reflection cannot see it at run time;
     * it declares no members and no list of allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorCode {
    }

}

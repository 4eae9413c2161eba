/*
 * Holds one SDK error as a numeric code, a category derived from that code, an optional message
 * and Throwable, a Campaign2 reference and a set of descriptive fields. Every constructor computes
 * the category from the code once through ErrorMessages.toNumber. getMessage and buildMessage turn
 * the stored parts into readable text. They use the stored message, or the text ErrorMessages
 * gives for the code when the message is empty and the code is not -1, and append the cause's
 * message. Extras is a map created on first putExtra, read back by getExtra and printed by
 * toString together with most of the other fields.
 */
package com.anythink.expressad.foundation.error;

import app.log.TextBuilders;
import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.text.MiscUtils;
import text.NumberAppender;

import android.text.TextUtils;

import com.anythink.expressad.foundation.model.Campaign2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用于SDK内部错误信息的存储与构建
 */
public final class ErrorInfo implements Serializable {

    private static final String DECODED_TEXT = ReflectHelper.decodeString("");

    /**
     * The value -1 makes getMessage and buildMessage skip the ErrorMessages lookup, so no code
     * text is produced for it.
     */
    private int code;

    /**
     * This is set only from the code inside the constructors; setCode does not recompute it, so
     * changing the code later also needs setCategory to keep the two in step.
     */
    private int category;

    /** 错误详细信息. */
    private String message;

    /** 错误的原因. */
    private Throwable cause;

    private Campaign2 listener;
    private String title;
    private String detail;
    private boolean success;
    /**
     * Stays -1 until setSubCode runs.
     */
    private int subCode = -1;
    private String source;
    /**
     * Null until the first putExtra; getExtra treats the missing map and a missing key the same
     * way.
     */
    private HashMap<Object, Object> extras;
    private int retryCount; // 重试次数
    private String endpoint;
    private String requestId;
    private String adUnit;
    private boolean retryable;
    private String host;
    private String trace;

    /**
     * Message and cause stay null here, so getMessage falls back to the ErrorMessages text for
     * this code.
     */
    public ErrorInfo(int code) {
        this.code = code;
        category = ErrorMessages.toNumber(code);
    }

    /**
     * 存储SDK内部的错误信息.
     *
     * @param retryCount 重试次数
     * @param code    错误的code码
     * @param message 错误message
     */
    public ErrorInfo(int retryCount, int code, String message) {
        // A non-empty message is both recorded in extras and kept as the message; an empty or null
        // one is replaced by the lookup text for the code argument.
        if (!TextUtils.isEmpty(message)) {
            putExtra(ReflectHelper.decodeString(""), message);
            this.message = message;
        } else {
            this.message = ErrorMessages.getMessage(code);
        }
        this.retryCount = retryCount;
        category = ErrorMessages.toNumber(code);
    }

    /**
     * Constructs an ErrorInfo.
     *
     * @param code    错误的code
     * @param message 详细错误
     */
    public ErrorInfo(int code, String message) {
        this.code = code;
        // Unlike the three-argument constructor, an empty or null message is kept as given, and
        // getMessage substitutes the lookup text only when it is read.
        if (!TextUtils.isEmpty(message)) {
            putExtra(ReflectHelper.decodeString(""), message);
        }
        this.message = message;
        category = ErrorMessages.toNumber(code);
    }

    /**
     * Constructs an ErrorInfo.
     *
     * @param code     错误的code
     * @param message  详细错误
     * @param cause    错误的throwable
     */
    private ErrorInfo(int code, String message, Throwable cause, Campaign2 listener) {
        this.code = code;
        this.message = message;
        this.cause = cause;
        this.listener = listener;
        category = ErrorMessages.toNumber(code);
    }

    /**
     * Constructs an ErrorInfo.
     *
     * @param code     错误的code
     * @param cause    错误的throwable
     */
    private ErrorInfo(int code, Throwable cause, Campaign2 listener) {
        this.code = code;
        this.cause = cause;
        this.listener = listener;
        category = ErrorMessages.toNumber(code);
    }

    /**
     * A key mapped to null and an absent key both yield null, so the result cannot tell them
     * apart.
     */
    public Object getExtra(Object key) {

        if (extras == null)
            return null;

        if (extras.containsKey(key)) {
            return extras.get(key);
        } else {
            return null;
        }
    }

    private void setCode(int code) {
        this.code = code;
    }

    /**
     * The map is created lazily on the first call; putting an existing key again overwrites its
     * value.
     */
    private void putExtra(Object key, Object value) {

        if (extras == null) {
            extras = new HashMap<>();
        }

        extras.put(key, value);
    }

    private void setCategory(int category) {
        this.category = category;
    }

    private void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    private void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    /**
     * Builds its text in layers: it starts from NumberAppender's text for the code, replaces that
     * with ErrorMessages text when the code is not -1, then appends a separator and the stored
     * message, then the cause's message, then the detail argument (not the detail field). Example:
     * with code -1, message "timeout", no cause and a null detail, the result is the number text,
     * the separator and "timeout".
     */
    private String buildMessage(String detail) {
        String message = NumberAppender.appendToString(new StringBuilder(), code, "");
        if (code != -1) {
            message = ErrorMessages.getMessage(code);
        }

        if (!TextUtils.isEmpty(this.message)) {
            StringBuilder sb = TextBuilders.newBuilder(message);
            sb.append(ReflectHelper.decodeString(""));
            sb.append(this.message);
            message = sb.toString();
        }

        if (cause != null) {
            // This local name shadows the field, so the next lines use the cause's message string,
            // not the Throwable.
            String cause = this.cause.getMessage();
            if (!TextUtils.isEmpty(cause)) {
                StringBuilder sb = TextBuilders.newBuilder(message);
                message = LogUtils.appendThree("", sb, cause);
            }
        }

        if (!TextUtils.isEmpty(detail)) {
            StringBuilder sb = TextBuilders.newBuilder(message);
            message = LogUtils.appendThree("", sb, detail);
        }
        return message;
    }

    private void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setDetail(String detail) {
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public final void setListener(Campaign2 listener) {
        this.listener = listener;
    }

    private void setSource(String source) {
        this.source = source;
    }

    /**
     * Unlike buildMessage, this adds no code prefix when a message is stored. Example: with an
     * empty message and code 5 it returns ErrorMessages.getMessage(5) plus any cause message. With
     * code -1 and no message it returns only the cause message, or "" when there is none.
     */
    public final String getMessage() {

        String message = !TextUtils.isEmpty(this.message) ? this.message : "";
        if (TextUtils.isEmpty(message)) {
            if (code != -1) {
                message = ErrorMessages.getMessage(code);
            }
        }

        if (cause != null) {
            String cause = this.cause.getMessage();
            if (!TextUtils.isEmpty(cause)) {
                StringBuilder sb = TextBuilders.newBuilder(message);
                message = LogUtils.appendThree("", sb, cause);
            }
        }

        return message;
    }

    private Throwable getCause() {
        return cause;
    }

    private void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    private String getTitle() {
        // A null title reads back as "".
        return TextUtils.isEmpty(title) ? "" : title;
    }

    private void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getDetail() {
        return detail;
    }

    private void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    // The JSON object is built but the result is always empty
    private String extrasToJson() {
        if (extras == null) {
            return "";
        }

        JSONObject json = new JSONObject();
        try {
            Iterator<Map.Entry<Object, Object>> iterator = extras.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = iterator.next();
                // A null key makes toString() throw; the catch below ends the loop at that entry.
                json.put(entry.getKey().toString(), entry.getValue());
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return "";
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setCause(Throwable cause) {
        this.cause = cause;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    private int getRetryCount() {
        return retryCount;
    }

    private String getEndpoint() {
        return endpoint;
    }

    private String getRequestId() {
        return requestId;
    }

    private String getAdUnit() {
        return adUnit;
    }

    private boolean isRetryable() {
        return retryable;
    }

    public final Campaign2 getListener() {
        return listener;
    }

    private String getHost() {
        return host;
    }

    public final void setHost(String host) {
        this.host = host;
    }

    private String getTrace() {
        return trace;
    }

    public final void setTrace(String trace) {
        this.trace = trace;
    }

    public final boolean isSuccess() {
        return success;
    }

    public final int getCategory() {
        return category;
    }

    public final int getSubCode() {
        return subCode;
    }

    public final String getSource() {
        return source;
    }

    @Override
    public final String toString() {
        // Appends the fields in a fixed order from code through trace, and MiscUtils closes the
        // text with '}'; adUnit and retryable do not appear.
        StringBuilder builder = new StringBuilder(ReflectHelper.decodeString(""));
        NumberAppender.appendInt(builder, code, "");
        NumberAppender.appendInt(builder, category, "");
        TextBuilders.appendChunk(builder, message, '\'', "");
        builder.append(cause);
        builder.append(ReflectHelper.decodeString(""));
        builder.append(listener);
        builder.append(ReflectHelper.decodeString(""));
        TextBuilders.appendChunk(builder, title, '\'', "");
        TextBuilders.appendChunk(builder, detail, '\'', "");
        LogUtils.appendBoolean(builder, success, "");
        NumberAppender.appendInt(builder, subCode, "");
        TextBuilders.appendChunk(builder, source, '\'', "");
        builder.append(extras);
        builder.append(ReflectHelper.decodeString(""));
        NumberAppender.appendInt(builder, retryCount, "");
        TextBuilders.appendChunk(builder, endpoint, '\'', "");
        TextBuilders.appendChunk(builder, requestId, '\'', "");
        TextBuilders.appendChunk(builder, host, '\'', "");
        return MiscUtils.appendChars(builder, trace, '\'', '}');
    }
}

/*
 * Pairs an int code with a message, storing an empty string instead of null, and formats both
 * after a decoded prefix in toString.
 */
package com.ironsource.sdk.model;

import app.text.CommonUtils;

import app.strings.StringDecoder;

/**
 * Model for Message with code
 */
public final class CodedMessage {
    public int code;
    public String message;
    public CodedMessage(int code, String msg) {
        this.code = code;
        this.message = msg != null ? msg : "";
    }
    @Override
    public final String toString(){
        String text = StringDecoder.decodeString("");
        StringBuilder sb = new StringBuilder(text);

        CommonUtils.appendInt(sb, this.code, "");

        return sb.append(this.message).toString();
    }
}

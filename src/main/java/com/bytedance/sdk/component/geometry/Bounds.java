/*
 * Holds a rectangle as four public, mutable int edges and turns it into a JSONObject whose four
 * keys come from StringDecoder.
 */
package com.bytedance.sdk.component.geometry;

import org.json.JSONObject;

import strings.StringDecoder;

public class Bounds {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Bounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Any exception thrown by put is swallowed, so the returned object may hold only the
        // entries added before the failure.
        try {
            json.put(StringDecoder.decodeString(""), left);
            json.put(StringDecoder.decodeString(""), top);
            json.put(StringDecoder.decodeString(""), right);
            json.put(StringDecoder.decodeString(""), bottom);
        } catch (Throwable ignored) {
        }
        return json;
    }
}

/*
 * Holds one process-wide bridge token and answers JavaScript bridge calls with Base64-encoded JSON
 * replies sent through JsBridgeSender. setupToken installs a new token only when the caller
 * presents the current one, or when both are empty; it also binds the web view and reads a tag
 * from the token's JSON. clearToken wipes that state when the presented token matches. A mismatch
 * in either method sends back a message carrying the current token instead of a success response.
 * sendResponse wraps a payload with the static error code, while sendMessage wraps it with the
 * version and a message string.
 */
package com.anythink.expressad.atsignalcommon.bridge;

import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import com.anythink.expressad.atsignalcommon.windvane.JsBridgeSender;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class SignalBridge {
    /**
     * Static code written into every response envelope; nothing in this class assigns it, so it
     * keeps its default of zero.
     */
    private static int errorCode;
    /**
     * Version number written into every envelope built by sendMessage.
     */
    private static int version = 1;
    /**
     * Read from the token's JSON in setupToken; checkAndNotify compares the concatenation of three
     * strings against it.
     */
    private String expectedTag;
    private String sessionKey = StringDecoder.decodeString("");
    /**
     * An empty or null value means no token is held, and setupToken then accepts only an empty
     * presented token.
     */
    private String token;
    private WindVaneWebView webView;

    private SignalBridge() {
    }

    /**
     * The byte argument is ignored; the constructor only delegates to the private one.
     */
    public SignalBridge(byte b) {
        this();
    }

    /**
     * The singleton is created when this holder class is first initialized, which happens on the
     * first call to getInstance.
     */
    public static final class InstanceHolder {
        public static SignalBridge INSTANCE = new SignalBridge((byte) 0);

        private InstanceHolder() {
        }
    }

    public static SignalBridge getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Puts str under a single decoded key and sends it as a message named str2. Nothing is sent
     * when webView is null, and JSON errors are only printed.
     */
    private static void sendResult(Object obj, WebView webView, String str, String str2) {
        if (webView != null) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(StringDecoder.decodeString(""), str);
                sendMessage(obj, str2, jSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The web view is used only to decide whether to dispatch; the notification itself depends
     * only on the callback object.
     */
    private static void notifyWebView(Object obj, WindVaneWebView windVaneWebView) {
        if (windVaneWebView != null) {
            JsBridgeSender.getInstance().dispatch(obj, StringDecoder.decodeString(""), "");
        }
    }

    /**
     * For example "a" + "b" + "c" gives "abc", which must equal expectedTag exactly; a null
     * expectedTag never matches.
     */
    private void checkAndNotify(Object obj, WindVaneWebView windVaneWebView, String str, String str2, String str3) {
        if ((str + str2 + str3).equals(this.expectedTag)) {
            notifyWebView(obj, windVaneWebView);
        }
    }

    /**
     * Builds the envelope {version, message, payload}, serializes it and Base64-encodes it. Flag 2
     * is NO_WRAP, so the text has no line breaks. Any failure is swallowed.
     */
    private static void sendMessage(Object obj, String str, JSONObject jSONObject) {
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(StringDecoder.decodeString(""), version);
            jSONObject2.put(StringDecoder.decodeString(""), str);
            jSONObject2.put(StringDecoder.decodeString(""), jSONObject);
            JsBridgeSender.getInstance().dispatch(obj, Base64.encodeToString(jSONObject2.toString().getBytes(), 2));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Uses the same three-field shape as sendMessage, with errorCode and an empty string in place
     * of the version and message. If building or dispatch throws, it falls back to a message
     * carrying the exception text.
     */
    private static void sendResponse(Object obj, JSONObject jSONObject) {
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(StringDecoder.decodeString(""), errorCode);
            jSONObject2.put(StringDecoder.decodeString(""), "");
            jSONObject2.put(StringDecoder.decodeString(""), jSONObject);
            JsBridgeSender.getInstance().dispatch(obj, Base64.encodeToString(jSONObject2.toString().getBytes(), 2));
        } catch (Exception e) {
            sendMessage(obj, e.getMessage(), new JSONObject());
            e.getMessage();
        }
    }

    private static void sendEmptyResponse(Object obj) {
        sendResponse(obj, new JSONObject());
    }

    /**
     * JSONObject.put with a null value removes the key, so a null token yields an empty payload.
     */
    public final void sendToken(Object obj) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decodeString(""), this.token);
            sendResponse(obj, jSONObject);
        } catch (JSONException e) {
            sendMessage(obj, e.getMessage(), new JSONObject());
        }
    }

    /**
     * Only a non-empty token that equals str clears the state, notifies the web view and sends an
     * empty success response. Any other case reports the currently held token back as a message.
     */
    public final void clearToken(Object obj, WindVaneWebView windVaneWebView, String str) {
        if (!TextUtils.isEmpty(this.token) && this.token.equals(str)) {
            // Set to an empty string rather than null, so a later setupToken call passes its
            // both-empty check with an empty presented token.
            this.token = "";
            this.webView = null;
            notifyWebView(obj, windVaneWebView);
            sendResponse(obj, new JSONObject());
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decodeString(""), this.token);
            sendMessage(obj, StringDecoder.decodeString(""), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two cases are accepted. Current "t1" with str "t1" passes, and current "" with str null
     * passes; current "t1" with str "t2" is rejected.
     */
    public final void setupToken(Object obj, WindVaneWebView windVaneWebView, String str, String str2) {
        if ((!TextUtils.isEmpty(this.token) && this.token.equals(str)) || (TextUtils.isEmpty(this.token) && TextUtils.isEmpty(str))) {
            this.token = str2;
            if (!TextUtils.isEmpty(str2)) {
                try {
                    // str2 must be JSON object text. If the key is absent, optString gives an
                    // empty string. On a parse failure the token is still stored, but expectedTag
                    // keeps its previous value.
                    this.expectedTag = new JSONObject(str2).optString(StringDecoder.decodeString(""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.webView = windVaneWebView;
            sendResponse(obj, new JSONObject());
            return;
        }
        // Rejection path: the held token is reported back, but only when a web view was supplied.
        String str3 = this.token;
        String decodeString = StringDecoder.decodeString("");
        if (windVaneWebView != null) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(StringDecoder.decodeString(""), str3);
                sendMessage(obj, decodeString, jSONObject);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }
}

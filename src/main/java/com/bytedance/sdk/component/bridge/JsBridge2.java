/*
 * Takes JSON messages from page script, parses each one on the main thread into a BridgeRequest,
 * routes it to a dispatcher chosen by the request's version field, and sends the result back as a
 * JSON envelope through send. init must run first, because it sets the default dispatcher, the
 * key, the context and the subclass binding. The volatile destroyed flag is checked at each stage:
 * before posting, inside the posted task, before dispatch and before replying. getPolicy tears the
 * bridge down by releasing the dispatchers, dropping pending posts and setting that flag.
 */
package com.bytedance.sdk.component.bridge;

import app.logging.LogUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public abstract class JsBridge2 {
    public Context context;

    public String currentKey;
    public JsBridgeDispatcher handler;
    public Host host;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile boolean destroyed = false;

    public JsonConverter renderer;
    private final Map<String, JsBridgeDispatcher> handlers = new HashMap();

    /**
     * Returns null when the bridge is destroyed or has no origin (getName returns null). The local
     * names do not match the builder fields: version becomes the namespace, appName the method
     * name, namespace the extra, and name the version that dispatch uses to pick a handler.
     */
    private BridgeRequest parseMessage(JSONObject json) {
        if (this.destroyed) {
            return null;
        }
        // sessionId is read first with optString, so the error request built in the catch block
        // still carries it.
        String sessionId = json.optString(ReflectHelper.decodeString(""));
        String version = json.optString(ReflectHelper.decodeString(""));
        if (this.getName() == null) {
            return null;
        }
        try {
            // getString throws JSONException when the key is absent, which turns the whole message
            // into an error request.
            String callbackId = json.getString(ReflectHelper.decodeString(""));
            String appName = "";
            try {
                Object app = json.opt(ReflectHelper.decodeString(""));
                if (app != null) {
                    // A JSONObject value or any other non-string value is turned into text with
                    // String.valueOf. If anything here throws, the value is read again with
                    // optString.
                    appName = app instanceof org.json.JSONObject ? String.valueOf((org.json.JSONObject) app) : app instanceof String ? (String) app : String.valueOf(app);
                }
            } catch (Throwable ignored) {
                appName = json.optString(ReflectHelper.decodeString(""));
            }
            String payload = json.getString(ReflectHelper.decodeString(""));
            String namespace = json.optString(ReflectHelper.decodeString(""));
            String name = json.optString(ReflectHelper.decodeString(""));
            return BridgeRequest.newBuilder().setPayload(payload).setCallbackId(callbackId)
                    .setNamespace(version).setMethodName(appName).setSessionId(sessionId)
                    .setExtra(namespace)
                    .setVersion(name)
                    .build();

        } catch (JSONException e) {
            // The error request has code -1 and only a session id, so the caller reports it as
            // invalid.
            return BridgeRequest.ofError(sessionId, -1);
        }
    }

    /**
     * bind runs last, so a subclass binding can rely on context, host and the dispatcher already
     * being set.
     */
    public final void init(JsBridgeBuilder builder, Listener listener) {
        this.context = this.getContext(builder);
        this.renderer = builder.converter;
        this.host = builder.executor;
        this.handler = new JsBridgeDispatcher(builder, this, listener);
        this.currentKey = builder.token;
        bind(builder);
    }

    public abstract Context getContext(JsBridgeBuilder builder);

    public abstract String getName();

    @AnyThread
    public abstract void setName(String str);

    public abstract void bind(JsBridgeBuilder builder);

    /**
     * By default delivery goes through setName, which a subclass implements as the actual
     * transport.
     */
    public void send(String json, BridgeRequest request) {
        setName(json);
    }


    /**
     * Results map to replies as follows: an unknown handler key gives error -4, a null result
     * gives error -2, and a thrown exception is described through describeError. A successful
     * result sends its message. A result that is not successful sends nothing from here.
     */
    @MainThread
    public final void dispatch(BridgeRequest request) {
        if (this.destroyed) {
            return;
        }
        // The origin, which is the page URL in WebViewBridge, is passed to the handler through
        // CallContext.
        String origin = this.getName();
        if (origin == null) {
            return;
        }
        String version = request.version;
        JsBridgeDispatcher jsBridgeDispatcher = findHandler(version);
        if (jsBridgeDispatcher == null) {
            ReflectHelper.decodeString("");
            request.toString();
            if (host != null) {
                this.getName();
            }
            dispatchResponse(BridgeUtils.wrapError(new ErrorResult(-4, LogUtils.buildString(new StringBuilder(ReflectHelper.decodeString("")), request.version, ""))), request);
            return;
        }
        CallContext callContext = new CallContext();
        callContext.name = origin;
        callContext.context = this.context;
        callContext.handler = jsBridgeDispatcher;
        try {
            JsBridgeDispatcher.Result dispatch = jsBridgeDispatcher.dispatch(request, callContext);
            if (dispatch == null) {
                ReflectHelper.decodeString("");
                request.toString();
                if (host != null) {
                    this.getName();
                }
                dispatchResponse(BridgeUtils.wrapError(new ErrorResult(-2, ReflectHelper.decodeString("") + request.namespace + ReflectHelper.decodeString(""))), request);
                return;
            }
            if (dispatch.success) {
                dispatchResponse(dispatch.message, request);
            }
            if (host != null) {
                this.getName();
            }
        } catch (Exception e) {
            ReflectHelper.decodeString("");
            request.toString();
            dispatchResponse(BridgeUtils.describeError(e), request);
        }
    }

    // An empty key or the bridge's own key selects the default handler.
    private JsBridgeDispatcher findHandler(String str) {
        JsBridgeDispatcher jsBridgeDispatcher = null;
        // A non-empty key that differs from currentKey and has no entry in handlers yields null,
        // which dispatch reports as error -4.
        if (!TextUtils.equals(str, this.currentKey) && !TextUtils.isEmpty(str)) {
            jsBridgeDispatcher = this.handlers.get(str);
        } else {
            jsBridgeDispatcher = this.handler;
        }
        return jsBridgeDispatcher;
    }

    /**
     * Can be called from any thread. Parsing and dispatch are posted to the main looper. destroyed
     * is checked again inside the task because teardown may happen between posting and running.
     */
    public void invokeMethod(final String json) {
        if (this.destroyed) {
            return;
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JsBridge2.this.destroyed) {
                    return;
                }
                BridgeRequest request = null;
                try {
                    // Malformed JSON throws here, and the exception is swallowed, leaving request
                    // null.
                    request = JsBridge2.parse(JsBridge2.this, new JSONObject(json));
                } catch (Exception unused) {
                }
                if (BridgeRequest.isInvalid(request)) {
                    ReflectHelper.decodeString("");
                    Objects.toString(request);
                    // An invalid request that exists gets an error reply coded with its
                    // requestType. A null request is dropped without a reply.
                    if (request != null) {
                        JsBridge2.this.dispatchResponse(BridgeUtils.wrapError(new ErrorResult(request.requestType, ReflectHelper.decodeString(""))), request);
                        return;
                    }
                    return;
                }
                JsBridge2.this.dispatch(request);
            }
        });
    }

    /**
     * No reply is sent when the bridge is destroyed or the request has an empty sessionId. A
     * message without the expected prefix and suffix is reported but still sent. Text that cannot
     * be parsed is replaced by an empty JSONObject, so the envelope always carries an object.
     */
    public final void dispatchResponse(String s, BridgeRequest bridgeRequest) {
        if (!this.destroyed && !TextUtils.isEmpty(bridgeRequest.sessionId)) {
            if (!s.startsWith(ReflectHelper.decodeString("")) || !s.endsWith(ReflectHelper.decodeString(""))) {
                TemplateHelper.report(new IllegalArgumentException(ReflectHelper.decodeString("") + s));
            }
            ReflectHelper.decodeString("");
            JSONObject json;
            try {
                json = new JSONObject(s);
            } catch (Exception unused) {
                json = new JSONObject();
            }
            send(RequestBuilder.create()
                    .add(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))
                    .add(ReflectHelper.decodeString(""), bridgeRequest.sessionId)
                    .add(ReflectHelper.decodeString(""), json)
                    .build(), bridgeRequest);
        }
    }

    /**
     * Teardown: init must have run, since handler is dereferenced. Clearing the main handler also
     * drops invokeMethod tasks that are still pending.
     */
    public void getPolicy() {
        this.handler.release();
        for (JsBridgeDispatcher jsBridgeDispatcher : this.handlers.values()) {
            jsBridgeDispatcher.release();
        }
        this.mainHandler.removeCallbacksAndMessages(null);
        this.destroyed = true;
    }

    /**
     * Static route into the private parseMessage, used by the task that invokeMethod posts.
     */
    public static BridgeRequest parse(JsBridge2 jsBridge2, JSONObject jSONObject) {
        return jsBridge2.parseMessage(jSONObject);
    }
}

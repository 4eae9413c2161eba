/*
 * Wraps a controller's WebView in a FrameLayout sized from the controller's ad size. It forwards
 * the e interface calls to that controller and reports visibility changes to the controller's
 * session. The controller reference is the only shared state. Once the destroy path clears it, the
 * forwarding methods do nothing and a() returns null.
 */
package com.ironsource.sdk.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import strings.StringDecoder;

import com.ironsource.sdk.a_2;
import com.ironsource.sdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class a extends FrameLayout implements e {

    /**
     * Null after the destroy Runnable has run, so every method checks it before use.
     */
    public c a_4;

    /**
     * The ad size's a and b values become the layout width and height. The controller's WebView
     * must already exist, because addView rejects a null child.
     */
    public a(final c controller, Context context) {
        super(context);
        a_2 adSize = controller.d_3;
        this.setLayoutParams(new LayoutParams(adSize.a, adSize.b));
        this.a_4 = controller;
        this.addView(controller.xMNYnN6nYxkzQnwxYxwn);
    }


    @Override
    public final synchronized void a(final String callbackId, final String callbackSid) {
        if (this.a_4 != null && this.a_4.QNQzNwxNv6wrYv6zw != null && this.a_4.xMNYnN6nYxkzQnwxYxwn != null) {
            com.ironsource.sdk.b.b session = this.a_4.QNQzNwxNv6wrYv6zw;
            if (session.a_4 != null && session.b != null) {
                JSONObject state = session.a();
                session.a(StringDecoder.decodeString(""), state);
            }

            com.ironsource.environment.e.a.a.a(new Runnable() {
                @Override
                public final void run() {
                    // Both this line and the next read a_4, so the field can only be cleared after
                    // them.
                    removeView(a_4.xMNYnN6nYxkzQnwxYxwn);
                    a_4.a(callbackId, callbackSid);
                    a_4 = null;
                }
            });
            return;
        }
    }

    @Override
    public final void a(final String method, final String event, final String callbackId) {
        if (a_4 != null) {
            a_4.a(method, event, callbackId);
        }
    }

    @Override
    public final void a(JSONObject metaData, String action, String callbackId) {
        if (a_4 != null) {
            a_4.a(metaData, action, callbackId);
        }
    }

    @Override
    public final void b(JSONObject message, String code, String callbackId) throws JSONException {
        if (a_4 != null) {
            a_4.b(message, code, callbackId);
        }
    }

    @Override
    public final WebView a() {
        return a_4 != null ? a_4.xMNYnN6nYxkzQnwxYxwn : null;
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        Logger.i(StringDecoder.decodeString(""), StringDecoder.decodeString("") + visibility);
        if (a_4 == null) { return; }
        try {
            a_4.QNQzNwxNv6wrYv6zw.a(StringDecoder.decodeString(""), visibility, this.isShown());
        } catch(Exception e) { e.printStackTrace(); }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        Logger.i(StringDecoder.decodeString(""), StringDecoder.decodeString("") + visibility);
        if (a_4 == null) { return; }
        try {
            a_4.QNQzNwxNv6wrYv6zw.a(StringDecoder.decodeString(""), visibility, this.isShown());
        } catch(Exception e) { e.printStackTrace(); }
    }

}

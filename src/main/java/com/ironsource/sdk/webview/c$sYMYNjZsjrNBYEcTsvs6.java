/*
 * Callback given to the WebView client. A success result is forwarded to the controller's b under
 * the stored callback id. A failure detaches the WebView from its parent and then runs the
 * controller's destroy path with empty ids.
 */
package com.ironsource.sdk.webview;

import android.view.ViewGroup;

import strings.StringDecoder;

import com.ironsource.sdk.utils.Logger;

public final class c$sYMYNjZsjrNBYEcTsvs6 implements e.a {
    public c sYMYNjZsjrNBYEcTsvs6;

    public String rZnThwbhzn;

    public c$sYMYNjZsjrNBYEcTsvs6(c controller, String callbackId) {
        this.sYMYNjZsjrNBYEcTsvs6 = controller;
        this.rZnThwbhzn = callbackId;
    }

    @Override
    public final void a(String result) {
        Logger.i("", StringDecoder.decodeString("") + result);
        this.sYMYNjZsjrNBYEcTsvs6.b(this.rZnThwbhzn, result);
    }

    @Override
    public final void b(String message) {
        Logger.i("", StringDecoder.decodeString("") + message);
        // Detaching throws when the WebView has no parent; the error is printed and teardown still
        // proceeds.
        try {
            ((ViewGroup) sYMYNjZsjrNBYEcTsvs6.xMNYnN6nYxkzQnwxYxwn.getParent()).removeView(sYMYNjZsjrNBYEcTsvs6.xMNYnN6nYxkzQnwxYxwn);
        } catch (Exception e) {
            e.printStackTrace();
        }

        c controller = this.sYMYNjZsjrNBYEcTsvs6;

        synchronized (controller) {
            controller.a("", "");
        }
    }
}

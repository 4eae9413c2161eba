/*
 * Runnable that builds the controller's WebView, loads the URL taken from the message, and reports
 * success with the controller's ad unit id through the session. If a WebView already exists, an
 * event is logged first. Any exception during setup or loading is sent to the controller's b under
 * the parent id and logged as a second event.
 */
package com.ironsource.sdk.webview;

import strings.StringDecoder;

import com.ironsource.sdk.a.f;

import org.json.JSONObject;

public final class c$1 implements Runnable {
    public JSONObject xMNYnN6nYxkzQnwxYxwn;

    public c kxnNrBtEwGkjkhx;

    public String hxzjHMn;

    public String QNQzNwxNv6wrYv6zw;

    public c$1(c controller, String parentId, JSONObject message, String callbackId) {
        this.kxnNrBtEwGkjkhx = controller;
        this.hxzjHMn = parentId;
        this.xMNYnN6nYxkzQnwxYxwn = message;
        this.QNQzNwxNv6wrYv6zw = callbackId;
    }

    @Override
    public final void run() {
        if (this.kxnNrBtEwGkjkhx.xMNYnN6nYxkzQnwxYxwn != null) {
            com.ironsource.sdk.a.d.a(f.p, new com.ironsource.sdk.a.a().a(StringDecoder.decodeString(""), StringDecoder.decodeString("")).a);
        }
        try {
            // Creates a fresh WebView, replacing any earlier one, before loadUrl uses it.
            c.rZnThwbhzn(this.kxnNrBtEwGkjkhx, this.hxzjHMn);
            this.kxnNrBtEwGkjkhx.xMNYnN6nYxkzQnwxYxwn.loadUrl(c.sYMYNjZsjrNBYEcTsvs6(this.kxnNrBtEwGkjkhx, this.xMNYnN6nYxkzQnwxYxwn.getString(StringDecoder.decodeString(""))));
            JSONObject meta = new JSONObject();
            meta.put(StringDecoder.decodeString(""), this.kxnNrBtEwGkjkhx.hxzjHMn);
            this.kxnNrBtEwGkjkhx.QNQzNwxNv6wrYv6zw.a(this.QNQzNwxNv6wrYv6zw, meta);
        } catch (Exception e) {
            this.kxnNrBtEwGkjkhx.b(this.hxzjHMn, e.getMessage());
            com.ironsource.sdk.a.d.a(f.p, new com.ironsource.sdk.a.a().a(StringDecoder.decodeString(""), e.getMessage()).a);
        }
    }
}

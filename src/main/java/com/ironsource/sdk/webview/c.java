/*
 * Owns one ad's WebView and the session object that relays messages to the SDK. The static
 * rZnThwbhzn creates the WebView, installs the JavaScript bridge and client, and hands the view to
 * the session. Page messages arrive through handleMessageFromAd, and control calls pause or resume
 * the WebView. The destroy path a(callbackId, callbackSid) destroys the WebView and clears the
 * session and activity, after which b reports nothing.
 */
package com.ironsource.sdk.webview;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import strings.StringDecoder;

import com.ironsource.sdk.a.f;
import com.ironsource.sdk.a_2;
import com.ironsource.sdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/*==============================================
| # WebView Controller
|===============================================
| Hosts an ad in a WebView and passes messages
| between the ad page and the SDK bridge.
==============================================*/
public class c implements e {
    /**
     * Ad unit id, also written into the session as d and sent back as metadata after teardown.
     */
    public final String hxzjHMn;
    /**
     * Null until rZnThwbhzn runs; replaced on each call.
     */
    public WebView xMNYnN6nYxkzQnwxYxwn;
    public com.ironsource.sdk.b.b QNQzNwxNv6wrYv6zw;
    public a_2 d_3;
    public Activity kxnNrBtEwGkjkhx;
    /**
     * Value spliced into prefixed URLs by sYMYNjZsjrNBYEcTsvs6; this class never assigns it.
     */
    public String a_4;

    public c(com.ironsource.sdk.b.a messenger, Activity activity, String adUnitId, a_2 adSize) {
        this.kxnNrBtEwGkjkhx = activity;
        this.QNQzNwxNv6wrYv6zw = new com.ironsource.sdk.b.b();
        this.QNQzNwxNv6wrYv6zw.d = adUnitId;
        this.hxzjHMn = adUnitId;
        this.QNQzNwxNv6wrYv6zw.a_4 = messenger;
        this.d_3 = adSize;
    }

    @Override
    public final WebView a() {
        return this.xMNYnN6nYxkzQnwxYxwn;
    }

    /**
     * A message whose method field is non-empty and accepted by session.c is acted on only if it
     * matches one particular name, in which case the session's transformed message is sent as a
     * string. Other accepted methods are dropped, while empty or rejected ones are passed back to
     * the session with the whole message. Unparseable JSON is only printed.
     */
    @JavascriptInterface
    public void handleMessageFromAd(String in) {
        com.ironsource.sdk.b.b session = this.QNQzNwxNv6wrYv6zw;
        try {
            JSONObject message = new JSONObject(in);
            String method = message.optString(StringDecoder.decodeString(""));
            if (!TextUtils.isEmpty(method) && session.c(method)) {
                if (method.equalsIgnoreCase(StringDecoder.decodeString(""))) {
                    session.a(session.a(message).toString(), null, null);
                }
            } else {
                // Messages the bridge does not accept are reported back to it
                session.a(StringDecoder.decodeString(""), message);
            }
        } catch (JSONException e) {
            String detail = session.e;
            StringDecoder.decodeString("");
            e.printStackTrace();
        }
    }

    /**
     * Only URLs with the prefix are rewritten. The text after the first separator is kept, and
     * from it everything from the next separator onward is appended to a fixed start plus a_4. If
     * that second separator is absent, substring gets -1 and throws, which c$1 turns into a
     * failure callback.
     */
    public static String sYMYNjZsjrNBYEcTsvs6(c controller, String url) {
        // Prefixed URLs are rebuilt around a_4, keeping the part after the separators
        if (url.startsWith(StringDecoder.decodeString(""))) {
            String path = url.substring(url.indexOf(StringDecoder.decodeString("")) + 1);
            url = StringDecoder.decodeString("") + controller.a_4 + path.substring(path.indexOf(StringDecoder.decodeString("")));
        }
        return url;
    }

    /**
     * The activity must be non-null, because the WebView is built from it. The callback id is
     * bound into the client so that load results reach it.
     */
    public static void rZnThwbhzn(final c controller, String callbackId) {
        Logger.i("", StringDecoder.decodeString(""));
        controller.xMNYnN6nYxkzQnwxYxwn = new WebView(controller.kxnNrBtEwGkjkhx);

        controller.xMNYnN6nYxkzQnwxYxwn.addJavascriptInterface(new b(controller), StringDecoder.decodeString(""));
        controller.xMNYnN6nYxkzQnwxYxwn.setWebViewClient(new com.ironsource.sdk.b.c(new c$sYMYNjZsjrNBYEcTsvs6(controller, callbackId)));
        // The WebView passes through com.ironsource.sdk.utils.d.a before the session stores it as
        // c.
        com.ironsource.sdk.utils.d.a(controller.xMNYnN6nYxkzQnwxYxwn);
        controller.QNQzNwxNv6wrYv6zw.c = controller.xMNYnN6nYxkzQnwxYxwn;
    }

    @Override
    public final synchronized void a(final String callbackId, final String callbackSid) {
        if (kxnNrBtEwGkjkhx == null) { return; }

        Logger.i("", StringDecoder.decodeString(""));
        final c self = this;
        com.ironsource.environment.e.a.a.a(new Runnable() {
            @Override
            public final void run() {
            try {
                if(self.xMNYnN6nYxkzQnwxYxwn!=null)
                {
                    self.xMNYnN6nYxkzQnwxYxwn.destroy();
                }
                JSONObject meta = new JSONObject();
                meta.put(StringDecoder.decodeString(""), self.hxzjHMn);
                if(self.QNQzNwxNv6wrYv6zw!=null) {
                    self.QNQzNwxNv6wrYv6zw.a(callbackId, meta);
                    self.QNQzNwxNv6wrYv6zw.a_4 = null;
                    self.QNQzNwxNv6wrYv6zw.b = null;
                }
                self.QNQzNwxNv6wrYv6zw = null;
                self.kxnNrBtEwGkjkhx = null;
            } catch (Exception e) {
                StringDecoder.decodeString("");
                String adUnitId = self.hxzjHMn;
                com.ironsource.sdk.a.d.a(f.q, new com.ironsource.sdk.a.a().a(StringDecoder.decodeString(""), e.getMessage()).a);
                self.b(callbackSid, e.getMessage());
            }
            }
        });
    }

    /**
     * Reports an error message for a callback id; it does nothing once the session has been
     * cleared.
     */
    public final void b(String callbackSid, String message) {
        if(this.QNQzNwxNv6wrYv6zw!=null) {
            this.QNQzNwxNv6wrYv6zw.a(callbackSid, message);
        }
    }

    @Override
    public final void a(String method, String event, String callbackId) {
        if (TextUtils.isEmpty(method)) {
            this.b(callbackId, StringDecoder.decodeString(""));
            return;
        }
        Logger.i("", StringDecoder.decodeString("") + method);
        try {
            if (method.equals(StringDecoder.decodeString(""))) {
                this.xMNYnN6nYxkzQnwxYxwn.onPause();
            } else if (method.equals(StringDecoder.decodeString(""))) {
                this.xMNYnN6nYxkzQnwxYxwn.onResume();
            } else {
                this.b(callbackId, StringDecoder.decodeString(""));
                return;
            }
            this.QNQzNwxNv6wrYv6zw.a(event);
        } catch (Exception e) {
            this.b(callbackId, StringDecoder.decodeString(""));
        }
    }

    @Override
    public final void a(JSONObject metaData, String action, String callbackId) {
        try {
            this.QNQzNwxNv6wrYv6zw.b(action);

        } catch (Exception e) {
            Logger.i("", StringDecoder.decodeString("") + e.getMessage());
        }
    }

    @Override
    public final void b(JSONObject message, String code, String callbackId) throws JSONException {
        try {
            this.QNQzNwxNv6wrYv6zw.a(message.getString(StringDecoder.decodeString("")), code, callbackId);
        } catch (Exception e) {
            Logger.i("", StringDecoder.decodeString("") + e.getMessage());
            throw e;
        }
    }

}

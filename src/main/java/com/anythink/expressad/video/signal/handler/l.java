/*
 * Bridges video playback events to a WebView. Each override runs e's handler first, then calls
 * h.a(), then passes the WebView to d.a.a. Most overrides also build a JSON payload and encode its
 * text in Base64 with flag 2 (NO_WRAP, so no line breaks). They pass it along with an event-name
 * constant. In the try-wrapped callbacks, an exception while building the payload is caught and
 * printed, so only that one event is dropped.
 */
package com.anythink.expressad.video.signal.handler;

import android.util.Base64;
import android.webkit.WebView;

import com.anythink.expressad.a_2;
import com.anythink.expressad.foundation.util.v;
import com.anythink.expressad.video.module.AnythinkVideoView;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class l extends e {
    /**
     * Event-name constants passed to d.a.a: n for a(int), o for a(int, String), p for a(state), q
     * for a(Object) and r for the four-int a. Constants s and t are the two values chosen within
     * that four-int call.
     */
    private static final String n = ReflectHelper.decodeString("");
    private static final String o = ReflectHelper.decodeString("");
    private static final String p = ReflectHelper.decodeString("");
    private static final String q = ReflectHelper.decodeString("");
    private static final String r = ReflectHelper.decodeString("");
    private static final String s = ReflectHelper.decodeString("");
    private static final String t = ReflectHelper.decodeString("");

    /**
     * The WebView every event is sent to, set once by the constructor.
     */
    private WebView u;

    public l(WebView webView) {
        this.u = webView;
    }

    // Formats numerator / denominator; falls back to the denominator when it is zero or formatting fails.
    private static String a(int numerator, int denominator) {
        // With a zero denominator, for example (30, 0), no division is attempted and "0" is
        // returned.
        if (denominator != 0) {
            // Divides in float and then widens the result, so (15, 60) yields 0.25, which v.a
            // formats into the returned text.
            double ratio = (double) ((float) numerator / (float) denominator);
            try {
                return "" + v.a(Double.valueOf(ratio));
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        return String.valueOf(denominator);
    }

    @Override
    public final void a() {
        super.a();
        com.anythink.expressad.atsignalcommon.windvane.h.a();
        com.anythink.core.express.d.a.a(this.u);
    }

    @Override
    public final void a(int i) {
        super.a(i);

        try {
            JSONObject object = new JSONObject();
            object.put(ReflectHelper.decodeString(""), i);
            String encoded = Base64.encodeToString(object.toString().getBytes(), 2);
            com.anythink.expressad.atsignalcommon.windvane.h.a();
            com.anythink.core.express.d.a.a(this.u, n, encoded);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void a(int first, int second, int third, int fourth) {
        super.a(first, second, third, fourth);

        try {
            JSONObject object = new JSONObject();
            JSONObject inner = new JSONObject();
            String value;
            // Picks s or t from the first two ints. (2, 1) gives s and (2, 0) gives t, while (1,
            // 2) gives t and (1, 1) gives s.
            if (first == 2) {
                if (second != 1) {
                    value = t;
                } else {
                    value = s;
                }
            } else if (second == 2) {
                value = t;
            } else {
                value = s;
            }

            inner.put(ReflectHelper.decodeString(""), value);
            // The third and fourth ints go into the inner object unchanged, under separate keys.
            inner.put(ReflectHelper.decodeString(""), third);
            inner.put(ReflectHelper.decodeString(""), fourth);
            object.put(ReflectHelper.decodeString(""), inner);
            String encoded = Base64.encodeToString(object.toString().getBytes(), 2);
            com.anythink.expressad.atsignalcommon.windvane.h.a();
            com.anythink.core.express.d.a.a(this.u, r, encoded);
        } catch (Exception e) {
            // Prints the stack trace only when a_2.a is true, whereas the other callbacks always
            // print it.
            if (a_2.a) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final void a(int i, String s) {
        super.a(i, s);

        try {
            JSONObject object = new JSONObject();
            object.put(ReflectHelper.decodeString(""), i);
            object.put(ReflectHelper.decodeString(""), s);
            String encoded = Base64.encodeToString(object.toString().getBytes(), 2);
            com.anythink.expressad.atsignalcommon.windvane.h.a();
            com.anythink.core.express.d.a.a(this.u, o, encoded);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void a(AnythinkVideoView.a state) {
        super.a(state);

        try {
            JSONObject object = new JSONObject();
            // Sends the formatted ratio together with the raw a and b as strings. For example,
            // a=15 and b=60 give the ratio of 0.25 alongside "15" and "60".
            object.put(ReflectHelper.decodeString(""), a(state.a, state.b));
            object.put(ReflectHelper.decodeString(""), String.valueOf(state.a));
            object.put(ReflectHelper.decodeString(""), String.valueOf(state.b));
            String encoded = Base64.encodeToString(object.toString().getBytes(), 2);
            com.anythink.expressad.atsignalcommon.windvane.h.a();
            com.anythink.core.express.d.a.a(this.u, p, encoded);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void a(Object data) {
        super.a(data);
        String encoded = "";
        // Only String data is encoded; null or any other type sends an empty payload, and there is
        // no try block here.
        if (data != null && data instanceof String) {
            encoded = Base64.encodeToString(data.toString().getBytes(), 2);
        }

        com.anythink.expressad.atsignalcommon.windvane.h.a();
        com.anythink.core.express.d.a.a(this.u, q, encoded);
    }
}

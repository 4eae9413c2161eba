/*
 * Drives one banner slot: a load takes the first campaign of the incoming list, arms a 15-second
 * timeout, then renders the campaign's template in a web view, or falls back to a full-size image
 * when no template content is available. Web-view callbacks (F), bridge callbacks (E), the image
 * loader and the host's b(boolean)/c(boolean) calls all feed shared flags, and each path ends in
 * f(). f() reports the load once, and reports the impression only after content is loaded, both
 * host flags are set and the banner is visible, retrying every second. Clicks and close taps are
 * ignored until the impression is recorded. a() tears everything down.
 */
package com.anythink.expressad.mbbanner.a.d;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.anythink.core.common.config.s;
import com.anythink.expressad.atsignalcommon.bridge.CommonJSBridgeImpUtils;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.atsignalcommon.windvane.h;
import com.anythink.expressad.config.b_2;
import com.anythink.expressad.foundation.model.d;
import com.anythink.expressad.foundation.g.a.f;
import com.anythink.expressad.foundation.util.aa;
import com.anythink.expressad.foundation.util.k;
import com.anythink.expressad.foundation.util.n;
import com.anythink.expressad.foundation.util.p;
import com.anythink.expressad.foundation.util.u;
import com.anythink.expressad.foundation.util.v;
import com.anythink.expressad.mbbanner.a.c.e;
import com.anythink.expressad.mbbanner.view.ATBannerWebView;
import com.anythink.expressad.out.TemplateBannerView;
import com.anythink.expressad.out.i;
import com.anythink.expressad.out.q;
import com.anythink.expressad.videocommon.cache.j;
import com.anythink.expressad.widget.ATAdChoice;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import log.AnalyticsApi;

import app.logging.LogUtils;

import strings.StringDecoder;

import app.text.MiscUtils;

public final class c {
    private static final String c_3 = StringDecoder.decodeString("");
    /**
     * Raw screen X of the last touch on the fallback image, recorded by its touch listener and
     * read back when the image click builds its click JSON.
     */
    private float B;
    /**
     * Raw screen Y of the last touch on the fallback image, paired with B.
     */
    private float C;
    /**
     * Created lazily by the first accepted click in a(d, boolean, String) and reused for later
     * clicks.
     */
    public com.anythink.expressad.b.a_2 a_4;
    public i b_3;
    private d f_3;
    private ImageView h_3;
    private ATBannerWebView i;
    private ImageView j_3;
    private ImageView k_3;
    /**
     * Set by b(boolean) and never reset by a load, so a value from an earlier load still counts
     * toward f()'s impression gate.
     */
    private boolean l;
    /**
     * Set by c(boolean); like l, it survives a reload.
     */
    private boolean m;
    /**
     * Content-loaded flag: set when the page finishes or the fallback bitmap arrives, cleared at
     * the start of each load.
     */
    private boolean n_3;
    /**
     * Marks that f() already ran its once-per-load block (timeout cancel and presenter load
     * report); cleared on each load.
     */
    private boolean o;
    /**
     * Set when the page finishes; f() pushes position and view state once while it is set, then
     * clears it.
     */
    private boolean p_3;
    /**
     * Hidden flag from the bridge callback; while true, the banner counts as not visible in e()
     * and f().
     */
    private boolean q;
    /**
     * Impression-recorded flag: gates the close button and clicks, and is cleared on each load.
     */
    private boolean r;
    /**
     * Campaign list from the last load; its first element is also held in f_3.
     */
    private List<d> u_2;
    /**
     * Render type from a(boolean, int), handed to each new bridge object in b().
     */
    private int w;
    private com.anythink.expressad.mbbanner.a.a.c y;
    /**
     * Mode checked by the delayed script in b(): the value 2 picks one fragment, any other value
     * the other.
     */
    private int v_2 = 1;
    /**
     * 15000 ms, the same delay a(e) uses when it posts the timeout task A.
     */
    private final long x;
    /**
     * Main-looper handler that runs the timeout task A. Message 1 is queued after an impression,
     * but handleMessage only reads its what field.
     */
    private final Handler z;
    /**
     * Timeout task posted for 15 s on every load. It is removed when f() first sees content or
     * when a failure is reported; if it runs first, it reports a failure through a(String).
     */
    private final com.anythink.expressad.foundation.g.h.a A;
    /**
     * Close-button listener; taps do nothing until r is set by an impression.
     */
    private final View.OnClickListener D;
    /**
     * Callbacks given to the web view client and the bridge object; nulled in a().
     */
    private com.anythink.expressad.mbbanner.a.c.a E;
    /**
     * Page listener installed on the web view in b(); nulled in a().
     */
    private com.anythink.expressad.atsignalcommon.b.b F;
    /**
     * Whether the close button may be shown; set by the constructor and the two setters near the
     * end.
     */
    private boolean e;
    private final TemplateBannerView g;
    private final String s_3;
    private final String t;
    /**
     * Presenter wrapper that receives load, failure, impression, click and close reports. Every
     * use null-checks it because a() sets it to null.
     */
    private com.anythink.expressad.mbbanner.a.c.c d_3;

    /**
     * Only stores the view, ids and flag and wraps the presenter with its config; no views are
     * built until a(e) runs.
     */
    public c(TemplateBannerView templateView, com.anythink.expressad.mbbanner.a.c.c presenter, String sessionId,
            String placementId, boolean showCloseButton, com.anythink.expressad.f.c configEntry) {
        x = 15000L;
        z = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message message) {
                super.handleMessage(message);
                int what = message.what;
            }
        };
        A = new com.anythink.expressad.foundation.g.h.a() {
            @Override
            public final void a() {
                // The timeout message goes through a(String), so it is reported only while a
                // campaign is set and g() lets it through.
                c.a(c.this, StringDecoder.decodeString(""));
            }

            @Override
            public final void b() {
            }

            @Override
            public final void c() {
            }
        };
        D = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Close taps before the impression (r false) are dropped rather than forwarded to
                // the presenter.
                if (c.a(c.this)) {
                    c.b(c.this);
                }
            }
        };
        E = new com.anythink.expressad.mbbanner.a.c.a() {
            @Override
            public final void a() {
                c.b(c.this);
            }

            @Override
            public final void a(int type) {
                // Type 2 hides and detaches the close button; any other type shows it again
                // through j().
                if (type == 2) {
                    c.c(c.this);
                    return;
                }
                c.d(c.this);
            }

            @Override
            public final void a(d campaign) {
                c.this.a(campaign, false, "");
            }

            @Override
            public final void a(boolean hidden) {
                // A hidden value is stored in q first so that later f() passes treat the banner as
                // off screen; the presenter then gets b() when hidden or c() when shown.
                if (c.g(c.this) != null) {
                    c.a(c.this, hidden);
                    if (hidden) {
                        c.g(c.this).b();
                        return;
                    }
                    c.g(c.this).c();
                }
            }

            @Override
            public final void a(boolean isJump, String str) {
                try {
                    if (c.g(c.this) != null) {
                        // With no extra value the presenter gets the current campaign and a().
                        // Otherwise a new campaign object, built from the current one through d.a
                        // and d.b and given p(str), is treated as a click. Any exception is
                        // swallowed.
                        if (TextUtils.isEmpty(str)) {
                            c.g(c.this).a(c.h(c.this));
                            c.g(c.this).a();
                            return;
                        }
                        d copy = d.b(d.a(c.h(c.this)));
                        copy.p(str);
                        c.this.a(copy, isJump, str);
                    }
                    return;
                } catch (Exception exception) {
                    exception.getMessage();
                    return;
                }
            }

            @Override
            public final void b() {
                c.b(c.this);
            }

            @Override
            public final void b(int type) {
                // Type 1 re-runs f(); any other type switches the slot to the image fallback
                // through c().
                if (type == 1) {
                    c.e(c.this);
                    return;
                }
                c.f(c.this);
            }
        };
        F = new com.anythink.expressad.atsignalcommon.b.b() {
            @Override
            public final void onPageFinished(WebView view, String url) {
                // Marks content loaded and sets p_3 before f() runs, so the first visible pass
                // also pushes position and state. f() runs only when the campaign's t() is false.
                c.n(c.this);
                h.a();
                com.anythink.core.express.d.a.a(view);
                c.r(c.this);
                if (c.h(c.this) != null && !c.h(c.this).t()) {
                    c.e(c.this);
                }
            }

            @Override
            public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error description itself becomes the failure message passed to a(String).
                c.a(c.this, description);
            }

            @Override
            public final void onRenderProcessGone(WebView view) {
                // A lost render process triggers the image fallback instead of a failure report.
                c.f(c.this);
            }
        };
        e = showCloseButton;
        this.g = templateView;
        this.s_3 = placementId;
        this.t = sessionId;
        d_3 = new e(presenter, configEntry);
    }

    /**
     * Setter that returns the stored value; the image touch listener uses it for each touch.
     */
    public static float a(c controller, float touchRawX) {
        controller.B = touchRawX;
        return touchRawX;
    }

    // Returns the cached template for the campaign, falling back to its local file.
    private static String a(d campaign) {
        // Cache lookup by the campaign's p() value comes first. When it is empty, q() is used as a
        // local path: with aA() the file's text is read, otherwise a readable file path is
        // returned behind a fixed prefix.
        String content = "";
        if (campaign != null) {
            String url = campaign.p();
            String cachedData = j.a().b(url);
            if (TextUtils.isEmpty(cachedData)) {
                cachedData = campaign.q();
                // A missing file returns the empty string, which makes b() return false and the
                // image fallback run.
                if (campaign.aA()) {
                    try {
                        File file = new File(cachedData);
                        if (file.exists()) {
                            content = p.a(file);
                        }
                        return content;
                    } catch (Exception exception) {
                        // If reading the file throws, a readable file is still returned as a
                        // prefixed path instead of its contents.
                        File file = new File(cachedData);
                        if (file.exists() && file.isFile() && file.canRead()) {
                            return StringDecoder.decodeString("").concat(String.valueOf(cachedData));
                        }
                    }
                } else {
                    File file = new File(cachedData);
                    if (file.exists() && file.isFile() && file.canRead()) {
                        return StringDecoder.decodeString("").concat(String.valueOf(cachedData));
                    }
                }
            }
            // Reached when the cache had content, or when aA() is false and the path is not a
            // readable file; in that case the raw q() value itself is returned.
            content = cachedData;
        }
        return content;
    }

    /**
     * Sets the mode the delayed script in b() checks.
     */
    private void a(int mode) {
        this.v_2 = mode;
    }

    private static void a(d campaign, Context context, String placementId) {
        if (campaign != null) {
            try {
                List<String> list = campaign.d();
                if (list != null && list.size() > 0) {
                    // Sends each URL in the campaign's d() list with the true flag. A throw stops
                    // the remaining URLs and is swallowed.
                    for (String url : list) {
                        com.anythink.expressad.b.a_2.a(context, campaign, placementId, url, true);
                    }
                }
            } catch (Throwable error) {
                error.getMessage();
            }
        }
    }

    public static void a(c controller, String message) {
        controller.a(message);
    }

    /**
     * Cancels the pending timeout and reports failure, but only while a campaign is set and g()
     * returns false. g() itself calls c(true) on the campaign when W() was false.
     */
    private void a(String message) {
        if (f_3 != null && !g()) {
            z.removeCallbacks(A);
            com.anythink.expressad.mbbanner.a.c.c presenter = this.d_3;
            if (presenter != null) {
                presenter.a(message);
            }
        }
    }

    /**
     * Lets the listeners read r.
     */
    public static boolean a(c controller) {
        return controller.r;
    }

    /**
     * Setter returning the value, used by the hidden callback.
     */
    public static boolean a(c controller, boolean suppressed) {
        controller.q = suppressed;
        return suppressed;
    }

    /**
     * Setter returning the value, used for each touch on the fallback image.
     */
    public static float b(c controller, float touchRawY) {
        controller.C = touchRawY;
        return touchRawY;
    }

    /**
     * Same selection as the start of a(e): stores the K list in u_2 and returns its first
     * campaign, or null when the data or the list is null or empty.
     */
    private d b(com.anythink.expressad.foundation.d.e campaignData) {
        if (campaignData != null) {
            List list = campaignData.K;
            u_2 = list;
            if (list != null && list.size() > 0) {
                return u_2.get(0);
            }
        }
        return null;
    }

    /**
     * Sends the three tracking groups for one campaign in the order c, b, a, each with the
     * application context from s.a().f() and this placement.
     */
    private void b(d campaign) {
        if (campaign != null) {
            c(campaign, s.a().f(), s_3);
            b(campaign, s.a().f(), s_3);
            a(campaign, s.a().f(), s_3);
        }
    }

    private static void b(d campaign, Context context, String placementId) {
        // Sends the ak() URL with the type constant j; throws are swallowed so tracking cannot
        // break the impression path.
        try {
            if (campaign != null && !TextUtils.isEmpty(campaign.ak())) {
                com.anythink.expressad.b.a_2.a(context, campaign, placementId, campaign.ak(), false, true,
                        com.anythink.expressad.b.b.a.j);
            }
        } catch (Throwable error) {
            error.getMessage();
        }
    }

    /**
     * Forwards a close to the presenter when one is still attached.
     */
    public static void b(c controller) {
        com.anythink.expressad.mbbanner.a.c.c presenter = controller.d_3;
        if (presenter != null) {
            presenter.d();
        }
    }

    /**
     * Returns false when there is no template content or the web view cannot be created, and a(e)
     * then uses the image fallback. It returns true after a load is started, and also when the
     * banner view is null, where a failure is reported instead.
     */
    private boolean b() {
        String htmlContent = a(f_3);
        if (!TextUtils.isEmpty(htmlContent)) {
            if (g != null) {
                // The web view is built once and reused by later loads; its client holds the
                // campaign list and E from the first build.
                if (i == null) {
                    try {
                        (i = new ATBannerWebView(s.a().f())).setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                        // Full size in both directions (-1 is MATCH_PARENT).
                        i.setWebViewClient(new com.anythink.expressad.mbbanner.view.a(s_3, u_2, E));
                    } catch (Throwable error) {
                        return false;
                    }
                }
                // The fallback image is hidden (8 is GONE) so a previous image load does not cover
                // the page.
                ImageView imageView = this.h_3;
                if (imageView != null) {
                    imageView.setVisibility(8);
                }
                if (i.getVisibility() != 0) {
                    i.setVisibility(0);
                }
                // The floating view is attached only when the web view first joins the banner, not
                // on every load.
                if (i.getParent() == null) {
                    g.addView(i);
                    d(f_3.I());
                }
                // Runs on every load whenever I() is true, independent of the first attach above.
                if (f_3.I()) {
                    k();
                }
                // Shows the close button; taps stay ignored until r is set.
                j();
                (y = new com.anythink.expressad.mbbanner.a.a.c(g.getContext(), t, s_3)).a(u_2);
                // Each load creates a new bridge object with the campaign list, then gives it E
                // and the render type before the web view receives it through setObject.
                y.a(E);
                y.a(w);
                i.setWebViewListener(F);
                i.setObject(y);
                // Content that starts with the decoded prefix is loaded as a URL. Anything else is
                // loaded as markup with the campaign's p() value as the base URL.
                if (!htmlContent.startsWith(StringDecoder.decodeString(""))) {
                    i.loadDataWithBaseURL(f_3.p(), htmlContent, StringDecoder.decodeString(""),
                            StringDecoder.decodeString(""), null);
                } else {
                    i.loadUrl(htmlContent);
                }
                View webView = i;
                if (webView != null) {
                    // One second after loading, a script built from fixed fragments around the
                    // mode value is run. The web view is read again when it runs, and any throw is
                    // swallowed.
                    webView.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                if (c.i(c.this) != null) {
                                    String jsValue = StringDecoder.decodeString(c.j(c.this) == 2 ? ""
                                            : "");
                                    c.i(c.this)
                                            .evaluateJavascript(new StringBuilder(StringDecoder.decodeString(""))
                                            .append(jsValue)
                                            .append(StringDecoder.decodeString(""))
                                            .append(jsValue)
                                            .append(StringDecoder.decodeString(""))
                                            .toString(), null);
                                }
                            } catch (Throwable error) {
                            }
                        }
                    }, 1000L);
                }
            } else {
                // No banner view means a failure report, but true is still returned so the image
                // fallback is not attempted.
                a(StringDecoder.decodeString(""));
            }
            return true;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void c() {
        // Image fallback: removes the web view and lazily builds the image view, then loads the
        // campaign's bm() image. A missing banner view or an empty image URL reports a failure.
        if (g != null) {
            View webView = i;
            if (webView != null && webView.getParent() != null) {
                g.removeView(i);
            }
            if (h_3 == null) {
                (h_3 = new ImageView(s.a().f())).setOnTouchListener(new View.OnTouchListener() {
                    // Records the raw touch coordinates that the click listener reads back.
                    @Override
                    public final boolean onTouch(View view, MotionEvent event) {
                        c.a(c.this, event.getRawX());
                        c.b(c.this, event.getRawY());
                        c.k(c.this);
                        c.l(c.this);
                        // Returning false leaves the touch unconsumed, so the click listener still
                        // fires.
                        return false;
                    }
                });
                h_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The click campaign comes from the click JSON built from the recorded
                        // touch coordinates and the current campaign, and is handed to a(d,
                        // boolean, String), which drops it while r is false.
                        d clicked = com.anythink.expressad.mbbanner.a.e.b.a(
                                CommonJSBridgeImpUtils.buildClickJsonObject(c.k(c.this), c.l(c.this)),
                                c.h(c.this));
                        c.this.a(clicked, false, "");
                    }
                });
            }
            String imageUrl = f_3.bm();
            if (!TextUtils.isEmpty(imageUrl)) {
                // On success the bitmap is set, content is marked loaded, the image is shown with
                // the floating view, and the close button and ad-choice mark are added. f() then
                // runs only while r is false.
                AnalyticsApi.getSdkConfig().a(imageUrl, new com.anythink.expressad.foundation.g.d.c() {
                    @Override
                    public final void a(Bitmap bitmap, String url) {
                        if (c.m(c.this) != null) {
                            c.m(c.this).setImageBitmap(bitmap);
                        }
                        c.n(c.this);
                        c.o(c.this);
                        c.d(c.this);
                        c.p(c.this);
                        if (!c.a(c.this)) {
                            c.e(c.this);
                        }
                    }

                    @Override
                    public final void a(String message, String url) {
                        // An image load failure is reported with a fixed message, cancelling the
                        // timeout when it passes the a(String) checks.
                        c.a(c.this, StringDecoder.decodeString(""));
                    }
                });
                return;
            }
            a(StringDecoder.decodeString(""));
            return;
        }
        a(StringDecoder.decodeString(""));
    }

    /**
     * Unlike the other two senders, this one has no null check or catch, so the campaign must be
     * non-null.
     */
    private static void c(d campaign, Context context, String placementId) {
        // Sends ai() with the type constant i, and the M().o() value only when a placement id is
        // present.
        if (!TextUtils.isEmpty(campaign.ai())) {
            com.anythink.expressad.b.a_2.a(context, campaign, placementId, campaign.ai(), false, true,
                    com.anythink.expressad.b.b.a.i);
        }
        if (!TextUtils.isEmpty(placementId) && campaign.M() != null && campaign.M().o() != null) {
            com.anythink.expressad.b.a_2.a(context, campaign, placementId, campaign.M().o(), false);
        }
    }

    public static void c(c controller) {
        // Hides (8 is GONE), unhooks and detaches the close button, but only when it is enabled
        // and currently visible (0). Same steps as l().
        if (controller.e) {
            View closeButton = controller.j_3;
            if (closeButton != null && closeButton.getVisibility() == 0) {
                controller.j_3.setVisibility(8);
                controller.j_3.setOnClickListener(null);
                if (controller.g != null && controller.j_3.getParent() != null) {
                    controller.g.removeView(controller.j_3);
                }
            }
        }
    }

    private void d() {
        // Builds the close button once when it is enabled. It starts hidden until j() shows it.
        if (e && j_3 == null) {
            (j_3 = new ImageView(s.a().f()))
                    .setBackgroundResource(k.a(s.a().f(),
                    StringDecoder.decodeString(""),
                    StringDecoder.decodeString("")));
            j_3.setVisibility(8);
            j_3.setContentDescription(StringDecoder.decodeString(""));
        }
    }

    /**
     * Lets the listeners show the close button through j().
     */
    public static void d(c controller) {
        controller.j();
    }

    private void d(boolean attach) {
        if (g != null) {
            // A floating view registered for this placement is moved into the banner at the
            // bottom, but only when the global b() check passes and attach is true.
            View floatingView = com.anythink.expressad.foundation.f.b.a().b(s_3);
            if (com.anythink.expressad.foundation.f.b.a().b() && attach && floatingView != null) {
                // It is detached from any earlier parent first, because a view can have only one
                // parent.
                ViewGroup parent = (ViewGroup) floatingView.getParent();
                if (parent != null) {
                    parent.removeView(floatingView);
                }
                floatingView.setVisibility(0);
                // Existing layout params must be RelativeLayout params or null; null falls back to
                // the default size fields.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatingView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new RelativeLayout.LayoutParams(com.anythink.expressad.foundation.f.b.a_4,
                            com.anythink.expressad.foundation.f.b.b_3);
                }
                // 12 is ALIGN_PARENT_BOTTOM.
                layoutParams.addRule(12);
                floatingView.setLayoutParams(layoutParams);
                g.addView(floatingView);
            }
            // The listener is registered even when no floating view was attached, and it replaces
            // any earlier one for the placement.
            com.anythink.expressad.foundation.f.b.a().a(s_3, new com.anythink.expressad.foundation.f.a_2() {
                @Override
                public final void a() {
                    // Pauses the banner view and sends the web view a base64 JSON message whose
                    // one field is 1. The field is added only when the application context is
                    // non-null, and a JSON failure sends an encoded empty string.
                    c.q(c.this).onPause();
                    String payload;
                    try {
                        JSONObject object = new JSONObject();
                        if (s.a().f() != null) {
                            object.put(StringDecoder.decodeString(""), 1);
                        }
                        payload = object.toString();
                    } catch (Throwable error) {
                        error.getMessage();
                        payload = "";
                    }
                    String encoded = MiscUtils.base64Encode(payload, 2);
                    com.anythink.core.express.d.a.a(c.i(c.this), StringDecoder.decodeString(""), encoded);
                }

                @Override
                public final void b() {
                    // Resumes the banner view and sends the same message with the value 2.
                    c.q(c.this).onResume();
                    String payload;
                    try {
                        JSONObject object = new JSONObject();
                        if (s.a().f() != null) {
                            object.put(StringDecoder.decodeString(""), 2);
                        }
                        payload = object.toString();
                    } catch (Throwable error) {
                        error.getMessage();
                        payload = "";
                    }
                    String encoded = MiscUtils.base64Encode(payload, 2);
                    com.anythink.core.express.d.a.a(c.i(c.this), StringDecoder.decodeString(""), encoded);
                }

                @Override
                public final void c() {
                    // Same resume path and value 2 as b().
                    c.q(c.this).onResume();
                    String payload;
                    try {
                        JSONObject object = new JSONObject();
                        if (s.a().f() != null) {
                            object.put(StringDecoder.decodeString(""), 2);
                        }
                        payload = object.toString();
                    } catch (Throwable error) {
                        error.getMessage();
                        payload = "";
                    }
                    String encoded = MiscUtils.base64Encode(payload, 2);
                    com.anythink.core.express.d.a.a(c.i(c.this), StringDecoder.decodeString(""), encoded);
                }
            });
            // The campaign is tagged with this placement before it is registered for it.
            f_3.l(s_3);
            com.anythink.expressad.foundation.f.b.a().a(s_3, f_3);
        }
    }

    /**
     * Lets the listeners re-run f().
     */
    public static void e(c controller) {
        controller.f();
    }

    /**
     * Same visibility test that f() inlines: the banner must exist, aa.a must be false for the
     * campaign's aL() ratio, and q must be false.
     */
    private boolean e() {
        if (g == null) {
            return false;
        }
        d current = this.f_3;
        // With no campaign the ratio is 0.
        int visibleRatio = current != null ? current.aL() : 0;
        return !aa.a(g, visibleRatio) && !q;
    }

    // Reports the impression once the content is loaded, both ready flags are set and the banner is visible.
    private void f() {
        // Runs once per load, as soon as content is loaded: cancels the 15 s timeout, and reports
        // the load with the whole list only when ao() is false, calling ap() first.
        if (n_3 && !this.o && this.d_3 != null) {
            this.o = true;
            z.removeCallbacks(A);
            d current = this.f_3;
            if (current != null && !current.ao()) {
                this.f_3.ap();
                this.d_3.a(this.u_2);
            }
        }
        // g() is the last test, so its state change happens only when every other condition holds.
        if (n_3 && l && m && this.o && this.f_3 != null && !g()) {
            boolean visible;
            if (this.g != null) {
                d current = this.f_3;
                int visibleRatio = current != null ? current.aL() : 0;
                if (!aa.a(this.g, visibleRatio) && !q) {
                    visible = true;
                } else {
                    visible = false;
                }
            } else {
                visible = false;
            }
            // When not visible, f() is scheduled again one second later and repeats until the
            // banner becomes visible or a gate fails.
            if (!visible) {
                View bannerView = this.g;
                if (bannerView != null) {
                    bannerView.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            c.e(c.this);
                        }
                    }, 1000L);
                }
            }
            // Runs on the first visible pass after a page finish, so the position and state pushes
            // happen once per page load.
            if (p_3 && visible) {
                // The banner's window position plus v.c of the context goes to the web view as
                // base64 JSON (flag 2 is NO_WRAP); a failure is swallowed.
                int[] location = new int[2];
                this.g.getLocationInWindow(location);
                ATBannerWebView positionView = i;
                float left = location[0];
                float top = location[1];
                try {
                    JSONObject object = new JSONObject();
                    object.put(StringDecoder.decodeString(""), left);
                    object.put(StringDecoder.decodeString(""), top);
                    object.put(StringDecoder.decodeString(""), v.c(s.a().f()));
                    String encoded = Base64.encodeToString(object.toString().getBytes(), 2);
                    h.a();
                    com.anythink.core.express.d.a.a(positionView, StringDecoder.decodeString(""), encoded);
                } catch (Throwable error) {
                }
                ATBannerWebView stateView = i;
                int viewX = location[0];
                int viewY = location[1];
                int width = this.g.getWidth();
                int height = this.g.getHeight();
                try {
                    // 2 is landscape and 1 is portrait, each mapped to its own fixed string, with
                    // a third for anything else.
                    int orientation = s.a().f().getResources().getConfiguration().orientation;
                    JSONObject object = new JSONObject();
                    object.put(StringDecoder.decodeString(""),
                            StringDecoder.decodeString(orientation == 2 ? ""
                            : orientation == 1 ? "" : ""));
                    object.put(StringDecoder.decodeString(""),
                            StringDecoder.decodeString(""));
                    float screenWidth = n.f(s.a().f());
                    float screenHeight = n.g(s.a().f());
                    HashMap realScreenSize = n.h(s.a().f());
                    // Both size entries must exist: unboxing a missing one throws, which skips the
                    // remaining pushes.
                    int intValue = (Integer) realScreenSize.get(StringDecoder.decodeString(""));
                    int intValue2 = (Integer) realScreenSize.get(StringDecoder.decodeString(""));
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put(StringDecoder.decodeString(""),
                            StringDecoder.decodeString(""));
                    hashMap.put(StringDecoder.decodeString(""),
                            StringDecoder.decodeString(""));
                    hashMap.put(StringDecoder.decodeString(""),
                            StringDecoder.decodeString(""));
                    hashMap.put(StringDecoder.decodeString(""), object);
                    // Each b.a.a() call precedes one push to the web view: the banner rect twice
                    // through two calls, then screen size, real screen size and the state map,
                    // followed by a final call.
                    com.anythink.core.express.b.a.a();
                    float rectX = viewX;
                    float rectY = viewY;
                    float rectWidth = width;
                    float rectHeight = height;
                    com.anythink.core.express.b.a.a(stateView, rectX, rectY, rectWidth, rectHeight);
                    com.anythink.core.express.b.a.a();
                    com.anythink.core.express.b.a.b(stateView, rectX, rectY, rectWidth, rectHeight);
                    com.anythink.core.express.b.a.a();
                    com.anythink.core.express.b.a.b(stateView, screenWidth, screenHeight);
                    com.anythink.core.express.b.a.a();
                    com.anythink.core.express.b.a.c(stateView, intValue, intValue2);
                    com.anythink.core.express.b.a.a();
                    com.anythink.core.express.b.a.a(stateView, hashMap);
                    com.anythink.core.express.b.a.a();
                    com.anythink.core.express.b.a.a(stateView);
                } catch (Throwable error) {
                }
                // p_3 is cleared before the image report so this block does not repeat on the next
                // pass.
                p_3 = false;
                if (!TextUtils.isEmpty(this.f_3.bm())) {
                    AnalyticsApi.getSdkConfig().c(this.f_3.bm());
                }
            }
            StringDecoder.decodeString("");
            this.f_3.bh();
            // When the fallback image is showing, only the current campaign is tracked; otherwise
            // each eligible campaign in the list is.
            if (visible) {
                View imageView = this.h_3;
                if (imageView != null && imageView.getVisibility() == 0) {
                    d current = this.f_3;
                    if (current != null) {
                        b(current);
                        this.f_3.c(true);
                        f.a(s_3, this.f_3, StringDecoder.decodeString(""));
                    }
                } else {
                    List<d> campaigns = this.u_2;
                    if (campaigns != null && campaigns.size() > 0) {
                        boolean tracked = false;
                        int lastIndex = 0;
                        for (int index = 0; index < this.u_2.size(); index++) {
                            // Index 0 needs only t() false; later entries also need W() false.
                            if (!this.u_2.get(index).t() && (index == 0 || !this.u_2.get(index).W())) {
                                c(this.u_2.get(index), s.a().f(), s_3);
                                this.u_2.get(index).c(true);
                                f.a(s_3, this.u_2.get(index), StringDecoder.decodeString(""));
                                tracked = true;
                                lastIndex = index;
                            }
                        }
                        // The c group is sent for every eligible campaign, the b and a groups only
                        // for the last one. Example: three campaigns with indexes 0 and 2 eligible
                        // give c for 0 and 2, and b and a for 2 only.
                        if (tracked) {
                            b(this.u_2.get(lastIndex), s.a().f(), s_3);
                            a(this.u_2.get(lastIndex), s.a().f(), s_3);
                        }
                    }
                }
                // From here on, close taps and clicks are accepted.
                r = true;
                com.anythink.expressad.mbbanner.a.c.c presenter = this.d_3;
                if (presenter != null) {
                    presenter.a(this.f_3, false);
                }
                // Message 1 is queued, but handleMessage only reads what.
                z.sendEmptyMessageDelayed(1, 1000L);
                return;
            }
            // Not visible: the campaign gets c(false), the opposite flag of the c(true) g()
            // applied while passing the gate, before the retry runs.
            this.f_3.c(false);
        }
    }

    /**
     * Lets the listeners switch to the image fallback.
     */
    public static void f(c controller) {
        controller.c();
    }

    public static com.anythink.expressad.mbbanner.a.c.c g(c controller) {
        return controller.d_3;
    }

    // Returns the campaign's previous W() flag and sets it if it was not set yet.
    private synchronized boolean g() {
        // Synchronized on this controller, so f() and a(String) cannot both read W() as false at
        // the same time.
        boolean alreadySet = f_3.W();
        if (!alreadySet) {
            f_3.c(true);
        }
        return alreadySet;
    }

    public static d h(c controller) {
        return controller.f_3;
    }

    /**
     * Same presenter close forwarding as the static b(c).
     */
    private void h() {
        com.anythink.expressad.mbbanner.a.c.c presenter = this.d_3;
        if (presenter != null) {
            presenter.d();
        }
    }

    public static ATBannerWebView i(c controller) {
        return controller.i;
    }

    /**
     * Same steps as the static o(c): hides the web view, shows the image full size aligned to the
     * top (10), then attaches the floating view.
     */
    private void i() {
        if (h_3 != null) {
            View webView = i;
            if (webView != null) {
                webView.setVisibility(8);
            }
            if (h_3.getVisibility() != 0) {
                h_3.setVisibility(0);
            }
            if (g != null) {
                // Full size in both directions with rule 10 (ALIGN_PARENT_TOP).
                RelativeLayout.LayoutParams createLayoutParams = MiscUtils.createLayoutParams(-1, -1, 10);
                h_3.setScaleType(ImageView.ScaleType.FIT_XY);
                if (h_3.getParent() == null) {
                    g.addView(h_3, createLayoutParams);
                }
                d(true);
            }
        }
    }

    public static int j(c controller) {
        return controller.v_2;
    }

    /**
     * Shows the enabled close button and attaches its listener when it becomes visible; it is
     * added to the banner only once.
     */
    private void j() {
        if (e) {
            View closeButton = this.j_3;
            if (closeButton != null) {
                if (closeButton.getVisibility() != 0) {
                    this.j_3.setVisibility(0);
                    this.j_3.setOnClickListener(D);
                }
                if (this.j_3.getParent() == null && g != null) {
                    // 12 dp square, with 11 and 10 placing it at the top right
                    // (ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP).
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LogUtils.dpToPx(12.0F),
                            LogUtils.dpToPx(12.0F));
                    layoutParams.addRule(11);
                    layoutParams.addRule(10);
                    g.addView(this.j_3, layoutParams);
                }
            }
        }
    }

    public static float k(c controller) {
        return controller.B;
    }

    /**
     * Adds an ad-choice view only when the campaign is null or its a() is 1; each call adds a new
     * view.
     */
    private void k() {
        if (g == null) {
            return;
        }
        d current = this.f_3;
        if (current != null && current.a() != 1) {
            return;
        }
        ATAdChoice adChoice = new ATAdChoice(s.a().f());
        adChoice.setCampaign(this.f_3);
        // 6 dp square, with 11 and 12 placing it at the bottom right.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LogUtils.dpToPx(6.0F),
                LogUtils.dpToPx(6.0F));
        layoutParams.addRule(11);
        layoutParams.addRule(12);
        g.addView(adChoice, layoutParams);
    }

    public static float l(c controller) {
        return controller.C;
    }

    /**
     * Same steps as the static c(c).
     */
    private void l() {
        if (e) {
            View closeButton = this.j_3;
            if (closeButton != null && closeButton.getVisibility() == 0) {
                this.j_3.setVisibility(8);
                this.j_3.setOnClickListener(null);
                if (g != null && this.j_3.getParent() != null) {
                    g.removeView(this.j_3);
                }
            }
        }
    }

    public static ImageView m(c controller) {
        return controller.h_3;
    }

    private static void m() {
    }

    private int n() {
        return v_2;
    }

    /**
     * Marks content loaded; returns true so it can be used in expressions.
     */
    public static boolean n(c controller) {
        controller.n_3 = true;
        return true;
    }

    private static void o() {
    }

    /**
     * Shows the fallback image: hides the web view, shows and attaches the image at full size,
     * then attaches the floating view.
     */
    public static void o(c controller) {
        if (controller.h_3 != null) {
            View webView = controller.i;
            if (webView != null) {
                webView.setVisibility(8);
            }
            if (controller.h_3.getVisibility() != 0) {
                controller.h_3.setVisibility(0);
            }
            if (controller.g != null) {
                RelativeLayout.LayoutParams createLayoutParams = MiscUtils.createLayoutParams(-1, -1, 10);
                controller.h_3.setScaleType(ImageView.ScaleType.FIT_XY);
                if (controller.h_3.getParent() == null) {
                    controller.g.addView(controller.h_3, createLayoutParams);
                }
                controller.d(true);
            }
        }
    }

    /**
     * Lets the image loader add the ad-choice mark.
     */
    public static void p(c controller) {
        controller.k();
    }

    public static TemplateBannerView q(c controller) {
        return controller.g;
    }

    /**
     * Arms the one-time position and state push in f().
     */
    public static boolean r(c controller) {
        controller.p_3 = true;
        return true;
    }

    /**
     * Teardown. The presenter goes first so that callbacks arriving during teardown report
     * nothing. d_3, F and E are not assigned again anywhere in this class.
     */
    public final void a() {
        if (d_3 != null) {
            d_3 = null;
        }
        // The page listener is cleared before the views are removed and the web view is released.
        WindVaneWebView webView = i;
        if (webView != null) {
            webView.setWebViewListener(null);
        }
        if (F != null) {
            F = null;
        }
        View closeButton = this.j_3;
        if (closeButton != null) {
            closeButton.setOnClickListener(null);
        }
        View imageView = this.h_3;
        if (imageView != null) {
            imageView.setOnClickListener(null);
        }
        ViewGroup bannerView = this.g;
        if (bannerView != null) {
            bannerView.removeAllViews();
        }
        WindVaneWebView releasedView = i;
        if (releasedView != null) {
            releasedView.release();
        }
        com.anythink.expressad.mbbanner.a.a.c jsBridge = this.y;
        if (jsBridge != null) {
            jsBridge.a();
        }
        if (E != null) {
            E = null;
        }
        // Drops this placement's floating-view registration.
        com.anythink.expressad.foundation.f.b.a().c(s_3);
    }

    /**
     * Forwards a real size change to the web view; equal sizes are ignored and throws are
     * swallowed.
     */
    public final void a(int width, int height, int oldWidth, int oldHeight) {
        if (width == oldWidth && height == oldHeight) {
            return;
        }
        ATBannerWebView webView = i;
        try {
            com.anythink.core.express.b.a.a();
            com.anythink.core.express.b.a.a(webView, width, height);
        } catch (Throwable error) {
        }
    }

    public final void a(d campaign, boolean isJump, String str) {
        // Clicks before the impression (r false) are dropped.
        if (!r) {
            return;
        }
        if (a_4 == null) {
            a_4 = new com.anythink.expressad.b.a_2(s.a().f(), s_3);
        }
        // The listener is set on the click handler before each click. Its a() forwards to the
        // presenter's a(), and two of the other callbacks return early for a null ad.
        a_4.a(new q.e() {
            @Override
            public final void a() {
                if (c.g(c.this) != null) {
                    c.g(c.this).a();
                }
            }

            @Override
            public final void a(d clicked, String message) {
                c.q(c.this);
                u.a();
            }

            @Override
            public final void a(com.anythink.expressad.out.k ad) {
            }

            @Override
            public final void a(com.anythink.expressad.out.k ad, String message) {
                if (ad == null) {
                    return;
                }
                c.q(c.this);
                u.b();
            }

            @Override
            public final void b(com.anythink.expressad.out.k ad) {
            }

            @Override
            public final void b(com.anythink.expressad.out.k ad, String message) {
                if (ad == null) {
                    return;
                }
                c.q(c.this);
                u.b();
            }

            @Override
            public final boolean b() {
                return false;
            }

            @Override
            public final void c() {
            }

            @Override
            public final void c(com.anythink.expressad.out.k ad) {
            }

            @Override
            public final void d(com.anythink.expressad.out.k ad) {
            }
        });
        // The clicked campaign is tagged with this placement. X()/Y() are checked on the current
        // campaign, not on the clicked one, so Y() runs on the first click only.
        campaign.l(s_3);
        if (!f_3.X()) {
            f_3.Y();
        }
        com.anythink.expressad.mbbanner.a.c.c presenter = this.d_3;
        if (presenter != null) {
            presenter.a(campaign);
        }
        if (isJump) {
            TextUtils.isEmpty(str);
        }
    }

    /**
     * Load entry point: the first campaign of the K list becomes current, and a null data object,
     * a null list or an empty list leaves f_3 null and stops.
     */
    public final void a(com.anythink.expressad.foundation.d.e campaignData) {
        d first;
        if (campaignData != null) {
            List list = campaignData.K;
            u_2 = list;
            if (list != null && list.size() > 0) {
                first = u_2.get(0);
            } else {
                first = null;
            }
        } else {
            first = null;
        }
        f_3 = first;
        if (first == null) {
            a(StringDecoder.decodeString(""));
            return;
        }
        // Removes the previous load's timeout before a new one is posted below.
        z.removeCallbacks(A);
        // Same lazy close-button build as d().
        if (e && j_3 == null) {
            (j_3 = new ImageView(s.a().f()))
                    .setBackgroundResource(k.a(s.a().f(),
                    StringDecoder.decodeString(""),
                    StringDecoder.decodeString("")));
            j_3.setVisibility(8);
            j_3.setContentDescription(StringDecoder.decodeString(""));
        }
        // Resets the per-load flags. l, m, p_3 and q are not reset here.
        n_3 = false;
        o = false;
        r = false;
        if (TextUtils.isEmpty(f_3.q())) {
            TextUtils.isEmpty(f_3.p());
        }
        // Timeout of 15 000 ms, the same value as x.
        z.postDelayed(A, 15000L);
        // Template rendering comes first; the image fallback runs when b() returns false.
        if (!b()) {
            if (TextUtils.isEmpty(f_3.q())) {
                TextUtils.isEmpty(f_3.p());
            }
            c();
        }
    }

    /**
     * Stores the listener in b_3.
     */
    public final void a(i bannerListener) {
        this.b_3 = bannerListener;
    }

    /**
     * Sets e for later loads and taps.
     */
    public final void a(boolean showCloseButton) {
        e = showCloseButton;
    }

    public final void a(boolean showCloseButton, int renderType) {
        this.w = renderType;
        // For render type 0, the placement config decides: d() equal to 1 enables the close button
        // and any other value disables it. Example: (false, 0) with d() = 1 sets e to true. A
        // missing config returns before e is set.
        if (renderType == 0) {
            b_2.a();
            com.anythink.expressad.f.c config = b_2.c(com.anythink.expressad.foundation.b.a.c().f(), s_3);
            if (config == null) {
                return;
            }
            if (config.d() == 1) {
                showCloseButton = true;
            } else {
                showCloseButton = false;
            }
        }
        e = showCloseButton;
    }

    /**
     * Stores the first host readiness flag and re-checks the impression gate.
     */
    public final void b(boolean pageReady) {
        this.l = pageReady;
        f();
    }

    /**
     * Stores the second host readiness flag and re-checks the gate; an impression needs both flags
     * plus loaded content.
     */
    public final void c(boolean windowReady) {
        this.m = windowReady;
        f();
    }
}

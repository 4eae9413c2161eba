/*
 * Configures WebViews used for ad pages. configureWebView applies the settings and installs a
 * WebPageClient that reports to the given callback. setAutoConfirmChromeClient answers every JS
 * dialog without UI. Cookie acceptance, for both normal and third-party cookies, follows
 * DeviceFilter.isAllowed(), and the disallowed case also wipes stored cookies. Geolocation
 * requests go to an external handler first and fall back to a local dialog. pauseWebView stops a
 * page before pausing.
 */
package com.anythink.core.basead.ui.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Process;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.anythink.core.api.IExHandler;
import com.anythink.core.basead.ui.web.WebPageCallback;
import com.anythink.core.basead.ui.web.WebPageClient;
import com.anythink.core.common.config.DeviceFilter;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.CodecUtils;
import com.anythink.core.common.util.JsonUtils;

import java.lang.reflect.Method;

import static strings.StringDecoder.decodeString;

/**
 * WebView configuration helpers: cookie policy, geolocation prompt, auto-confirming
 * JS dialogs and the settings used for ad pages.
 */
public final class WebViewHelper {

    /**
     * When the device is not allowed, stored cookies are also removed and flushed, not just
     * blocked. The null callbacks mean removal completes asynchronously, with no notification.
     */
    private static void applyCookiePolicy() {
        CookieManager instance = CookieManager.getInstance();
        boolean isAuthority = DeviceFilter.getInstance(SdkCore.getInstance().getAppContext()).isAllowed();
        if (isAuthority) {
            instance.setAcceptCookie(true);
            CookieManager.setAcceptFileSchemeCookies(true);
        } else {
            instance.setAcceptCookie(false);
            CookieManager.setAcceptFileSchemeCookies(false);

            instance.removeSessionCookies(null);
            instance.removeAllCookies(null);
            instance.flush();
        }
    }

    public static void startCookieSync(Context c) {

        // createInstance must come before getInstance, which otherwise throws
        // IllegalStateException.
        CookieSyncManager.createInstance(c);
        CookieSyncManager.getInstance().startSync();

    }

    @SuppressWarnings("deprecation")
    public static void showGeolocationPrompt(final Context context, final String origin, final GeolocationPermissions.Callback geoCallback) {
        try {
            IExHandler b = SdkCore.getInstance().getExHandler();
            // A true return means the handler takes over the callback, and no dialog is shown.
            // Exceptions thrown by the handler are swallowed and fall through to the local dialog.
            if (b != null && b.onGeolocationPermissionsShowPrompt(origin, geoCallback)) {
                return;
            }
        } catch (Throwable throwable) {

        }

        try {
            // The dialog appears only when this process holds the checked permission. Otherwise
            // geoCallback is never invoked.
            if (context.checkPermission(decodeString(""), Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                // The theme and strings are looked up at runtime by resource name and type through
                // JsonUtils.getResId.
                AlertDialog.Builder b = new AlertDialog.Builder(context, JsonUtils.getResId(context, decodeString(""), decodeString("")));
                b.setMessage(context.getString(JsonUtils.getResId(context, decodeString(""), decodeString("")))).setCancelable(true).setPositiveButton(context.getString(JsonUtils.getResId(context, decodeString(""), decodeString(""))), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (geoCallback != null) {
                            // The third argument, false, means the decision is not remembered, so
                            // the origin is asked again next time.
                            geoCallback.invoke(origin, true, false);
                        }
                    }
                }).setNegativeButton(context.getString(JsonUtils.getResId(context, decodeString(""), decodeString(""))), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (geoCallback != null) {
                            geoCallback.invoke(origin, false, false);
                        }
                    }
                });
                AlertDialog alert = b.create();
                alert.show();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void setAutoConfirmChromeClient(WebView v) {
        // Returning true tells the WebView the dialog was handled, so no UI appears. Calling
        // confirm() lets page scripts continue as if the user had pressed OK, and beforeunload
        // therefore always allows leaving the page.
        v.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // The prompt is confirmed without supplying any entered text.
                result.confirm();
                return true;
            }
        });
    }

    public static void configureWebView(final WebView webView, final Context context, final WebPageCallback cb) {

        WebSettings ws = webView.getSettings();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        webView.setVerticalScrollBarEnabled(false);
        webView.requestFocus();
        ws.setJavaScriptEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setAllowFileAccess(false);
        ws.setBuiltInZoomControls(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDomStorageEnabled(true);

        // zoom
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);

        ws.setSavePassword(false);

        ws.setDatabaseEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);

        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setMediaPlaybackRequiresUserGesture(false);
        try {
            // Rejects HTTP subresources on HTTPS pages. The catch covers devices where the call is
            // unavailable.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // hidden WebSettings methods, set by reflection where present
        try {
            // Looks up a non-public WebSettings method by a decoded name and calls it with 0. If
            // the method does not exist, the exception is silently ignored.
            Method method = WebSettings.class.getDeclaredMethod(
                    CodecUtils.decode(decodeString("")), new Class[]{
                            int.class});
            method.setAccessible(true);
            method.invoke(
                    ws, 0
            );

        } catch (Throwable e) {
        }


        try {
            Method method = WebSettings.class.getDeclaredMethod(
                    decodeString(""),
                    new Class[]{boolean.class});
            method.setAccessible(true);
            method.invoke(
                    ws, false
            );

        } catch (Exception e) {

        }

        ws.setDatabaseEnabled(true);

        // The app-private directory is shared by the database path and the geolocation database
        // path.
        String dir = context.getDir(decodeString(""), Context.MODE_PRIVATE).getPath();
        ws.setDatabasePath(dir);

        ws.setGeolocationEnabled(true);
        ws.setGeolocationDatabasePath(dir);


        // Page load events from this WebView reach cb through WebPageClient.
        webView.setWebViewClient(new WebPageClient(cb));

    }

    /**
     * When called from a lifecycle event, the current load is stopped and the view is sent to an
     * empty URL before onPause suspends it.
     */
    public static void pauseWebView(WebView web, boolean calledFromLifeCycle) {
        if (calledFromLifeCycle) {
            web.stopLoading();
            web.loadUrl("");
        }
        web.onPause();
    }

    private static void applyThirdPartyCookies(WebView webView) {
        boolean isAuthorized = DeviceFilter.getInstance(webView.getContext()).isAllowed();
        // Third-party cookies are accepted only for allowed devices, matching the
        // applyCookiePolicy rule.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, isAuthorized);

    }


}

/*
 * Full-screen page that shows a web address in a WebView. Callers start it through the static
 * start method or the shared Launcher, which put the address into the intent. initPage later reads
 * that extra back and loads it, and onPageExit destroys the WebView.
 */
package com.telvatro.phoneclean.ui.website;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.telvatro.phoneclean.databinding.ActivityWebsiteBinding;

import analytics.event.ViewBindingActivity;
import app.coroutine.failure.ResultKt;
import app.strings.ReflectHelper;

public final class WebPageActivity extends ViewBindingActivity<ActivityWebsiteBinding> {

    public static final String EXTRA_URL = ReflectHelper.decodeString("");


    public static final class Launcher {

        public final void start(Activity context, String url) {
            Intent intent = new Intent(context, WebPageActivity.class)
                    .putExtra(ReflectHelper.decodeString(""), url);
            context.startActivity(intent);
        }
    }

    public static final Launcher launcher = new Launcher();

    /**
     * Static shortcut that passes the call to the single shared Launcher instance.
     */
    public static void start(Activity context, String url) {
        launcher.start(context, url);
    }


    @Override
    public final void onPageExit() {
        this.getBinding().web.destroy();
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void initPage() {
        ResultKt.prepareActivity(this);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // With no address extra, nothing is loaded, JavaScript stays off and the page stays empty.
        if (url != null) {
            this.getBinding().web.loadUrl(url);
            this.getBinding().web.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            this.getBinding().web.setWebViewClient(new WebViewClient());
        }
    }
}

/*
 * Shows a native ad view full screen in its own activity. AdLauncher starts the activity and
 * stores the ad view as a weak reference in NativeAdState. When the page is built, it reads that
 * view back, moves it into its root layout, and registers finish() as the close callback, so
 * NativeAdState.close() ends the page.
 */
package com.telvatro.phoneclean.ui.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import analytics.event.ViewBindingActivity;

import com.telvatro.phoneclean.databinding.ActivityNativeIntBinding;

import java.lang.ref.WeakReference;

public final class AdActivity extends ViewBindingActivity<ActivityNativeIntBinding> {
    public static final AdLauncher launcher = new AdLauncher();

    @Override
    public final void initPageBefore() {
    }


    @Override
    public final void initPage() {
        NativeAdState nativeAdState = NativeAdState.instance;
        nativeAdState.closeCallback = () -> finish();

        WeakReference<View> viewRef = nativeAdState.viewRef;
        // If the weak reference was cleared or never set, no view is added and the root layout
        // keeps its current children.
        View adView = viewRef != null ? viewRef.get() : null;
        if (adView != null) {
            ViewGroup parentGroup = (ViewGroup) adView.getParent();

            if (parentGroup != null) {
                // A view can have only one parent, so the addView below would throw if the view
                // were still attached elsewhere.
                parentGroup.removeView(adView); // remove from previous parent
            }
            getBindingLayout().layoutRoot.removeAllViews();
            getBindingLayout().layoutRoot.addView(adView);
        }
    }

    @Override
    public final void onPageExit() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Left empty so the back button cannot dismiss the ad; the page closes through
     * NativeAdState.close() instead.
     */
    @Override
    public void onBackPressed() {
    }

    public static final class AdLauncher {
        public final boolean launch(Activity activity, View adView) {
            boolean started = false;
            try {
                if (activity != null) {
                    Intent intent = new Intent(activity, AdActivity.class);
                    intent.setFlags(intent.getFlags() + Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);

                    NativeAdState nativeAdState = NativeAdState.instance;
                    // Stored after startActivity returns, and the new activity reads it when its
                    // page is built. Only a weak reference is kept, so the view can be collected
                    // if nothing else holds it.
                    nativeAdState.viewRef = new WeakReference<>(adView);

                    started = true;
                }
            } catch (Throwable ignore) {
            }
            // True only when startActivity did not throw. A null activity or any Throwable gives
            // false.
            return started;
        }
    }
}

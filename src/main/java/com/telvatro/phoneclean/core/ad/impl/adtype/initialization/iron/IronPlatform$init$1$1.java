/*
 * Lifecycle observer tied to one activity that passes the host activity's pause and resume events
 * on to IronSource. IronPlatform.prepare builds it and registers it on that same activity's
 * lifecycle from the main thread. Only onPause and onResume call into the SDK.
 */
package com.telvatro.phoneclean.core.ad.impl.adtype.initialization.iron;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ironsource.mediationsdk.IronSource;

import app.strings.ReflectHelper;

public final class IronPlatform$init$1$1 implements DefaultLifecycleObserver {

    /**
     * Set once at construction and never changed. It is the activity whose lifecycle this observer
     * is added to, so the SDK is always told about the activity that is actually pausing or
     * resuming.
     */
    public final Activity activity;


    public IronPlatform$init$1$1(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestroy(LifecycleOwner source) {
        String str = "";
        ReflectHelper.decodeString(str);
    }


    @Override
    public final void onStart(LifecycleOwner source) {
        String str = "";
        ReflectHelper.decodeString(str);
    }


    @Override
    public final void onStop(LifecycleOwner source) {
        String str = "";
        ReflectHelper.decodeString(str);
    }


    @Override
    public final void onCreate(LifecycleOwner source) {
        String str = "";
        ReflectHelper.decodeString(str);
    }


    @Override
    public final void onPause(LifecycleOwner source) {
        String str = "";
        ReflectHelper.decodeString(str);
        // Reports to IronSource that the activity has left the foreground. It runs on every
        // lifecycle pause, so the SDK's state follows the activity without the activity itself
        // calling the SDK.
        IronSource.onPause(this.activity);
    }

    @Override
    public final void onResume(LifecycleOwner source) {
        String str = "";
        ReflectHelper.decodeString(str);
        // The counterpart of onPause: reports to IronSource that the activity is back in the
        // foreground, on each lifecycle resume.
        IronSource.onResume(this.activity);
    }
}

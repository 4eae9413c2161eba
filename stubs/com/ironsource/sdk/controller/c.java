// Stand-in for the IronSource SDK's activity holder of the publisher agent.
package com.ironsource.sdk.controller;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class c {
    private WeakReference<Activity> activity;

    public void a(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void b() {
        activity = null;
    }
}

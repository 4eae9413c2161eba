/*
 * Forwards each lifecycle event from the observed owner to the wrapped activity's
 * onLifecycleEvent, without regard to which owner sent it.
 */
package com.telvatro.phoneclean.ui.abs;

import analytics.event.ViewBindingActivity;

import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AbsActivity$registerLifecycleObserver$1 implements LifecycleEventObserver {
    /**
     * Held strongly, so the observer keeps the activity reachable for as long as it stays
     * registered.
     */
    public final ViewBindingActivity<ViewBinding> activity;

    public AbsActivity$registerLifecycleObserver$1(ViewBindingActivity<ViewBinding> viewBindingActivity) {
        this.activity = viewBindingActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        this.activity.onLifecycleEvent(event);
    }
}

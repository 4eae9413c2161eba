/*
 * Binds the charge monitor layout, whose root FrameLayout is the only view the holder exposes.
 * inflate creates the layout, attaches it only on request, and passes the root to bind. bind does
 * no child lookups; it only casts the given view.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;

import strings.StringDecoder;

public final class ActivityChargeMonitorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * The same object as rootView, because bind passes one FrameLayout into both constructor
     * parameters.
     */
    @NonNull
    public final FrameLayout layoutRoot;

    private ActivityChargeMonitorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutRoot) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
    }

    @NonNull
    public static ActivityChargeMonitorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityChargeMonitorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_charge_monitor, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChargeMonitorBinding bind(@NonNull View view) {
        // This null check covers a caller that ignores the NonNull annotation. A non-FrameLayout
        // view passes it but then fails the cast with ClassCastException.
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new ActivityChargeMonitorBinding(frameLayout, frameLayout);
        }
        // There is no child id to report here, so unlike the other bindings, the message gets no
        // resource name appended.
        throw new NullPointerException(StringDecoder.decodeString(""));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

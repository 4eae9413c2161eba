/*
 * Holds typed references to the booster screen's animation layout, app icon image and tip text.
 * inflate builds the layout without letting the inflater attach it, adds it to the parent only
 * when asked, and then calls bind. bind checks the three children by id in order and builds the
 * holder only when all are present. Otherwise it throws with the resource name of the first
 * missing id.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.ui.view.RepairLottieAnimationLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class ActivityBoosterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RepairLottieAnimationLayout imgAnim;
    @NonNull
    public final AppCompatImageView imgApp;
    @NonNull
    public final AppCompatTextView tvTip;

    private ActivityBoosterBinding(@NonNull ConstraintLayout rootView, @NonNull RepairLottieAnimationLayout imgAnim, @NonNull AppCompatImageView imgApp, @NonNull AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.imgAnim = imgAnim;
        this.imgApp = imgApp;
        this.tvTip = tvTip;
    }

    @NonNull
    public static ActivityBoosterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityBoosterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false here stops the inflater from attaching. The parent, if given, only shapes the
        // root's layout params, and the explicit addView below attaches it. A null viewGroup with
        // attachToParent true fails there.
        View root = layoutInflater.inflate(R.layout.activity_booster, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBoosterBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so it always names the view that was just sought. If
        // img_app is missing, i equals R.id.img_app when control falls through to the throw.
        int i = R.id.img_anim;
        RepairLottieAnimationLayout repairLottieAnimationLayout = (RepairLottieAnimationLayout) ViewBindings.findChildViewById(view, R.id.img_anim);
        if (repairLottieAnimationLayout != null) {
            i = R.id.img_app;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_app);
            if (appCompatImageView != null) {
                i = R.id.tv_tip;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_tip);
                if (appCompatTextView != null) {
                    // The given view must be this layout's ConstraintLayout root, or the cast
                    // throws ClassCastException.
                    return new ActivityBoosterBinding((ConstraintLayout) view, repairLottieAnimationLayout, appCompatImageView, appCompatTextView);
                }
            }
        }
        // Report the first view that could not be found
        throw new NullPointerException(StringDecoder.decodeString("").concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

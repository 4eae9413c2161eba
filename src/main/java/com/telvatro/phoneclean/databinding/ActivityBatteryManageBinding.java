/*
 * Holds typed references to the battery manage screen's animation layout and tip text. inflate
 * creates the layout detached and attaches it only on request, then passes the root to bind. bind
 * finds both children by id and throws, naming the first one missing, rather than build a partial
 * holder.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.ui.view.RepairLottieAnimationLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class ActivityBatteryManageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RepairLottieAnimationLayout imgAnim;
    @NonNull
    public final AppCompatTextView tvTip;

    private ActivityBatteryManageBinding(@NonNull ConstraintLayout rootView, @NonNull RepairLottieAnimationLayout imgAnim, @NonNull AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.imgAnim = imgAnim;
        this.tvTip = tvTip;
    }

    @NonNull
    public static ActivityBatteryManageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityBatteryManageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches the view itself; the parent only supplies layout params. A
        // true attachToParent with a null viewGroup fails at addView.
        View root = layoutInflater.inflate(R.layout.activity_battery_manage, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatteryManageBinding bind(@NonNull View view) {
        // i tracks the id being sought. If img_anim is found but tv_tip is not, i is R.id.tv_tip
        // when the exception is thrown, so the message names tv_tip.
        int i = R.id.img_anim;
        RepairLottieAnimationLayout repairLottieAnimationLayout = (RepairLottieAnimationLayout) ViewBindings.findChildViewById(view, R.id.img_anim);
        if (repairLottieAnimationLayout != null) {
            i = R.id.tv_tip;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_tip);
            if (appCompatTextView != null) {
                // Casting the given view to ConstraintLayout means bind accepts only this layout's
                // root; another view type throws ClassCastException.
                return new ActivityBatteryManageBinding((ConstraintLayout) view, repairLottieAnimationLayout, appCompatTextView);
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

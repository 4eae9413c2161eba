/*
 * Holds typed references to every view of the battery info result screen, so callers reach them
 * without repeated id lookups. Either inflate overload inflates the layout and hands the new root
 * to bind. bind looks up each required child by id in a fixed order, wraps the two included
 * sub-layouts in their own binding objects, and builds one holder whose fields never change. If
 * any child is absent, bind throws instead of returning a partial binding, so every public field
 * is non-null once an instance exists.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class ActivityBatteryInfoResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flLevelPercent;
    /**
     * Not a raw view but a nested binding built from the included loading layout, so its own
     * children are reached through it.
     */
    @NonNull
    public final IncludeLoadingBinding layoutAnim;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView tvBatteryCapacity;
    @NonNull
    public final TextView tvBatteryType;
    @NonNull
    public final TextView tvEstimatedUsableTime;
    @NonNull
    public final TextView tvLevelPercent;
    @NonNull
    public final TextView tvPower;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTemperature;
    @NonNull
    public final TextView tvVoltage;
    @NonNull
    public final IncludeGeneralTitleBinding viewTitle;

    /**
     * Private, so bind is the only way to get an instance, and only after all lookups have
     * succeeded.
     */
    private ActivityBatteryInfoResultBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flLevelPercent, @NonNull IncludeLoadingBinding layoutAnim, @NonNull LinearLayout linearLayout, @NonNull TextView tvBatteryCapacity, @NonNull TextView tvBatteryType, @NonNull TextView tvEstimatedUsableTime, @NonNull TextView tvLevelPercent, @NonNull TextView tvPower, @NonNull TextView tvStatus, @NonNull TextView tvTemperature, @NonNull TextView tvVoltage, @NonNull IncludeGeneralTitleBinding viewTitle) {
        this.rootView = rootView;
        this.flLevelPercent = flLevelPercent;
        this.layoutAnim = layoutAnim;
        this.linearLayout = linearLayout;
        this.tvBatteryCapacity = tvBatteryCapacity;
        this.tvBatteryType = tvBatteryType;
        this.tvEstimatedUsableTime = tvEstimatedUsableTime;
        this.tvLevelPercent = tvLevelPercent;
        this.tvPower = tvPower;
        this.tvStatus = tvStatus;
        this.tvTemperature = tvTemperature;
        this.tvVoltage = tvVoltage;
        this.viewTitle = viewTitle;
    }

    @NonNull
    public static ActivityBatteryInfoResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and false, the root gets no layout params from a parent and stays
        // detached, so the caller must attach it, for example through setContentView.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityBatteryInfoResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. The parent
        // is still passed so the root gets layout params from it, and attaching happens on the
        // next line. If attachToParent is true, viewGroup must be non-null or addView fails.
        View root = layoutInflater.inflate(R.layout.activity_battery_info_result, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatteryInfoResultBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress, so when one returns null the exception
        // at the end can name it. For example, if tv_power is missing, the chain stops right after
        // i is set to R.id.tv_power, and the message ends with that id's resource name.
        int i = R.id.fl_level_percent;
        FrameLayout flLevelPercent = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_level_percent);
        if (flLevelPercent != null) {
            i = R.id.layout_anim;
            View layoutAnimView = ViewBindings.findChildViewById(view, R.id.layout_anim);
            if (layoutAnimView != null) {
                // The included layout is bound as soon as it is found, so a missing child inside
                // it fails in IncludeLoadingBinding.bind before the rest of this chain runs.
                IncludeLoadingBinding layoutAnim = IncludeLoadingBinding.bind(layoutAnimView);
                i = R.id.linearLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout);
                if (linearLayout != null) {
                    i = R.id.tv_battery_capacity;
                    TextView tvBatteryCapacity = (TextView) ViewBindings.findChildViewById(view, R.id.tv_battery_capacity);
                    if (tvBatteryCapacity != null) {
                        i = R.id.tv_battery_type;
                        TextView tvBatteryType = (TextView) ViewBindings.findChildViewById(view, R.id.tv_battery_type);
                        if (tvBatteryType != null) {
                            i = R.id.tv_estimated_usable_time;
                            TextView tvEstimatedUsableTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_estimated_usable_time);
                            if (tvEstimatedUsableTime != null) {
                                i = R.id.tv_level_percent;
                                TextView tvLevelPercent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_level_percent);
                                if (tvLevelPercent != null) {
                                    i = R.id.tv_power;
                                    TextView tvPower = (TextView) ViewBindings.findChildViewById(view, R.id.tv_power);
                                    if (tvPower != null) {
                                        i = R.id.tv_status;
                                        TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status);
                                        if (tvStatus != null) {
                                            i = R.id.tv_temperature;
                                            TextView tvTemperature = (TextView) ViewBindings.findChildViewById(view, R.id.tv_temperature);
                                            if (tvTemperature != null) {
                                                i = R.id.tv_voltage;
                                                TextView tvVoltage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_voltage);
                                                if (tvVoltage != null) {
                                                    i = R.id.view_title;
                                                    View viewTitleView = ViewBindings.findChildViewById(view, R.id.view_title);
                                                    if (viewTitleView != null) {
                                                        // The root is cast to ConstraintLayout, so bind must
                                                        // get this layout's root view; any other view type
                                                        // throws ClassCastException here. view_title is
                                                        // wrapped only at this point, after every other
                                                        // lookup has passed.
                                                        return new ActivityBatteryInfoResultBinding((ConstraintLayout) view, flLevelPercent, layoutAnim, linearLayout, tvBatteryCapacity, tvBatteryType, tvEstimatedUsableTime, tvLevelPercent, tvPower, tvStatus, tvTemperature, tvVoltage, IncludeGeneralTitleBinding.bind(viewTitleView));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Report the first view that could not be found
        throw new NullPointerException(StringDecoder.decodeString("").concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that was passed to bind. When inflated with attachToParent false, this
        // is the view a caller attaches to show the screen.
        return this.rootView;
    }
}

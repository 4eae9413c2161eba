/*
 * Binds the view_speed_test_devices layout, a LinearLayout holding a ContentLoadingProgressBar and
 * an AppCompatTextView, to the final fields pbDevices and tvDevices. Both inflate overloads create
 * the layout, optionally add it to a parent, and hand the root to bind. bind looks up the bar
 * first and then the text view, throwing with the name of the first one missing.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvatro.phoneclean.R;

import app.strings.ReflectHelper;

public final class ViewSpeedTestDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar pbDevices;

  @NonNull
  public final AppCompatTextView tvDevices;

  private ViewSpeedTestDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar pbDevices, @NonNull AppCompatTextView tvDevices) {
    this.rootView = rootView;
    this.pbDevices = pbDevices;
    this.tvDevices = tvDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeedTestDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeedTestDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; a non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.view_speed_test_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpeedTestDevicesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing required view is reported by name.
    int id;
    missingId: {
      // Order matters for the report: when both views are missing, the exception names pb_devices,
      // because the block breaks before tv_devices is looked up.
      id = R.id.pb_devices;
      ContentLoadingProgressBar pbDevices = ViewBindings.findChildViewById(rootView, id);
      if (pbDevices == null) {
        break missingId;
      }
      id = R.id.tv_devices;
      AppCompatTextView tvDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvDevices == null) {
        break missingId;
      }
      // The root is cast rather than looked up, so it must be a LinearLayout, and both child views
      // are non-null at this point.
      return new ViewSpeedTestDevicesBinding((LinearLayout) rootView, pbDevices, tvDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decode("").concat(missingId));
  }
}

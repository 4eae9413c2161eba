/*
 * Binds the activity_wifi_devices layout: a RecyclerView and an included title section wrapped in
 * its own IncludeGeneralTitleBinding. inflate builds the layout and passes the root to bind; bind
 * looks up rv_device and then view_title, stops at the first one missing, and casts the root to
 * ConstraintLayout. The nested title binding is built from the found view, so its own child
 * lookups run as part of this bind.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ActivityWifiDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDevice;

  /**
   * A nested binding rather than a plain view, so the title's children are reached as fields of
   * viewTitle.
   */
  @NonNull
  public final IncludeGeneralTitleBinding viewTitle;

  private ActivityWifiDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDevice, @NonNull IncludeGeneralTitleBinding viewTitle) {
    this.rootView = rootView;
    this.rvDevice = rvDevice;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_devices, parent, false);
    // Inflated detached, then added by hand only when asked, so bind always receives the layout
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiDevicesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.view_title;
      // Found as a plain View because it is the root of an included layout; it is only handed to
      // IncludeGeneralTitleBinding.bind below and not stored itself.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never gets null; any exception it throws
      // propagates straight out of this method, bypassing the missingId handling here.
      IncludeGeneralTitleBinding binding_viewTitle = IncludeGeneralTitleBinding.bind(viewTitle);

      return new ActivityWifiDevicesBinding((ConstraintLayout) rootView, rvDevice,
          binding_viewTitle);
    }
    // id still holds rv_device or view_title, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decodeString("")
        .concat(missingId));
  }
}

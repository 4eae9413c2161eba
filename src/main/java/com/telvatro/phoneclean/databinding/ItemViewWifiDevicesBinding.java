/*
 * Wraps the item_view_wifi_devices layout, a device row with an icon, IP and name texts and a line
 * view, in a holder of typed references. inflate builds the row and calls bind. bind resolves the
 * four children by id, stopping at the first missing one with a NullPointerException that names
 * it.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ItemViewWifiDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView tvIp;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View viewLine;

  private ItemViewWifiDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatTextView tvIp,
      @NonNull AppCompatTextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvIp = tvIp;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewWifiDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewWifiDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the ConstraintLayout root as the returned view; attaching, if requested,
    // happens next.
    View root = inflater.inflate(R.layout.item_view_wifi_devices, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewWifiDevicesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out leaves the id of the first child that was
    // not found.
    missingId: {
      id = R.id.img_icon;
      AppCompatImageView imgIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      AppCompatTextView tvIp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast here, so any view class is accepted for view_line; only its absence fails.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemViewWifiDevicesBinding((ConstraintLayout) rootView, imgIcon, tvIp, tvName,
          viewLine);
    }
    // Combines the decodeString result with the missing id's resource name. For example, with
    // view_line absent it ends in "package:id/view_line".
    String missingId = ReflectHelper.decodeString("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

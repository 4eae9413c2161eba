/*
 * Wraps the item_view_running_app layout, a LinearLayout holding a close button, an app icon and a
 * name text, in a holder of typed references. inflate creates the layout and delegates to bind,
 * which resolves the three children by id or throws naming the first one absent.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ItemViewRunningAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final TextView tvAppName;

  private ItemViewRunningAppBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull ImageView ivApp, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivApp = ivApp;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRunningAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRunningAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root itself, which bind needs; attaching is
    // then done explicitly below.
    View root = inflater.inflate(R.layout.item_view_running_app, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRunningAppBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so after a break id names the first missing child;
    // btn_close is checked first, then iv_app, then tv_app_name.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_app;
      ImageView ivApp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ItemViewRunningAppBinding((LinearLayout) rootView, btnClose, ivApp, tvAppName);
    }
    // Concatenates the decodeString result with the resource name of the id that was not found and
    // throws it as a NullPointerException.
    String missingId = ReflectHelper.decodeString("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

/*
 * Wraps the item_view_uninstall layout, a row with an uninstall button, an app icon, an info text
 * and a name text, in a holder of typed references. inflate creates the row and passes its root to
 * bind. bind resolves the four children by id in a fixed order, then returns the holder, or throws
 * on the first id not found.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ItemViewUninstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUninstall;

  @NonNull
  public final AppCompatImageView imgAppIcon;

  @NonNull
  public final AppCompatTextView tvAppInfo;

  @NonNull
  public final AppCompatTextView tvAppName;

  private ItemViewUninstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUninstall, @NonNull AppCompatImageView imgAppIcon,
      @NonNull AppCompatTextView tvAppInfo, @NonNull AppCompatTextView tvAppName) {
    this.rootView = rootView;
    this.btnUninstall = btnUninstall;
    this.imgAppIcon = imgAppIcon;
    this.tvAppInfo = tvAppInfo;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row's own root, which bind casts to ConstraintLayout; the parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.item_view_uninstall, parent, false);
    // The caller must pass a non-null parent with attachToParent true, since addView is called on
    // it unconditionally in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUninstallBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so when a view is absent the break leaves
    // that id for the error below.
    missingId: {
      id = R.id.btn_uninstall;
      // btn_uninstall must be an AppCompatButton here, unlike the text view another layout uses
      // under the same id; the wrong class throws ClassCastException.
      AppCompatButton btnUninstall = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUninstall == null) {
        break missingId;
      }

      id = R.id.img_app_icon;
      AppCompatImageView imgAppIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_info;
      AppCompatTextView tvAppInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppInfo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemViewUninstallBinding((ConstraintLayout) rootView, btnUninstall, imgAppIcon,
          tvAppInfo, tvAppName);
    }
    // Message is the decodeString result followed by the resource name of the missing view. For
    // example, if only tv_app_info is missing it ends in "package:id/tv_app_info".
    String missingId = ReflectHelper.decodeString("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

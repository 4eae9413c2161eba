/*
 * Binds the include_junk_permission_header layout, whose ConstraintLayout root holds one image
 * view exposed as imgPermission. The inflate overloads build the tree and then call bind, which
 * also serves a view tree inflated elsewhere.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class IncludeJunkPermissionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPermission;

  private IncludeJunkPermissionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPermission) {
    this.rootView = rootView;
    this.imgPermission = imgPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeJunkPermissionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeJunkPermissionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_junk_permission_header, parent, false);
    // The view is attached by hand after inflating with attach set to false, so a null parent with
    // attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeJunkPermissionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_permission;
      AppCompatImageView imgPermission = ViewBindings.findChildViewById(rootView, id);
      if (imgPermission == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new IncludeJunkPermissionHeaderBinding((ConstraintLayout) rootView, imgPermission);
    }
    // Control falls through to here after the break. The message is a decoded prefix joined with
    // the full resource name of the id that was not found, here img_permission.
    String missingId = StringDecoder.decodeString("")
                                    .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

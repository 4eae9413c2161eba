/*
 * Binds the activity_permission layout into typed final fields, so callers reach the grant button,
 * the image, the tips text and the included title without doing their own id lookups. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and throws on the first
 * one that is absent. A binding object therefore exists only when all four child references are
 * filled. The title is wrapped in its own IncludeGeneralTitleBinding.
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

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGrant;

  @NonNull
  public final AppCompatImageView imgPermission;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Holds a nested binding instead of a plain View, so the title's own children are reached
   * through viewTitle's fields.
   */
  @NonNull
  public final IncludeGeneralTitleBinding viewTitle;

  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGrant, @NonNull AppCompatImageView imgPermission,
      @NonNull AppCompatTextView tvTips, @NonNull IncludeGeneralTitleBinding viewTitle) {
    this.rootView = rootView;
    this.btnGrant = btnGrant;
    this.imgPermission = imgPermission;
    this.tvTips = tvTips;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root gets no layout params from a parent and is left detached; this is
    // the same as calling the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false on purpose and attaches below, so the parent still supplies layout params while
    // attaching stays under attachToParent's control.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id that failed,
    // so the message below names the first missing view in lookup order.
    missingId: {
      id = R.id.btn_grant;
      AppCompatButton btnGrant = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGrant == null) {
        break missingId;
      }

      id = R.id.img_permission;
      AppCompatImageView imgPermission =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPermission == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      IncludeGeneralTitleBinding binding_viewTitle = IncludeGeneralTitleBinding.bind(viewTitle);

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, btnGrant, imgPermission,
          tvTips, binding_viewTitle);
    }
    // getResourceName turns the numeric id into its full resource name, which is added after the
    // decoded prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decode("").concat(missingId));
  }
}

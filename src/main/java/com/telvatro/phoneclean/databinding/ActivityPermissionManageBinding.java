/*
 * Binds the activity_permission_manage layout into typed final fields: an image, four text views
 * and an included title. Both inflate overloads hand the inflated root to bind. bind finds six
 * children by id in a fixed order and returns a binding only when all of them exist. If any is
 * missing, it throws a NullPointerException that carries the resource name of the first one
 * missing. The title view is then bound again by IncludeGeneralTitleBinding.bind, so its inner
 * children are checked by that class.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ActivityPermissionManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain ImageView, unlike the AppCompat text views beside it, so the view found under
   * img_enabled must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView imgEnabled;

  @NonNull
  public final AppCompatTextView storagePermissionSub;

  @NonNull
  public final AppCompatTextView storagePermissionTitle;

  @NonNull
  public final AppCompatTextView tvEnable;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * A nested binding built from the view found under view_title, not that view itself.
   */
  @NonNull
  public final IncludeGeneralTitleBinding viewTitle;

  private ActivityPermissionManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEnabled, @NonNull AppCompatTextView storagePermissionSub,
      @NonNull AppCompatTextView storagePermissionTitle, @NonNull AppCompatTextView tvEnable,
      @NonNull AppCompatTextView tvType, @NonNull IncludeGeneralTitleBinding viewTitle) {
    this.rootView = rootView;
    this.imgEnabled = imgEnabled;
    this.storagePermissionSub = storagePermissionSub;
    this.storagePermissionTitle = storagePermissionTitle;
    this.tvEnable = tvEnable;
    this.tvType = tvType;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no parent layout params
    // are used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; the addView call below does that only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_permission_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionManageBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks below sets which id appears in the message. For example, if
    // tv_enable and tv_type are both missing, only tv_enable is reported.
    missingId: {
      id = R.id.img_enabled;
      ImageView imgEnabled = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEnabled == null) {
        break missingId;
      }

      id = R.id.storage_permission_sub;
      AppCompatTextView storagePermissionSub =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (storagePermissionSub == null) {
        break missingId;
      }

      id = R.id.storage_permission_title;
      AppCompatTextView storagePermissionTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (storagePermissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_enable;
      AppCompatTextView tvEnable = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_title;
      // Found as an untyped View, because its type is the root of the included layout rather than
      // a fixed widget class.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs only after the null check. The nested bind then handles the title layout's own
      // children and whatever it throws propagates unchanged.
      IncludeGeneralTitleBinding binding_viewTitle = IncludeGeneralTitleBinding.bind(viewTitle);

      // Every argument is non-null at this point, which matches the @NonNull fields.
      return new ActivityPermissionManageBinding((ConstraintLayout) rootView, imgEnabled,
          storagePermissionSub, storagePermissionTitle, tvEnable, tvType, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the resource name found above.
    throw new NullPointerException(ReflectHelper.decode("").concat(missingId));
  }
}

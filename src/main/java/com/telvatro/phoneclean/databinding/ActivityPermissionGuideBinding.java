/*
 * Binds the activity_permission_guide layout into typed final fields for the animation view, its
 * container, the root, two texts and a card. Both inflate overloads pass the inflated root to
 * bind. bind looks up five children by id in a fixed order and stops at the first one that is
 * missing, throwing with that id's resource name. The sixth field, layoutRoot, is not looked up at
 * all: it is the root view itself. As a result, getRoot() and layoutRoot always return the same
 * object.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.ui.view.RepairLottieAnimationLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ActivityPermissionGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RepairLottieAnimationLayout imgAnim;

  @NonNull
  public final LinearLayout layoutAnim;

  /**
   * Refers to the same instance as rootView, because bind assigns it from the root rather than
   * finding it by id.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvPermission;

  @NonNull
  public final AppCompatTextView tvPermissionTip;

  @NonNull
  public final CardView viewCard;

  private ActivityPermissionGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull RepairLottieAnimationLayout imgAnim, @NonNull LinearLayout layoutAnim,
      @NonNull ConstraintLayout layoutRoot, @NonNull AppCompatTextView tvPermission,
      @NonNull AppCompatTextView tvPermissionTip, @NonNull CardView viewCard) {
    this.rootView = rootView;
    this.imgAnim = imgAnim;
    this.layoutAnim = layoutAnim;
    this.layoutRoot = layoutRoot;
    this.tvPermission = tvPermission;
    this.tvPermissionTip = tvPermissionTip;
    this.viewCard = viewCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately below; passing false here only lets parent contribute
    // layout params.
    View root = inflater.inflate(R.layout.activity_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionGuideBinding bind(@NonNull View rootView) {
    int id;
    // Checks run img_anim, layout_anim, tv_permission, tv_permission_tip, view_card; when id is
    // read after a break, it holds whichever of these failed first.
    missingId: {
      id = R.id.img_anim;
      RepairLottieAnimationLayout imgAnim =
          (RepairLottieAnimationLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }

      id = R.id.layout_anim;
      LinearLayout layoutAnim = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAnim == null) {
        break missingId;
      }

      // Taken straight from the root with no null check. If the root is not a ConstraintLayout,
      // this throws ClassCastException before tv_permission is checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_permission;
      AppCompatTextView tvPermission =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission_tip;
      AppCompatTextView tvPermissionTip =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTip == null) {
        break missingId;
      }

      id = R.id.view_card;
      // A view with this id that is not a CardView causes a ClassCastException, not the missing-id
      // exception.
      CardView viewCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      // rootView and layoutRoot are passed the same object, cast twice.
      return new ActivityPermissionGuideBinding((ConstraintLayout) rootView, imgAnim, layoutAnim,
          layoutRoot, tvPermission, tvPermissionTip, viewCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break, so id always holds a real id from the lookups above.
    throw new NullPointerException(ReflectHelper.decode("").concat(missingId));
  }
}

/*
 * Binds the include_loading layout, a ConstraintLayout root holding a RepairLottieAnimationLayout
 * and three text views. Callers either inflate it here, optionally attaching it to a parent, or
 * pass an existing tree to bind. bind resolves img_anim, tv_bottom_tips, tv_clean and tv_sub in
 * that order. It returns a binding only once all four are present, so every public field is
 * non-null.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.ui.view.RepairLottieAnimationLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class IncludeLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The generic lookup in bind casts to this type on assignment, so a view of another class under
   * img_anim throws ClassCastException.
   */
  @NonNull
  public final RepairLottieAnimationLayout imgAnim;

  @NonNull
  public final AppCompatTextView tvBottomTips;

  @NonNull
  public final AppCompatTextView tvClean;

  @NonNull
  public final AppCompatTextView tvSub;

  private IncludeLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RepairLottieAnimationLayout imgAnim, @NonNull AppCompatTextView tvBottomTips,
      @NonNull AppCompatTextView tvClean, @NonNull AppCompatTextView tvSub) {
    this.rootView = rootView;
    this.imgAnim = imgAnim;
    this.tvBottomTips = tvBottomTips;
    this.tvClean = tvClean;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout parameters come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The block exits through a break at the first child not found, leaving id on that child. When
    // all four are found, the return inside the block skips the throw below.
    missingId: {
      id = R.id.img_anim;
      RepairLottieAnimationLayout imgAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      AppCompatTextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      AppCompatTextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      AppCompatTextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      return new IncludeLoadingBinding((ConstraintLayout) rootView, imgAnim, tvBottomTips, tvClean,
          tvSub);
    }
    // The exception message is a decoded prefix plus the full resource name of the missing id.
    String missingId = StringDecoder.decodeString("")
                                    .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

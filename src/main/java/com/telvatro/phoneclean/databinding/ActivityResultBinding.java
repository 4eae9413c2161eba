/*
 * Binds the activity_result layout into typed final fields: an animation view, a finish image, an
 * ad container, an animation container, a RecyclerView, two texts and an included title. Both
 * inflate overloads end in bind. bind looks up eight children in a fixed order and returns a
 * binding only when every lookup succeeds. On the first failure, it throws with that child's
 * resource name. The title view is wrapped by IncludeGeneralTitleBinding.bind after its own null
 * check, so the nested layout's children are validated by that class.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.ui.view.RepairLottieAnimationLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RepairLottieAnimationLayout imgAnim;

  @NonNull
  public final AppCompatImageView imgFinish;

  /**
   * Typed as FrameLayout, so the view under layout_ads must be a FrameLayout or a subclass, or the
   * cast in bind fails.
   */
  @NonNull
  public final FrameLayout layoutAds;

  /**
   * Here layout_anim resolves to a ConstraintLayout, while activity_permission_guide binds the
   * same id name as a LinearLayout; the type is set by each layout separately.
   */
  @NonNull
  public final ConstraintLayout layoutAnim;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final AppCompatTextView tvCleanText;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final IncludeGeneralTitleBinding viewTitle;

  private ActivityResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RepairLottieAnimationLayout imgAnim, @NonNull AppCompatImageView imgFinish,
      @NonNull FrameLayout layoutAds, @NonNull ConstraintLayout layoutAnim,
      @NonNull RecyclerView rvResult, @NonNull AppCompatTextView tvCleanText,
      @NonNull AppCompatTextView tvResult, @NonNull IncludeGeneralTitleBinding viewTitle) {
    this.rootView = rootView;
    this.imgAnim = imgAnim;
    this.imgFinish = imgFinish;
    this.layoutAds = layoutAds;
    this.layoutAnim = layoutAnim;
    this.rvResult = rvResult;
    this.tvCleanText = tvCleanText;
    this.tvResult = tvResult;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form; the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, whatever attachToParent is; attaching is done by addView just
    // below.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is img_anim, img_finish, layout_ads, layout_anim, rv_result, tv_clean_text,
    // tv_result, view_title. For example, if layout_ads and tv_result are both absent, the break
    // at layout_ads fires first and only layout_ads is named.
    missingId: {
      id = R.id.img_anim;
      RepairLottieAnimationLayout imgAnim =
          (RepairLottieAnimationLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }

      id = R.id.img_finish;
      AppCompatImageView imgFinish =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      FrameLayout layoutAds = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layout_anim;
      // A layout_anim view of another type throws ClassCastException here, not the missing-id
      // exception.
      ConstraintLayout layoutAnim = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAnim == null) {
        break missingId;
      }

      id = R.id.rv_result;
      // Only the view is bound here; the RecyclerView gets no adapter or layout manager from this
      // class.
      RecyclerView rvResult = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tv_clean_text;
      AppCompatTextView tvCleanText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCleanText == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Reached only after view_title was found, so the nested bind always receives a non-null
      // view.
      IncludeGeneralTitleBinding binding_viewTitle = IncludeGeneralTitleBinding.bind(viewTitle);

      // The root cast is the last check, so a root that is not a ConstraintLayout fails only after
      // all eight children are found.
      return new ActivityResultBinding((ConstraintLayout) rootView, imgAnim, imgFinish, layoutAds,
          layoutAnim, rvResult, tvCleanText, tvResult, binding_viewTitle);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decode("").concat(missingId));
  }
}

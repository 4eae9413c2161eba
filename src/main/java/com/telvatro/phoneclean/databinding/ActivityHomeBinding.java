/*
 * Binds the activity_home layout to typed fields: a RepairLottieAnimationLayout, two text views,
 * and three included layouts (a clean list, a more-tool section and a general title). Each
 * included layout is held as its own binding. inflate builds the tree from the layout resource and
 * passes its root to bind. bind walks the children in a fixed order and binds each included view
 * as soon as it is found. The first missing id ends binding with a NullPointerException whose
 * message ends with that resource name. Otherwise it returns a holder whose fields are all final.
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

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's RepairLottieAnimationLayout, so the view with id img_anim must be that
   * class for the assignment from findChildViewById to succeed.
   */
  @NonNull
  public final RepairLottieAnimationLayout imgAnim;

  /**
   * Included clean-list section, exposed as its binding so its inner views are reached through it.
   */
  @NonNull
  public final IncludeCleanListBinding layoutList;

  @NonNull
  public final IncludeMoreToolBinding layoutMoreTool;

  @NonNull
  public final AppCompatTextView tvClean;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final IncludeGeneralTitleBinding viewTitle;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RepairLottieAnimationLayout imgAnim, @NonNull IncludeCleanListBinding layoutList,
      @NonNull IncludeMoreToolBinding layoutMoreTool, @NonNull AppCompatTextView tvClean,
      @NonNull AppCompatTextView tvTips, @NonNull IncludeGeneralTitleBinding viewTitle) {
    this.rootView = rootView;
    this.imgAnim = imgAnim;
    this.layoutList = layoutList;
    this.layoutMoreTool = layoutMoreTool;
    this.tvClean = tvClean;
    this.tvTips = tvTips;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params for it without attaching. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its resource name.
    int id;
    // Order matters: img_anim, layout_list, layout_more_tool, tv_clean, tv_tips, view_title.
    // Nested binds run between lookups.
    missingId: {
      id = R.id.img_anim;
      RepairLottieAnimationLayout imgAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }

      id = R.id.layout_list;
      View layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }
      // The nested bind runs before tv_clean and the later ids are checked. A failure inside
      // IncludeCleanListBinding.bind therefore surfaces even when a later child of this layout is
      // also missing.
      IncludeCleanListBinding binding_layoutList = IncludeCleanListBinding.bind(layoutList);

      id = R.id.layout_more_tool;
      View layoutMoreTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreTool == null) {
        break missingId;
      }
      // Same pattern as the clean list: the include is found first, then bound in place.
      IncludeMoreToolBinding binding_layoutMoreTool = IncludeMoreToolBinding.bind(layoutMoreTool);

      id = R.id.tv_clean;
      AppCompatTextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      IncludeGeneralTitleBinding binding_viewTitle = IncludeGeneralTitleBinding.bind(viewTitle);

      // Built only after all six lookups and all three nested binds succeed. The cast requires the
      // root to be a ConstraintLayout.
      return new ActivityHomeBinding((ConstraintLayout) rootView, imgAnim, binding_layoutList,
          binding_layoutMoreTool, tvClean, tvTips, binding_viewTitle);
    }
    // id holds the last id tried, which is the one that came back null. For example, if
    // layout_more_tool is absent, its resource name is reported and tv_clean is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString("")
        .concat(missingId));
  }
}

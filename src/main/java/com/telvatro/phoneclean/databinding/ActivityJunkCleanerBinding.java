/*
 * Binds the activity_junk_cleaner layout to typed fields: a header include, a
 * RepairLottieAnimationLayout, an animation ConstraintLayout, a LinearLayout, a junk-list include,
 * a size text view and a title include. inflate creates the tree from the layout resource and
 * gives its root to bind. bind locates each child under that root in a fixed order, wrapping the
 * three included views in their own bindings as it goes. It then returns a holder with final
 * fields. The first child it cannot find stops binding with a NullPointerException whose message
 * ends with that id's resource name.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.ui.view.RepairLottieAnimationLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class ActivityJunkCleanerBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Included header, held as IncludeMireRiaHeaderBinding so its inner views come from that
   * binding.
   */
  @NonNull
  public final IncludeMireRiaHeaderBinding header;

  @NonNull
  public final RepairLottieAnimationLayout imgAnim;

  /**
   * A ConstraintLayout child found by id. It is distinct from rootView even though both share the
   * type.
   */
  @NonNull
  public final ConstraintLayout layoutAnim;

  @NonNull
  public final LinearLayout layoutJunk;

  /**
   * Included junk list, kept as its binding rather than the raw included view.
   */
  @NonNull
  public final IncludeJunkListBinding layoutJunkList;

  @NonNull
  public final AppCompatTextView tvCleanSize;

  @NonNull
  public final IncludeGeneralTitleBinding viewTitle;

  private ActivityJunkCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeMireRiaHeaderBinding header, @NonNull RepairLottieAnimationLayout imgAnim,
      @NonNull ConstraintLayout layoutAnim, @NonNull LinearLayout layoutJunk,
      @NonNull IncludeJunkListBinding layoutJunkList, @NonNull AppCompatTextView tvCleanSize,
      @NonNull IncludeGeneralTitleBinding viewTitle) {
    this.rootView = rootView;
    this.header = header;
    this.imgAnim = imgAnim;
    this.layoutAnim = layoutAnim;
    this.layoutJunk = layoutJunk;
    this.layoutJunkList = layoutJunkList;
    this.tvCleanSize = tvCleanSize;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJunkCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and its layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJunkCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The flag is honoured below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_junk_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJunkCleanerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its resource name.
    int id;
    // Children are searched in the order header, img_anim, layout_anim, layout_junk,
    // layout_junk_list, tv_clean_size, view_title. Only the first missing one is named.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound immediately after it is found, so a failure inside its own bind
      // happens before img_anim is looked up.
      IncludeMireRiaHeaderBinding binding_header = IncludeMireRiaHeaderBinding.bind(header);

      id = R.id.img_anim;
      RepairLottieAnimationLayout imgAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }

      id = R.id.layout_anim;
      ConstraintLayout layoutAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnim == null) {
        break missingId;
      }

      id = R.id.layout_junk;
      LinearLayout layoutJunk = ViewBindings.findChildViewById(rootView, id);
      if (layoutJunk == null) {
        break missingId;
      }

      id = R.id.layout_junk_list;
      View layoutJunkList = ViewBindings.findChildViewById(rootView, id);
      if (layoutJunkList == null) {
        break missingId;
      }
      // The junk-list include is bound at this point, before tv_clean_size and view_title are
      // checked.
      IncludeJunkListBinding binding_layoutJunkList = IncludeJunkListBinding.bind(layoutJunkList);

      id = R.id.tv_clean_size;
      AppCompatTextView tvCleanSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanSize == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The last nested bind. Reaching the constructor below means all seven lookups and three
      // nested binds succeeded.
      IncludeGeneralTitleBinding binding_viewTitle = IncludeGeneralTitleBinding.bind(viewTitle);

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The three
      // include fields receive bindings, not views.
      return new ActivityJunkCleanerBinding((ConstraintLayout) rootView, binding_header, imgAnim,
          layoutAnim, layoutJunk, binding_layoutJunkList, tvCleanSize, binding_viewTitle);
    }
    // id names the failing lookup. For example, a root with header, img_anim and layout_anim but
    // no layout_junk reports R.id.layout_junk, and the junk list is never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString("")
        .concat(missingId));
  }
}

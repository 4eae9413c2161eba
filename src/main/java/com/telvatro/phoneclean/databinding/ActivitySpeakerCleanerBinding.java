/*
 * Binds the activity_speaker_cleaner layout into typed final fields: a clean button, a speaker
 * image, two texts and two included layouts. Both inflate overloads pass the inflated root to
 * bind. bind checks six ids in a fixed order and throws with the resource name of the first one
 * missing. Two of the found views are wrapped at once in nested bindings: layout_anim as
 * IncludeLoadingBinding and view_title as IncludeGeneralTitleBinding. Each nested bind runs at its
 * own position in the sequence, not at the end.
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

public final class ActivitySpeakerCleanerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClean;

  @NonNull
  public final AppCompatImageView imgSpeaker;

  /**
   * A nested loading binding wrapping the layout_anim view, so callers reach that included
   * layout's children through it.
   */
  @NonNull
  public final IncludeLoadingBinding layoutAnim;

  @NonNull
  public final AppCompatTextView tvSpeakerSub;

  @NonNull
  public final AppCompatTextView tvSpeakerTitle;

  @NonNull
  public final IncludeGeneralTitleBinding viewTitle;

  private ActivitySpeakerCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClean, @NonNull AppCompatImageView imgSpeaker,
      @NonNull IncludeLoadingBinding layoutAnim, @NonNull AppCompatTextView tvSpeakerSub,
      @NonNull AppCompatTextView tvSpeakerTitle, @NonNull IncludeGeneralTitleBinding viewTitle) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.imgSpeaker = imgSpeaker;
    this.layoutAnim = layoutAnim;
    this.tvSpeakerSub = tvSpeakerSub;
    this.tvSpeakerTitle = tvSpeakerTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakerCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakerCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attachToParent is honoured by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_speaker_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakerCleanerBinding bind(@NonNull View rootView) {
    int id;
    // Order is btn_clean, img_speaker, layout_anim, tv_speaker_sub, tv_speaker_title, view_title;
    // a break leaves id on the first id that failed.
    missingId: {
      id = R.id.btn_clean;
      AppCompatButton btnClean = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.img_speaker;
      AppCompatImageView imgSpeaker =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSpeaker == null) {
        break missingId;
      }

      id = R.id.layout_anim;
      // Found untyped, because the included loading layout's root type is handled by
      // IncludeLoadingBinding.
      View layoutAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnim == null) {
        break missingId;
      }
      // Bound before the two text views are checked. Anything thrown by IncludeLoadingBinding.bind
      // therefore escapes ahead of a report for a missing tv_speaker_sub or tv_speaker_title.
      IncludeLoadingBinding binding_layoutAnim = IncludeLoadingBinding.bind(layoutAnim);

      id = R.id.tv_speaker_sub;
      AppCompatTextView tvSpeakerSub =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerSub == null) {
        break missingId;
      }

      id = R.id.tv_speaker_title;
      AppCompatTextView tvSpeakerTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerTitle == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The second nested bind, made only after view_title passed its null check.
      IncludeGeneralTitleBinding binding_viewTitle = IncludeGeneralTitleBinding.bind(viewTitle);

      // layoutAnim and viewTitle receive the nested bindings, not the raw views found above.
      return new ActivitySpeakerCleanerBinding((ConstraintLayout) rootView, btnClean, imgSpeaker,
          binding_layoutAnim, tvSpeakerSub, tvSpeakerTitle, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break from the labelled block, so the resource name is always for one of
    // the six ids above.
    throw new NullPointerException(ReflectHelper.decode("").concat(missingId));
  }
}

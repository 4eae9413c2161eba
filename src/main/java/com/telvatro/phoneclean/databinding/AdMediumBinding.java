/*
 * Binds the ad_medium layout, whose root must be a ConstraintLayout, to seven typed final fields
 * for its ad body, icon, logo, label, call, text and title views. It follows the same path as the
 * other bindings here: either inflate overload ends in bind. bind looks up each child in field
 * order and calls the private constructor only after all seven are found. A missing child stops
 * the search, and bind throws a NullPointerException naming that child's resource.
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

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class AdMediumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdBody;

  @NonNull
  public final FrameLayout flAdIcon;

  @NonNull
  public final FrameLayout flAdLogo;

  @NonNull
  public final AppCompatImageView imgAdLabel;

  @NonNull
  public final AppCompatTextView tvAdCall;

  @NonNull
  public final AppCompatTextView tvAdText;

  @NonNull
  public final AppCompatTextView tvAdTitle;

  /**
   * Reached only from bind, so each argument has already passed a null check.
   */
  private AdMediumBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAdBody,
      @NonNull FrameLayout flAdIcon, @NonNull FrameLayout flAdLogo,
      @NonNull AppCompatImageView imgAdLabel, @NonNull AppCompatTextView tvAdCall,
      @NonNull AppCompatTextView tvAdText, @NonNull AppCompatTextView tvAdTitle) {
    this.rootView = rootView;
    this.flAdBody = flAdBody;
    this.flAdIcon = flAdIcon;
    this.flAdLogo = flAdLogo;
    this.imgAdLabel = imgAdLabel;
    this.tvAdCall = tvAdCall;
    this.tvAdText = tvAdText;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate; the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root rather than the parent, so bind is handed
    // the layout's own root. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.ad_medium, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMediumBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // Lookups run in a fixed order, and id always holds the id of the current lookup. The first
    // null therefore decides which name is reported: if img_ad_label is absent, tv_ad_call,
    // tv_ad_text and tv_ad_title are never searched.
    missingId: {
      id = R.id.fl_ad_body;
      FrameLayout flAdBody = ViewBindings.findChildViewById(rootView, id);
      if (flAdBody == null) {
        break missingId;
      }

      id = R.id.fl_ad_icon;
      FrameLayout flAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (flAdIcon == null) {
        break missingId;
      }

      id = R.id.fl_ad_logo;
      FrameLayout flAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (flAdLogo == null) {
        break missingId;
      }

      id = R.id.img_ad_label;
      AppCompatImageView imgAdLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgAdLabel == null) {
        break missingId;
      }

      id = R.id.tv_ad_call;
      AppCompatTextView tvAdCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAdCall == null) {
        break missingId;
      }

      id = R.id.tv_ad_text;
      AppCompatTextView tvAdText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdText == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      AppCompatTextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException when the given root is of
      // another type.
      return new AdMediumBinding((ConstraintLayout) rootView, flAdBody, flAdIcon, flAdLogo,
          imgAdLabel, tvAdCall, tvAdText, tvAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The text is StringDecoder's result with the full resource name appended, for example ending
    // in "com.telvatro.phoneclean:id/img_ad_label".
    throw new NullPointerException(StringDecoder.decodeString("")
                
                    .concat(missingId));
  }
}

/*
 * Binds the rate-us popup to typed fields: a RelativeLayout root holding a ConstraintLayout body,
 * background and close images, a rating bar and a rate button. Either inflate overload inflates
 * the layout and passes its root to bind. bind looks up each child by id in a fixed order and
 * throws on the first absent one, so every public field is non-null in a built binding.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class PopRateUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnRate;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  private PopRateUsBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnRate,
      @NonNull AppCompatImageView imgBg, @NonNull AppCompatImageView imgClose,
      @NonNull ConstraintLayout layoutBody, @NonNull AppCompatRatingBar ratingBar) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.layoutBody = layoutBody;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root for bind. A given parent supplies layout params, and
    // when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.pop_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRateUsBinding bind(@NonNull View rootView) {
    // Declared ahead of the block so that this local can hold the resource name after a break.
    String missingId;
    int id;
    // Each step assigns id before its lookup, so leaving the block by break keeps the id of the
    // missing view. btn_rate is checked first and rating_bar last.
    missingId: {
      id = R.id.btn_rate;
      AppCompatButton btnRate = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.img_bg;
      AppCompatImageView imgBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_body;
      ConstraintLayout layoutBody = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // Last lookup. Passing its null check means all five children were found, and the root cast
      // below throws ClassCastException only if the root is not a RelativeLayout.
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new PopRateUsBinding((RelativeLayout) rootView, btnRate, imgBg, imgClose, layoutBody,
          ratingBar);
    }
    // Resolves the missing id to its resource name and appends it to the decoded prefix for the
    // exception message.
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decodeString("")
        .concat(missingId));
  }
}

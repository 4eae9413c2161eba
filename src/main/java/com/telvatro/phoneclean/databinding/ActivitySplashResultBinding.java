/*
 * Wraps the activity_splash_result layout, a button and three text views in a ConstraintLayout, in
 * a typed holder. inflate builds the views from the layout resource and passes the root to bind.
 * bind finds each of the four children by id and only then constructs the instance; a missing
 * child ends in an exception naming it. Each field is set once, and getRoot returns the view bind
 * received.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ActivitySplashResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBoost;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTipsSub;

  private ActivitySplashResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBoost, @NonNull AppCompatTextView tvClose,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTipsSub) {
    this.rootView = rootView;
    this.btnBoost = btnBoost;
    this.tvClose = tvClose;
    this.tvTips = tvTips;
    this.tvTipsSub = tvTipsSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no container shapes the root's layout parameters
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the call returns the layout root and not parent; a given
    // parent only shapes the root's layout parameters until the explicit addView.
    View root = inflater.inflate(R.layout.activity_splash_result, parent, false);
    // Passing true with a null parent fails at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run btn_boost, tv_close, tv_tips, tv_tips_sub, and a break leaves id at the first
    // one missing, so only that one is named.
    missingId: {
      id = R.id.btn_boost;
      AppCompatButton btnBoost = ViewBindings.findChildViewById(rootView, id);
      if (btnBoost == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_sub;
      AppCompatTextView tvTipsSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSub == null) {
        break missingId;
      }

      // The cast happens only after all four lookups pass, and it throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ActivitySplashResultBinding((ConstraintLayout) rootView, btnBoost, tvClose,
          tvTips, tvTipsSub);
    }
    // For a missing tv_tips the full resource name ends in id/tv_tips and becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decodeString("").concat(missingId));
  }
}

/*
 * Wraps the activity_splash layout in a typed holder of its views. inflate turns the layout
 * resource into views and passes the root to bind. bind looks up each required child by id and
 * hands them all to the private constructor, and callers then read the public final fields and
 * show getRoot(). Binding is all or nothing: bind returns an instance only after every lookup
 * succeeds, and otherwise throws with the resource name of the first id it could not find.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.ui.splash.views.SplashProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

/**
 * Instances come only from bind, directly or through inflate, so every field of a built instance
 * refers to a view that was found.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so a root of any
   * other class makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final AppCompatCheckBox cbSelectPrivacy;

  @NonNull
  public final AppCompatImageView imgLaunchLogo;

  @NonNull
  public final RelativeLayout layoutPrivacy;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SplashProgressBar pbSplash;

  /**
   * Same object as rootView, because bind fills both from the one view passed in rather than
   * looking this one up by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvPrivacyText;

  @NonNull
  public final AppCompatTextView tvProgressTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnStart,
      @NonNull AppCompatCheckBox cbSelectPrivacy, @NonNull AppCompatImageView imgLaunchLogo,
      @NonNull RelativeLayout layoutPrivacy, @NonNull ProgressBar pbLoading,
      @NonNull SplashProgressBar pbSplash, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvPrivacyText, @NonNull AppCompatTextView tvProgressTip,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.cbSelectPrivacy = cbSelectPrivacy;
    this.imgLaunchLogo = imgLaunchLogo;
    this.layoutPrivacy = layoutPrivacy;
    this.pbLoading = pbLoading;
    this.pbSplash = pbSplash;
    this.root = root;
    this.tvPrivacyText = tvPrivacyText;
    this.tvProgressTip = tvProgressTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root
    // view, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than parent,
    // while a non-null parent still supplies layout parameters; the explicit addView below then
    // attaches that root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup throws while the view is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block past the return, leaving id at the failing id;
    // checks run in field order, so if btn_start and tv_title are both missing, only btn_start is
    // reported.
    missingId: {
      id = R.id.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cb_select_privacy;
      AppCompatCheckBox cbSelectPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectPrivacy == null) {
        break missingId;
      }

      id = R.id.img_launch_logo;
      AppCompatImageView imgLaunchLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLaunchLogo == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      RelativeLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pb_splash;
      SplashProgressBar pbSplash = ViewBindings.findChildViewById(rootView, id);
      if (pbSplash == null) {
        break missingId;
      }

      // The cast runs after pb_splash and before the three text lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even when a later text view is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_privacy_text;
      AppCompatTextView tvPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyText == null) {
        break missingId;
      }

      id = R.id.tv_progress_tip;
      AppCompatTextView tvProgressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, btnStart, cbSelectPrivacy,
          imgLaunchLogo, layoutPrivacy, pbLoading, pbSplash, root, tvPrivacyText, tvProgressTip,
          tvTitle);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tv_title yields
    // a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string from ReflectHelper.decodeString with that full name appended.
    throw new NullPointerException(ReflectHelper.decodeString("").concat(missingId));
  }
}

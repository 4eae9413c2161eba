/*
 * Wraps the activity_splash_scan layout, a SplashProgressBar and two text views in a
 * ConstraintLayout root, in a typed holder. inflate creates the hierarchy and calls bind. bind
 * looks each child up by id, stops at the first missing one and throws with its resource name, or
 * else builds the instance. rootView and root both hold the view bind was given, so either reaches
 * the screen's root.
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
import com.telvatro.phoneclean.ui.splash.views.SplashProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ActivitySplashScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SplashProgressBar pbScan;

  /**
   * Filled from the same cast as rootView, so it is the identical object and not a child found by
   * id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvBottomTip;

  @NonNull
  public final AppCompatTextView tvScanTip;

  private ActivitySplashScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplashProgressBar pbScan, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvBottomTip, @NonNull AppCompatTextView tvScanTip) {
    this.rootView = rootView;
    this.pbScan = pbScan;
    this.root = root;
    this.tvBottomTip = tvBottomTip;
    this.tvScanTip = tvScanTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container supplies layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; when attachToParent is true, the
    // following addView attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_splash_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // pb_scan is checked first, then tv_bottom_tip, then tv_scan_tip, and a break leaves id at the
    // first one missing.
    missingId: {
      id = R.id.pb_scan;
      SplashProgressBar pbScan = ViewBindings.findChildViewById(rootView, id);
      if (pbScan == null) {
        break missingId;
      }

      // This cast runs before the text lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even when a text view is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_bottom_tip;
      AppCompatTextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_scan_tip;
      AppCompatTextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      return new ActivitySplashScanBinding((ConstraintLayout) rootView, pbScan, root, tvBottomTip,
          tvScanTip);
    }
    // getResourceName turns the saved id into package:type/entry form, so a missing pb_scan is
    // reported with a name ending in id/pb_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decodeString("").concat(missingId));
  }
}

/*
 * Binds the views of the activity_virus layout to typed fields so callers can reach them without
 * repeated lookups. A caller gets an instance from inflate, which builds the layout and hands its
 * root to bind, or from bind on a view tree built elsewhere. bind looks up seven child ids in a
 * fixed order under the root and casts the root to ConstraintLayout, so the layout's top element
 * must be that type. Every field is final and set once in the private constructor, so a binding
 * always reflects the tree it was built from.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.ui.view.RepairLottieAnimationLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ActivityVirusBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's root container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RepairLottieAnimationLayout imgAnim;

  @NonNull
  public final AppCompatImageView imgRisk;

  @NonNull
  public final ContentLoadingProgressBar scanProgressBar;

  @NonNull
  public final AppCompatTextView tvAppPackage;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvRisk;

  @NonNull
  public final AppCompatTextView tvScanTip;

  private ActivityVirusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RepairLottieAnimationLayout imgAnim, @NonNull AppCompatImageView imgRisk,
      @NonNull ContentLoadingProgressBar scanProgressBar, @NonNull AppCompatTextView tvAppPackage,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvRisk,
      @NonNull AppCompatTextView tvScanTip) {
    this.rootView = rootView;
    this.imgAnim = imgAnim;
    this.imgRisk = imgRisk;
    this.scanProgressBar = scanProgressBar;
    this.tvAppPackage = tvAppPackage;
    this.tvLabel = tvLabel;
    this.tvRisk = tvRisk;
    this.tvScanTip = tvScanTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must place getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added afterwards when asked, so
    // bind always receives the layout's own root rather than the parent; passing parent still lets
    // the inflater build layout params for it.
    View root = inflater.inflate(R.layout.activity_virus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirusBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so after a break id holds the first missing
      // view's id; for example a layout lacking both tv_risk and tv_scan_tip fails at the tv_risk
      // step with tv_risk named.
      id = R.id.img_anim;
      RepairLottieAnimationLayout imgAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }

      id = R.id.img_risk;
      AppCompatImageView imgRisk = ViewBindings.findChildViewById(rootView, id);
      if (imgRisk == null) {
        break missingId;
      }

      id = R.id.scan_progress_bar;
      ContentLoadingProgressBar scanProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scanProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_app_package;
      AppCompatTextView tvAppPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPackage == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_risk;
      AppCompatTextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.tv_scan_tip;
      AppCompatTextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityVirusBinding((ConstraintLayout) rootView, imgAnim, imgRisk,
          scanProgressBar, tvAppPackage, tvLabel, tvRisk, tvScanTip);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is
    // appended to the decoded prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decodeString("")
        .concat(missingId));
  }
}

/*
 * Binds the include_junk_clean_header layout to IncludeMireRiaHeaderBinding: a ConstraintLayout
 * root with a LinearLayout of tips and three text views. The class and field names differ from the
 * layout and id names, so lookups go by R.layout.include_junk_clean_header and by ids such as
 * tv_junk_clean_tip. bind checks the four children in order and throws with the name of the first
 * missing one. inflate only creates the tree before passing it to bind.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class IncludeMireRiaHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutJunkTips;

  /**
   * This field is filled from the view with id tv_junk_clean_tip.
   */
  @NonNull
  public final AppCompatTextView tvMireRiaTip;

  @NonNull
  public final AppCompatTextView tvJunkSize;

  @NonNull
  public final AppCompatTextView tvStatus;

  private IncludeMireRiaHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutJunkTips, @NonNull AppCompatTextView tvMireRiaTip,
      @NonNull AppCompatTextView tvJunkSize, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.layoutJunkTips = layoutJunkTips;
    this.tvMireRiaTip = tvMireRiaTip;
    this.tvJunkSize = tvJunkSize;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMireRiaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMireRiaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout is include_junk_clean_header; if its root stops being a
    // ConstraintLayout, the cast in bind throws.
    View root = inflater.inflate(R.layout.include_junk_clean_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMireRiaHeaderBinding bind(@NonNull View rootView) {
    int id;
    // For example, if layout_junk_tips and tv_junk_clean_tip exist but tv_junk_size does not, the
    // block breaks with id set to R.id.tv_junk_size, and tv_status is never looked up.
    missingId: {
      id = R.id.layout_junk_tips;
      LinearLayout layoutJunkTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutJunkTips == null) {
        break missingId;
      }

      id = R.id.tv_junk_clean_tip;
      AppCompatTextView tvMireRiaTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMireRiaTip == null) {
        break missingId;
      }

      id = R.id.tv_junk_size;
      AppCompatTextView tvJunkSize = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkSize == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new IncludeMireRiaHeaderBinding((ConstraintLayout) rootView, layoutJunkTips,
          tvMireRiaTip, tvJunkSize, tvStatus);
    }
    String missingId = StringDecoder.decodeString("")
                                    .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

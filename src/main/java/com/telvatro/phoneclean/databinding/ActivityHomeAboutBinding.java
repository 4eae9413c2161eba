/*
 * Binds the activity_home_about layout to typed fields: an image, a header ConstraintLayout, a
 * RecyclerView, two text views and an included title. inflate creates the view tree from the
 * layout resource and forwards its root to bind, which looks up each child under that root. The
 * included title view is passed to IncludeGeneralTitleBinding.bind, so the nested binding's own
 * checks run as part of this one. The result is a holder with final fields. A missing id ends
 * binding with a NullPointerException naming that id's resource.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class ActivityHomeAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAbout;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RecyclerView rvAboutList;

  @NonNull
  public final AppCompatTextView tvProtectDays;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * A nested binding rather than a view, so the title's inner views come from
   * IncludeGeneralTitleBinding's fields.
   */
  @NonNull
  public final IncludeGeneralTitleBinding viewTitle;

  private ActivityHomeAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAbout, @NonNull ConstraintLayout layoutHeader,
      @NonNull RecyclerView rvAboutList, @NonNull AppCompatTextView tvProtectDays,
      @NonNull AppCompatTextView tvTips, @NonNull IncludeGeneralTitleBinding viewTitle) {
    this.rootView = rootView;
    this.imgAbout = imgAbout;
    this.layoutHeader = layoutHeader;
    this.rvAboutList = rvAboutList;
    this.tvProtectDays = tvProtectDays;
    this.tvTips = tvTips;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so no layout params from a parent are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_home_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeAboutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its resource name.
    int id;
    // Children are checked in the order img_about, layout_header, rv_about_list, tv_protect_days,
    // tv_tips, view_title. Only the first absent one is reported.
    missingId: {
      id = R.id.img_about;
      AppCompatImageView imgAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgAbout == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rv_about_list;
      RecyclerView rvAboutList = ViewBindings.findChildViewById(rootView, id);
      if (rvAboutList == null) {
        break missingId;
      }

      id = R.id.tv_protect_days;
      AppCompatTextView tvProtectDays = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectDays == null) {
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
      // Runs only after view_title is found. Any failure inside the nested bind is thrown from
      // there, with its own message, not from this block.
      IncludeGeneralTitleBinding binding_viewTitle = IncludeGeneralTitleBinding.bind(viewTitle);

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityHomeAboutBinding((ConstraintLayout) rootView, imgAbout, layoutHeader,
          rvAboutList, tvProtectDays, tvTips, binding_viewTitle);
    }
    // Because id is set before each search, it names the failing child. For example, a root
    // lacking rv_about_list reports R.id.rv_about_list even if tv_tips is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString("")
        .concat(missingId));
  }
}

/*
 * Gives typed access to the eight child views of the item_view_junk_header layout so callers skip
 * repeated lookups. Both inflate paths build the view tree and pass it to bind. bind finds each
 * child by id in a fixed order and builds the binding only after every lookup succeeds. A missing
 * child ends binding with a NullPointerException whose message ends with that child's resource
 * name, so a returned binding never holds a null view.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class ItemViewJunkHeaderBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot; bind fills it by casting the view it receives
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor and is non-null, because bind calls the
   * constructor only after all eight lookups have found a view.
   */
  @NonNull
  public final ConstraintLayout clExpand;

  @NonNull
  public final AppCompatImageView imgCb;

  @NonNull
  public final AppCompatImageView imgExpand;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvJunkSize;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemViewJunkHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExpand, @NonNull AppCompatImageView imgCb,
      @NonNull AppCompatImageView imgExpand, @NonNull AppCompatImageView imgIcon,
      @NonNull LinearLayout layoutPermission, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView tvJunkSize, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clExpand = clExpand;
    this.imgCb = imgCb;
    this.imgExpand = imgExpand;
    this.imgIcon = imgIcon;
    this.layoutPermission = layoutPermission;
    this.pbLoading = pbLoading;
    this.tvJunkSize = tvJunkSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the result is detached and its root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static ItemViewJunkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewJunkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout parameters, and
    // attaching happens below through addView when requested.
    View root = inflater.inflate(R.layout.item_view_junk_header, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewJunkHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, so if both cl_expand and img_cb are absent, the error names
      // cl_expand.
      id = R.id.cl_expand;
      ConstraintLayout clExpand = ViewBindings.findChildViewById(rootView, id);
      if (clExpand == null) {
        break missingId;
      }

      id = R.id.img_cb;
      AppCompatImageView imgCb = ViewBindings.findChildViewById(rootView, id);
      if (imgCb == null) {
        break missingId;
      }

      id = R.id.img_expand;
      AppCompatImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layout_permission;
      LinearLayout layoutPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermission == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_junk_size;
      AppCompatTextView tvJunkSize = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, even when every
      // child was found.
      return new ItemViewJunkHeaderBinding((ConstraintLayout) rootView, clExpand, imgCb, imgExpand,
          imgIcon, layoutPermission, pbLoading, tvJunkSize, tvTitle);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName expands
    // it to a package:type/entry name, for example one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString("")
        .concat(missingId));
  }
}

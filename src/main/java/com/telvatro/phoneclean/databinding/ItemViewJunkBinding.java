/*
 * Wraps an inflated item_view_junk layout with a ConstraintLayout root, exposing a select
 * checkbox, icon, permission container, progress bar and size and title text views. Callers
 * inflate the layout, optionally adding it to a parent, or call bind on an existing view. bind
 * checks all six children by id in a fixed order and constructs the binding only when every one is
 * found. The public fields are final and set once in the private constructor, so they always refer
 * to the views found at bind time.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ItemViewJunkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final AppCompatImageView imgIcon;

  /**
   * Held as a LinearLayout group; its own children are not looked up or bound here.
   */
  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final ProgressBar pbJunk;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemViewJunkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbSelect, @NonNull AppCompatImageView imgIcon,
      @NonNull LinearLayout layoutPermission, @NonNull ProgressBar pbJunk,
      @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.imgIcon = imgIcon;
    this.layoutPermission = layoutPermission;
    this.pbJunk = pbJunk;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewJunkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewJunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params while still
    // returning the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.item_view_junk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewJunkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Six lookups run in order cb_select, img_icon, layout_permission, pb_junk, tv_size, tv_title;
    // e.g. if pb_junk is absent, id holds R.id.pb_junk at the break, and tv_size and tv_title are
    // never checked.
    missingId: {
      id = R.id.cb_select;
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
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

      id = R.id.pb_junk;
      ProgressBar pbJunk = ViewBindings.findChildViewById(rootView, id);
      if (pbJunk == null) {
        break missingId;
      }

      id = R.id.tv_size;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemViewJunkBinding((ConstraintLayout) rootView, cbSelect, imgIcon,
          layoutPermission, pbJunk, tvSize, tvTitle);
    }
    // Runs only after a break, resolving the reported id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decodeString("")
              .concat(missingId));
  }
}

/*
 * Gives typed access to the four child views of item_view_junk_new, with a smaller set of views
 * than the header row. inflate builds the tree and passes it to bind. bind looks up each child in
 * turn and constructs the binding only when none is missing. Otherwise it throws a
 * NullPointerException whose message ends with the missing child's resource name.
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

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class ItemViewJunkNewBinding implements ViewBinding {
  /**
   * Only getRoot exposes this view; bind supplies it by casting its argument to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields are final and never null, because the constructor runs only after all four
   * lookups in bind succeed.
   */
  @NonNull
  public final AppCompatImageView imgCb;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView tvJunkSize;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemViewJunkNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCb, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatTextView tvJunkSize, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgCb = imgCb;
    this.imgIcon = imgIcon;
    this.tvJunkSize = tvJunkSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root stays unattached and has no parent to take layout
   * parameters from.
   */
  @NonNull
  public static ItemViewJunkNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewJunkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only lends layout parameters, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_view_junk_new, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewJunkNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The check order decides which id is reported: with img_cb and tv_title both absent, img_cb
      // is named.
      id = R.id.img_cb;
      AppCompatImageView imgCb = ViewBindings.findChildViewById(rootView, id);
      if (imgCb == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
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

      // ClassCastException results if the bound root is not a ConstraintLayout.
      return new ItemViewJunkNewBinding((ConstraintLayout) rootView, imgCb, imgIcon, tvJunkSize,
          tvTitle);
    }
    // id keeps the value from the lookup that broke out, and it becomes a package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString("")
        .concat(missingId));
  }
}

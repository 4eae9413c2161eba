/*
 * Gives typed access to the three child views of item_view_photo, whose root is a CardView. Either
 * inflate path builds the tree and passes it to bind. bind looks up each child and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException ending with the
 * missing child's resource name.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class ItemViewPhotoBinding implements ViewBinding {
  /**
   * A CardView here, not a ConstraintLayout; bind casts its argument to CardView before storing
   * it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Final, non-null fields, because bind constructs the binding only after all three lookups
   * succeed.
   */
  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgTagNew;

  @NonNull
  public final AppCompatTextView tvSize;

  private ItemViewPhotoBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatImageView imgTagNew, @NonNull AppCompatTextView tvSize) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgTagNew = imgTagNew;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the card detached and without layout parameters from a container.
   */
  @NonNull
  public static ItemViewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is kept from attaching; parent supplies only layout parameters, and addView
    // below attaches if asked.
    View root = inflater.inflate(R.layout.item_view_photo, parent, false);
    // A true attachToParent needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPhotoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Order is icon, new tag, size, so with img_tag_new and tv_size both absent, img_tag_new is
      // the one reported.
      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_tag_new;
      AppCompatImageView imgTagNew = ViewBindings.findChildViewById(rootView, id);
      if (imgTagNew == null) {
        break missingId;
      }

      id = R.id.tv_size;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a CardView.
      return new ItemViewPhotoBinding((CardView) rootView, imgIcon, imgTagNew, tvSize);
    }
    // id still holds the id whose lookup failed; its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString("")
        .concat(missingId));
  }
}

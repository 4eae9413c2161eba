/*
 * Wraps an inflated item_view_file_image_video layout whose root is a CardView, exposing an icon,
 * a play image, a selection switch and a size text view. Both inflate overloads inflate the layout
 * without attaching, attach by hand when asked, then pass the root to bind. bind resolves the four
 * children in a fixed order and builds the binding only when all are present.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ItemViewFileImageVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final SwitchCompat switchSelected;

  @NonNull
  public final AppCompatTextView tvSize;

  private ItemViewFileImageVideoBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatImageView imgPlay,
      @NonNull SwitchCompat switchSelected, @NonNull AppCompatTextView tvSize) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgPlay = imgPlay;
    this.switchSelected = switchSelected;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFileImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the CardView gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFileImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the CardView itself; addView below
    // attaches it only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_file_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFileImageVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each lookup overwrites id before searching, so break carries the id of the first missing
    // child; e.g. with img_icon and img_play present but switch_selected absent, the error names
    // switch_selected.
    missingId: {
      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_play;
      AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.switch_selected;
      SwitchCompat switchSelected = ViewBindings.findChildViewById(rootView, id);
      if (switchSelected == null) {
        break missingId;
      }

      id = R.id.tv_size;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The CardView cast means bind rejects a root of any other type with ClassCastException.
      return new ItemViewFileImageVideoBinding((CardView) rootView, imgIcon, imgPlay,
          switchSelected, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decodeString("")
              .concat(missingId));
  }
}

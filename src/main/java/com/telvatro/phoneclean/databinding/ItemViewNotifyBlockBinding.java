/*
 * Gives typed access to the three child views of the item_view_notify_block row, an icon, a
 * SwitchCompat and a name text. inflate creates the tree and hands it to bind. bind resolves each
 * child by id and builds the binding only if all three are present. Otherwise it throws a
 * NullPointerException naming the first absent resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class ItemViewNotifyBlockBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind obtains it by casting the given view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is assigned once and is non-null, since bind reaches the constructor only
   * after every lookup returned a view.
   */
  @NonNull
  public final AppCompatImageView imgAppIcon;

  @NonNull
  public final SwitchCompat switchTurn;

  @NonNull
  public final AppCompatTextView tvAppName;

  private ItemViewNotifyBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAppIcon, @NonNull SwitchCompat switchTurn,
      @NonNull AppCompatTextView tvAppName) {
    this.rootView = rootView;
    this.imgAppIcon = imgAppIcon;
    this.switchTurn = switchTurn;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the view is inflated standalone, without layout parameters from a container.
   */
  @NonNull
  public static ItemViewNotifyBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNotifyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attaching is left to addView below, and
    // parent only provides layout parameters.
    View root = inflater.inflate(R.layout.item_view_notify_block, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNotifyBlockBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Because the checks run icon, switch, then name, the error always names the earliest
      // missing view in that order.
      id = R.id.img_app_icon;
      AppCompatImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.switch_turn;
      SwitchCompat switchTurn = ViewBindings.findChildViewById(rootView, id);
      if (switchTurn == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // A root of another type than ConstraintLayout throws ClassCastException here.
      return new ItemViewNotifyBlockBinding((ConstraintLayout) rootView, imgAppIcon, switchTurn,
          tvAppName);
    }
    // id holds the failed lookup's id; getResourceName gives its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString("")
        .concat(missingId));
  }
}

/*
 * Wraps the item_view_result_risk layout in a holder of typed view references. inflate builds the
 * layout and passes its root to bind. bind looks up the button, icon and two text views by id and
 * stores them with the root in final fields. Callers either inflate a fresh row or bind a view
 * they already have, then read the public fields; no state is shared between instances.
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

import app.strings.ReflectHelper;

public final class ItemViewResultRiskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnUninstall;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView tvSub;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemViewResultRiskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnUninstall, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatTextView tvSub, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnUninstall = btnUninstall;
    this.imgIcon = imgIcon;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewResultRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewResultRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root rather than the parent,
    // so bind gets the view it casts to ConstraintLayout; the parent, if given, still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_view_result_risk, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewResultRiskBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first view not found; the
    // lookups run in this fixed order and stop at the first miss.
    missingId: {
      id = R.id.btn_uninstall;
      // A view that has this id but another class fails this cast with ClassCastException, not
      // with the missing-id error below.
      AppCompatTextView btnUninstall = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnUninstall == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView imgIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      AppCompatTextView tvSub = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated layout's root is not a
      // ConstraintLayout.
      return new ItemViewResultRiskBinding((ConstraintLayout) rootView, btnUninstall, imgIcon, tvSub,
          tvTitle);
    }
    // The message is the decodeString result followed by the full resource name of the missing id.
    // For example, if only img_icon is absent, it ends in "package:id/img_icon".
    String missingId = ReflectHelper.decodeString("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

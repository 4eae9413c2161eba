/*
 * Binds the junk permission popup to typed fields: a ConstraintLayout root with yes and no
 * buttons, an image and a note text. Inflation follows the same path as the other bindings:
 * inflate the layout detached, optionally add it to the parent, then let bind look up each child.
 * bind fails with the missing view's resource name.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class PopJunkPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final AppCompatImageView imgCache;

  @NonNull
  public final AppCompatTextView tvNote;

  private PopJunkPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull AppCompatImageView imgCache,
      @NonNull AppCompatTextView tvNote) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.imgCache = imgCache;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopJunkPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopJunkPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next lines and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_junk_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopJunkPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked as btn_no, btn_yes, img_cache, tv_note. The first absent one ends the
    // block with id still set to it.
    missingId: {
      id = R.id.btn_no;
      Button btnNo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.img_cache;
      AppCompatImageView imgCache = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCache == null) {
        break missingId;
      }

      id = R.id.tv_note;
      AppCompatTextView tvNote = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout.
      return new PopJunkPermissionBinding((ConstraintLayout) rootView, btnNo, btnYes, imgCache,
          tvNote);
    }
    // Reached only on a break. The missing id's resource name is appended to the decoded prefix to
    // form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decodeString("")
        .concat(missingId));
  }
}

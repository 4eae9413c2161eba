/*
 * Binds the notification guide popup to typed fields: a ConstraintLayout root with a turn-on
 * button, a close image, and title and note texts. The inflate overloads create the layout and
 * hand its root to bind. bind resolves the four children by id and either builds the binding or
 * throws a NullPointerException naming the first one absent.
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

public final class PopNotifyGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every child field is non-null once a binding exists, because bind never calls the constructor
   * with a missing view.
   */
  @NonNull
  public final Button btnTurnOn;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PopNotifyGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTurnOn,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnTurnOn = btnTurnOn;
    this.imgClose = imgClose;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNotifyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNotifyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.pop_notify_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNotifyGuideBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks matters only for error reporting. id keeps the value of the lookup that
    // failed, so the earliest missing child in the order btn_turn_on, img_close, tv_note, tv_title
    // is named.
    missingId: {
      id = R.id.btn_turn_on;
      Button btnTurnOn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOn == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_note;
      AppCompatTextView tvNote = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopNotifyGuideBinding((ConstraintLayout) rootView, btnTurnOn, imgClose, tvNote,
          tvTitle);
    }
    // Converts the failing numeric id into its resource name and appends it to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decodeString("")
        .concat(missingId));
  }
}

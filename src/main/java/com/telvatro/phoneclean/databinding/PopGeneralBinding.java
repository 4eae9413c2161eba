/*
 * Binds the general popup layout to typed fields: two buttons, an animation view, and title and
 * message texts. The inflate overloads inflate the layout, handle attachment here, and pass the
 * root to bind. bind resolves each child by id in a fixed order and throws on the first missing
 * one, so a binding is built only when every view is present.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.ui.view.RepairLottieAnimationLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class PopGeneralBinding implements ViewBinding {
  /**
   * The layout's root, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDo;

  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final RepairLottieAnimationLayout imgAnim;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PopGeneralBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnDo,
      @NonNull AppCompatButton btnExit, @NonNull RepairLottieAnimationLayout imgAnim,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDo = btnDo;
    this.btnExit = btnExit;
    this.imgAnim = imgAnim;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflated root is returned, and addView then attaches
    // it by hand. That needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGeneralBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search so that, after a break, it names the missing view. If both
    // btn_do and tv_title are absent, btn_do is reported because it is checked first.
    missingId: {
      id = R.id.btn_do;
      AppCompatButton btnDo = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDo == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      AppCompatButton btnExit = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.img_anim;
      // A view with this id of any other class fails the cast with ClassCastException before the
      // null check.
      RepairLottieAnimationLayout imgAnim =
          (RepairLottieAnimationLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopGeneralBinding((LinearLayout) rootView, btnDo, btnExit, imgAnim, tvMessage,
          tvTitle);
    }
    // Builds the exception message by appending the missing view's resource name to the decoded
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decodeString("")
        .concat(missingId));
  }
}

/*
 * Binds the charge layout's views to typed final fields, so callers can reach them without looking
 * each one up again. Either inflate overload inflates the layout and hands its root to bind. bind
 * finds each required child by id, casts it, and throws if any child is absent, so only a fully
 * resolved set reaches the private constructor. The RelativeLayout root is kept twice: in the
 * private rootLayout returned by getRoot, and in the public rootView field.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class LayoutChargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView btnDo;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgLauncherLogo;

  @NonNull
  public final TextView line;

  /**
   * Not looked up by id: bind fills it with the binding's root itself, so it is the same view
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final RelativeLayout viewText;

  private LayoutChargeBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView btnDo,
      @NonNull ImageView imgClose, @NonNull ImageView imgIcon, @NonNull ImageView imgLauncherLogo,
      @NonNull TextView line, @NonNull RelativeLayout rootView, @NonNull TextView tvLeftText,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvRightText, @NonNull TextView tvRightTitle,
      @NonNull RelativeLayout viewText) {
    this.rootLayout = rootLayout;
    this.btnDo = btnDo;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.imgLauncherLogo = imgLauncherLogo;
    this.line = line;
    this.rootView = rootView;
    this.tvLeftText = tvLeftText;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightText = tvRightText;
    this.tvRightTitle = tvRightTitle;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root while the parent still supplies
    // layout params. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargeBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its search, so a break out of this block leaves id naming the
    // first view not found. Views are checked in field order from btn_do to view_text.
    missingId: {
      id = R.id.btn_do;
      // Searches beneath rootView only. A view of another class with this id makes the cast throw
      // ClassCastException before the null check is reached.
      TextView btnDo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDo == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_launcher_logo;
      ImageView imgLauncherLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLauncherLogo == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root itself serves as the rootView field, so no lookup or null check is needed. The
      // cast throws if the given view is not a RelativeLayout.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.tv_left_text;
      TextView tvLeftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.view_text;
      RelativeLayout viewText = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      return new LayoutChargeBinding((RelativeLayout) rootView, btnDo, imgClose, imgIcon,
          imgLauncherLogo, line, rootView1, tvLeftText, tvLeftTitle, tvRightText, tvRightTitle,
          viewText);
    }
    // Reached only after a break. Turns the failing id into its full resource name, so a layout
    // lacking tv_left_title reports that entry's name. The exception message is the decoded prefix
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decodeString("")
        .concat(missingId));
  }
}

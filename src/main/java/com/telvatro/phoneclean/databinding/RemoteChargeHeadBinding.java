/*
 * Binds the remote_charge_head layout, which has the same child ids and the same required/optional
 * split as the remote_charge binding. The difference is the root: it is stored as a plain View
 * with no cast, so getRoot and the public rootView field return whatever type the layout's root
 * element has. bind stops at the first missing required view and throws a NullPointerException
 * naming its resource.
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

/**
 * A view binding for a root view and its descendants
 */
public final class RemoteChargeHeadBinding implements ViewBinding {
  /**
   * Typed as View rather than RelativeLayout. Callers that need layout-specific methods must cast
   * it themselves, because bind does no cast.
   */
  @NonNull
  private final View rootView_;

  @NonNull
  public final TextView btnDo;

  @Nullable
  public final ImageView imageViewLauncherLogo;

  @Nullable
  public final ImageView imgClose;

  @Nullable
  public final ImageView imgIcon;

  @Nullable
  public final ImageView imgLauncherLogo;

  @NonNull
  public final TextView line;

  /**
   * This holds the same object as rootView_; it is the root, not a child found by id.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvRightTitle;

  @Nullable
  public final RelativeLayout viewText;

  private RemoteChargeHeadBinding(@NonNull View rootView_, @NonNull TextView btnDo,
      @Nullable ImageView imageViewLauncherLogo, @Nullable ImageView imgClose,
      @Nullable ImageView imgIcon, @Nullable ImageView imgLauncherLogo, @NonNull TextView line,
      @NonNull View rootView, @NonNull TextView tvLeftText, @NonNull TextView tvLeftTitle,
      @NonNull TextView tvRightText, @NonNull TextView tvRightTitle,
      @Nullable RelativeLayout viewText) {
    this.rootView_ = rootView_;
    this.btnDo = btnDo;
    this.imageViewLauncherLogo = imageViewLauncherLogo;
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
  public View getRoot() {
    return rootView_;
  }

  @NonNull
  public static RemoteChargeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteChargeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout itself rather than the parent.
    // Attaching happens explicitly next when requested.
    View root = inflater.inflate(R.layout.remote_charge_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteChargeHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup that returns null breaks out with id set to the id it failed on, and
    // the code after the block uses that id to build the message.
    missingId: {
      id = R.id.btn_do;
      TextView btnDo = ViewBindings.findChildViewById(rootView, id);
      if (btnDo == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants
      id = R.id.image_view_launcher_logo;
      ImageView imageViewLauncherLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.img_launcher_logo;
      ImageView imgLauncherLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Unlike the remote_charge binding, there is no root cast between line and these lookups, so
      // a root of any View type binds.
      id = R.id.tv_left_text;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.view_text;
      RelativeLayout viewText = ViewBindings.findChildViewById(rootView, id);

      // rootView is passed twice, once as the private root for getRoot and once as the public
      // rootView field.
      return new RemoteChargeHeadBinding(rootView, btnDo, imageViewLauncherLogo, imgClose, imgIcon,
          imgLauncherLogo, line, rootView, tvLeftText, tvLeftTitle, tvRightText, tvRightTitle,
          viewText);
    }
    // Turns the failed id into its full resource name for the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.getString("").concat(missingId));
  }
}

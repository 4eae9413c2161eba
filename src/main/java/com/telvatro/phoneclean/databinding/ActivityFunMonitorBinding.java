/*
 * Binds the views of the activity_fun_monitor layout to final public fields: a LinearLayout root
 * holding three images, two text views and a RelativeLayout. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind may also be called directly with a root
 * inflated elsewhere. bind searches for the six children in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException whose message ends with that id's resource
 * name. No included layouts are bound here, so every public field is a plain view.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class ActivityFunMonitorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed as LinearLayout because bind casts the root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewRoot;

  private ActivityFunMonitorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgIcon, @NonNull ImageView imgType, @NonNull TextView tvBtn,
      @NonNull TextView tvTitle, @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.imgType = imgType;
    this.tvBtn = tvBtn;
    this.tvTitle = tvTitle;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the flag is handled below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_fun_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunMonitorBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its resource name.
    int id;
    // Lookups run in the order img_close, img_icon, img_type, tv_btn, tv_title, view_root. The
    // first null result decides which name is reported, even if later ones are also missing.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_root;
      RelativeLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The cast happens only after all six children are found, and it throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ActivityFunMonitorBinding((LinearLayout) rootView, imgClose, imgIcon, imgType,
          tvBtn, tvTitle, viewRoot);
    }
    // id holds the failed lookup's id. For example, if img_close and img_icon exist but img_type
    // does not, R.id.img_type is the one whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString("")
        .concat(missingId));
  }
}

/*
 * Binds the remote_app_monitor_head layout the same way as the non-head monitor binding, but with
 * a looser contract. Only btnType and tvTypeSub must be present, and tvType is optional along with
 * the three image views. Inflation passes through bind, which walks the ids in declaration order
 * and stops at the first missing required one. The root doubles as viewRoot and as the result of
 * getRoot.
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
public final class RemoteAppMonitorHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnType;

  @Nullable
  public final ImageView imgClose;

  @Nullable
  public final ImageView imgLaunchLogo;

  @Nullable
  public final ImageView imgType;

  /**
   * Unlike the non-head monitor binding, tvType is nullable here, so code shared between both
   * layouts must null-check it.
   */
  @Nullable
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeSub;

  @NonNull
  public final RelativeLayout viewRoot;

  private RemoteAppMonitorHeadBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnType,
      @Nullable ImageView imgClose, @Nullable ImageView imgLaunchLogo, @Nullable ImageView imgType,
      @Nullable TextView tvType, @NonNull TextView tvTypeSub, @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.btnType = btnType;
    this.imgClose = imgClose;
    this.imgLaunchLogo = imgLaunchLogo;
    this.imgType = imgType;
    this.tvType = tvType;
    this.tvTypeSub = tvTypeSub;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteAppMonitorHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteAppMonitorHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the inflated layout rather than the parent, which bind
    // depends on; the parent, if given, still contributes its layout params.
    View root = inflater.inflate(R.layout.remote_app_monitor_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteAppMonitorHeadBinding bind(@NonNull View rootView) {
    int id;
    // Only two checks can break out of this block. If btn_type is found but tv_type_sub is absent,
    // id holds R.id.tv_type_sub at the break, and that name goes into the exception.
    missingId: {
      id = R.id.btn_type;
      TextView btnType = ViewBindings.findChildViewById(rootView, id);
      if (btnType == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);

      id = R.id.img_launch_logo;
      ImageView imgLaunchLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_type;
      // There is no null check here, so a layout without tv_type binds successfully with tvType
      // set to null.
      TextView tvType = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_type_sub;
      TextView tvTypeSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeSub == null) {
        break missingId;
      }

      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new RemoteAppMonitorHeadBinding((RelativeLayout) rootView, btnType, imgClose,
          imgLaunchLogo, imgType, tvType, tvTypeSub, viewRoot);
    }
    // The id left over from the failed lookup is resolved to its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.getString("").concat(missingId));
  }
}

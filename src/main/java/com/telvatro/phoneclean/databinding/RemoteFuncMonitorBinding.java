/*
 * Binds the remote_func_monitor layout, which has a title, a tvBtn text view and a type image.
 * bind accepts a missing close or icon image but requires imgType, tvBtn and tvTitle. Unlike the
 * other bindings, the optional images are looked up before any required view, so the first id that
 * can fail is img_type. The root is cast to RelativeLayout and exposed both through getRoot and as
 * viewRoot.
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
public final class RemoteFuncMonitorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final ImageView imgClose;

  @Nullable
  public final ImageView imgIcon;

  /**
   * imgType is required here, whereas the app-monitor bindings treat their imgType as optional.
   */
  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewRoot;

  private RemoteFuncMonitorBinding(@NonNull RelativeLayout rootView, @Nullable ImageView imgClose,
      @Nullable ImageView imgIcon, @NonNull ImageView imgType, @NonNull TextView tvBtn,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteFuncMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteFuncMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than the parent; the separate addView
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.remote_func_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteFuncMonitorBinding bind(@NonNull View rootView) {
    int id;
    // The first two lookups never break out, so reaching the exception always means img_type,
    // tv_btn or tv_title was missing, in that order of checking.
    missingId: {
      // Optional views: may be absent in some layout variants
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);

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

      // This is the same object as the root, so viewRoot and getRoot() return one layout.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new RemoteFuncMonitorBinding((RelativeLayout) rootView, imgClose, imgIcon, imgType,
          tvBtn, tvTitle, viewRoot);
    }
    // Resolves the id of the failed required lookup to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.getString("").concat(missingId));
  }
}

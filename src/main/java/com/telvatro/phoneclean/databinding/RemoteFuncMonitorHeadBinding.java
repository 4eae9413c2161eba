/*
 * Wraps the remote_func_monitor_head layout, a RelativeLayout, and exposes its children as typed
 * fields so callers reach the title, the button text and up to three images without repeated
 * lookups. Both inflate overloads create the layout and pass its root to bind, which is also the
 * entry point for a view inflated elsewhere. bind requires the two text views and throws with the
 * missing id's resource name otherwise, while the image views may be absent and then stay null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvatro.phoneclean.R;

import app.strings.ReflectHelper;

public final class RemoteFuncMonitorHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * May be null, because bind looks this view up but never fails when it is absent; the same holds
   * for imgIcon and imgType.
   */
  @Nullable
  public final ImageView imgClose;

  @Nullable
  public final ImageView imgIcon;

  @Nullable
  public final ImageView imgType;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Not found by id: bind stores the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  private RemoteFuncMonitorHeadBinding(@NonNull RelativeLayout rootView,
      @Nullable ImageView imgClose, @Nullable ImageView imgIcon, @Nullable ImageView imgType,
      @NonNull TextView tvBtn, @NonNull TextView tvTitle, @NonNull RelativeLayout viewRoot) {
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
  public static RemoteFuncMonitorHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteFuncMonitorHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it, and
    // attaching is done on the next line, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.remote_func_monitor_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteFuncMonitorHeadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing required view is reported by name.
    int id;
    missingId: {
      // The optional images are fetched before id is first set, so none of them can be the view
      // named in the exception.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.img_close);
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, R.id.img_icon);
      ImageView imgType = ViewBindings.findChildViewById(rootView, R.id.img_type);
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
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new RemoteFuncMonitorHeadBinding((RelativeLayout) rootView, imgClose, imgIcon,
          imgType, tvBtn, tvTitle, viewRoot);
    }
    // getResourceName yields the full "package:type/entry" name of the id that stopped the block,
    // for example the tv_title id when tv_btn was found but tv_title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decode("").concat(missingId));
  }
}

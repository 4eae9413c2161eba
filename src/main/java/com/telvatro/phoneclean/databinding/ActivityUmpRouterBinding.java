/*
 * Wraps the activity_ump_router layout, an image, a ProgressBar and a text view in a
 * ConstraintLayout root, in a typed holder. inflate builds the views and passes the root to bind.
 * bind finds each child by id and either constructs the instance or throws, naming the first id it
 * could not find. The root field and getRoot both hand back the view bind received.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ActivityUmpRouterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLaunchLogo;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Same object as rootView, because bind casts the incoming view once for each rather than
   * looking this one up.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityUmpRouterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgLaunchLogo, @NonNull ProgressBar pbLoading,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgLaunchLogo = imgLaunchLogo;
    this.pbLoading = pbLoading;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUmpRouterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container-based layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUmpRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true,
    // addView attaches it next, and a null parent then fails there.
    View root = inflater.inflate(R.layout.activity_ump_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUmpRouterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return and keeps id at the failed lookup; img_launch_logo is tried first,
    // then pb_loading, then tv_title.
    missingId: {
      id = R.id.img_launch_logo;
      AppCompatImageView imgLaunchLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLaunchLogo == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a non-ConstraintLayout root throws
      // ClassCastException before tv_title is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityUmpRouterBinding((ConstraintLayout) rootView, imgLaunchLogo, pbLoading,
          root, tvTitle);
    }
    // A missing tv_title, for example, produces a full name in package:type/entry form ending in
    // id/tv_title, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decodeString("").concat(missingId));
  }
}

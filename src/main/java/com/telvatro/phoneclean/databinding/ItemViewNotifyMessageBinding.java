/*
 * Gives typed access to the four child views of item_view_notify_message: an app icon and three
 * text views. Either inflate path builds the tree and passes it to bind. bind looks up the
 * children in turn and constructs the binding only when all are found. It throws a
 * NullPointerException ending with the resource name of the first child that is absent.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class ItemViewNotifyMessageBinding implements ViewBinding {
  /**
   * Reached through getRoot only; bind fills it by casting the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four view fields are final and guaranteed non-null, since construction happens only after
   * each lookup in bind succeeds.
   */
  @NonNull
  public final AppCompatImageView imgAppIcon;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvPostTime;

  @NonNull
  public final AppCompatTextView tvText;

  private ItemViewNotifyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAppIcon, @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatTextView tvPostTime, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.imgAppIcon = imgAppIcon;
    this.tvAppName = tvAppName;
    this.tvPostTime = tvPostTime;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, leaving the inflated root detached and without container layout
   * parameters.
   */
  @NonNull
  public static ItemViewNotifyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNotifyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; parent just gives layout parameters, and addView
    // below attaches on request.
    View root = inflater.inflate(R.layout.item_view_notify_message, parent, false);
    // If attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNotifyMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run icon, app name, post time, text; if tv_post_time and tv_text are both gone,
      // tv_post_time is reported.
      id = R.id.img_app_icon;
      AppCompatImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      AppCompatTextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemViewNotifyMessageBinding((ConstraintLayout) rootView, imgAppIcon, tvAppName,
          tvPostTime, tvText);
    }
    // After a break, id still carries the failing id, and getResourceName expands it to a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString("")
        .concat(missingId));
  }
}

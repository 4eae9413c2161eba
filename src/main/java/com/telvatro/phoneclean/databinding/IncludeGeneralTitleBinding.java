/*
 * Binds the include_general_title layout, rooted in a ConstraintLayout, to its back, permission
 * and settings images and its title text. Both inflate overloads end in bind. bind finds each of
 * the four children in that order and then calls the private constructor, so every field holds a
 * found view. The first child that cannot be found makes bind throw a NullPointerException. That
 * exception names the child's resource.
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

public final class IncludeGeneralTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgPermission;

  @NonNull
  public final AppCompatImageView imgSettings;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after confirming all four views exist.
   */
  private IncludeGeneralTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgPermission,
      @NonNull AppCompatImageView imgSettings, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgPermission = imgPermission;
    this.imgSettings = imgSettings;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGeneralTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGeneralTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed, the inflater returns the inflated root rather than the parent, so bind
    // always works on the layout root. A true attachToParent then requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.include_general_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGeneralTitleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // id tracks the current lookup, so a break reports the first absent child. For example, if
    // img_back is found but img_permission is not, id is R.id.img_permission, and img_settings and
    // tv_title are never searched.
    missingId: {
      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_permission;
      AppCompatImageView imgPermission = ViewBindings.findChildViewById(rootView, id);
      if (imgPermission == null) {
        break missingId;
      }

      id = R.id.img_settings;
      AppCompatImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root has another type.
      return new IncludeGeneralTitleBinding((ConstraintLayout) rootView, imgBack, imgPermission,
          imgSettings, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is StringDecoder's result with the resource name, such as
    // "com.telvatro.phoneclean:id/img_permission", appended.
    throw new NullPointerException(StringDecoder.decodeString("")
                
                    .concat(missingId));
  }
}

/*
 * Wraps the activity_uninstall layout, an image, a ProgressBar, a RecyclerView and an included
 * title section in a ConstraintLayout, in a typed holder. inflate builds the views and passes the
 * root to bind. bind finds each child by id and throws with the name of the first one missing. The
 * included section is found as a plain View and handed to IncludeGeneralTitleBinding.bind, so the
 * instance holds a nested binding for it rather than a view.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ActivityUninstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgEmpty;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvApps;

  /**
   * A nested binding built from the included view with id view_title, rather than a widget.
   */
  @NonNull
  public final IncludeGeneralTitleBinding viewTitle;

  private ActivityUninstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgEmpty, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvApps, @NonNull IncludeGeneralTitleBinding viewTitle) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.pbLoading = pbLoading;
    this.rvApps = rvApps;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container-based layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns the layout root; when attachToParent is true, addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_uninstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUninstallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run img_empty, pb_loading, rv_apps, view_title, and a break keeps id at the first
    // one missing so that one is named.
    missingId: {
      id = R.id.img_empty;
      AppCompatImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.view_title;
      // Looked up as a plain View because the included layout is wrapped by its own binding class
      // instead of being cast to a widget type.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs only after all four ids were found; an exception thrown by
      // IncludeGeneralTitleBinding.bind is not caught here and bypasses the missing-id throw
      // below.
      IncludeGeneralTitleBinding binding_viewTitle = IncludeGeneralTitleBinding.bind(viewTitle);

      return new ActivityUninstallBinding((ConstraintLayout) rootView, imgEmpty, pbLoading, rvApps,
          binding_viewTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing rv_apps is reported with a
    // name ending in id/rv_apps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decodeString("").concat(missingId));
  }
}

/*
 * Binds the view_speed_test_download layout to typed references. inflate builds the view tree with
 * the given LayoutInflater, adds it to a parent if asked, then passes the root to bind. bind looks
 * up the progress bar and the text view by id and wraps them, with the root, in an immutable
 * holder. Callers reach the views through the public final fields and the LinearLayout through
 * getRoot.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class ViewSpeedTestDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar pbDownload;

  @NonNull
  public final AppCompatTextView tvDownload;

  private ViewSpeedTestDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar pbDownload, @NonNull AppCompatTextView tvDownload) {
    this.rootView = rootView;
    this.pbDownload = pbDownload;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeedTestDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeedTestDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachment is left to addView below, so the
    // inflate call always returns the layout's own root.
    View root = inflater.inflate(R.layout.view_speed_test_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpeedTestDownloadBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the first absent view,
    // checked in order: progress bar, then text.
    missingId: {
      id = R.id.pb_download;
      ContentLoadingProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tv_download;
      AppCompatTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewSpeedTestDownloadBinding((LinearLayout) rootView, pbDownload, tvDownload);
    }
    // Reached only by a break; the missing id's resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Binds the view_speed_test_upload layout the same way as the download binding, but with the
 * upload progress bar and text. inflate inflates without attaching, optionally calls addView, and
 * hands the root to bind. bind resolves both children by id and throws if either is absent. The
 * returned holder exposes them as final fields next to the LinearLayout root.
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

public final class ViewSpeedTestUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar pbUpload;

  @NonNull
  public final AppCompatTextView tvUpload;

  private ViewSpeedTestUploadBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar pbUpload, @NonNull AppCompatTextView tvUpload) {
    this.rootView = rootView;
    this.pbUpload = pbUpload;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeedTestUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeedTestUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView, not by inflate, so the returned view is
    // the layout root in both cases.
    View root = inflater.inflate(R.layout.view_speed_test_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpeedTestUploadBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // id is reassigned before each search, so on break it names the view that was not found,
    // pb_upload being tried before tv_upload.
    missingId: {
      id = R.id.pb_upload;
      ContentLoadingProgressBar pbUpload = ViewBindings.findChildViewById(rootView, id);
      if (pbUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      AppCompatTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // ClassCastException results if the layout's root is not a LinearLayout.
      return new ViewSpeedTestUploadBinding((LinearLayout) rootView, pbUpload, tvUpload);
    }
    // The resource name of the failing id, for example the tv_upload entry when only the text view
    // is absent, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Binds the view_toast layout, whose root is itself the toast's text view. The holder therefore
 * keeps one AppCompatTextView as both getRoot and tvToast. inflate builds and optionally attaches
 * the view, and bind only casts it without any child lookup.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;

import strings.StringDecoder;

public final class ViewToastBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvToast;

  private ViewToastBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvToast) {
    this.rootView = rootView;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastBinding bind(@NonNull View rootView) {
    // The null check is explicit because no id lookup follows that could fail first.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // No findViewById is needed since the root is the only view; a root of another type throws
    // ClassCastException.
    AppCompatTextView tvToast = (AppCompatTextView) rootView;

    return new ViewToastBinding((AppCompatTextView) rootView, tvToast);
  }
}

/*
 * Binds the view_app_safe_cache layout, a LinearLayout holding one ContentLoadingProgressBar, and
 * exposes that bar as pbCache. The inflate overloads create the layout and hand the root to bind,
 * which is also the entry point for a view inflated elsewhere. bind throws a NullPointerException
 * naming pb_cache if the bar is absent.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvatro.phoneclean.R;

import app.strings.ReflectHelper;

public final class ViewAppSafeCacheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar pbCache;

  private ViewAppSafeCacheBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar pbCache) {
    this.rootView = rootView;
    this.pbCache = pbCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppSafeCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppSafeCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation rather than through the inflater, so the binding is built
    // from the same root either way.
    View root = inflater.inflate(R.layout.view_app_safe_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppSafeCacheBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing required view is reported by name.
    int id;
    missingId: {
      // With a single required view, id can only be pb_cache when the error path is reached.
      id = R.id.pb_cache;
      ContentLoadingProgressBar pbCache = ViewBindings.findChildViewById(rootView, id);
      if (pbCache == null) {
        break missingId;
      }
      return new ViewAppSafeCacheBinding((LinearLayout) rootView, pbCache);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decode("").concat(missingId));
  }
}

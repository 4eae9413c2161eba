/*
 * Wraps the item_view_settings_header layout, whose root is a single TextView, in a holder.
 * tvTitle and the root are the same object, so bind does no child lookup.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;

import app.strings.ReflectHelper;

public final class ItemViewSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemViewSettingsHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the TextView root rather than the parent.
    View root = inflater.inflate(R.layout.item_view_settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSettingsHeaderBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the decodeString result as its message.
    if (rootView == null) {
      throw new NullPointerException(ReflectHelper.decodeString(""));
    }
    // The root itself is the title. A root of any other class fails this cast with
    // ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new ItemViewSettingsHeaderBinding((TextView) rootView, tvTitle);
  }
}

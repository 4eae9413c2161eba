/*
 * Binds the remote_resident layout, whose root is a LinearLayout, to typed fields for one image
 * and three nested LinearLayouts. Both inflate overloads end in bind, which looks up the four
 * required views in a fixed order and stops at the first one missing. Because every field is
 * required, a binding that bind returns has all four views non-null.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvatro.phoneclean.R;

import app.strings.ReflectHelper;

public final class RemoteResidentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final LinearLayout layoutJunk;

  @NonNull
  public final LinearLayout layoutLight;

  @NonNull
  public final LinearLayout layoutLogo;

  private RemoteResidentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLight,
      @NonNull LinearLayout layoutJunk, @NonNull LinearLayout layoutLight,
      @NonNull LinearLayout layoutLogo) {
    this.rootView = rootView;
    this.imgLight = imgLight;
    this.layoutJunk = layoutJunk;
    this.layoutLight = layoutLight;
    this.layoutLogo = layoutLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteResidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater with attachToRoot false so layout params come from it, then
   * added explicitly; parent must be non-null when attachToParent is true, since addView is called
   * on it.
   */
  @NonNull
  public static RemoteResidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remote_resident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteResidentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing required view is reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so if both img_light and layout_logo are missing, the
      // exception names img_light, the first one checked.
      id = R.id.img_light;
      ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }
      id = R.id.layout_junk;
      LinearLayout layoutJunk = ViewBindings.findChildViewById(rootView, id);
      if (layoutJunk == null) {
        break missingId;
      }
      id = R.id.layout_light;
      LinearLayout layoutLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutLight == null) {
        break missingId;
      }
      id = R.id.layout_logo;
      LinearLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a LinearLayout, and any other root type raises
      // ClassCastException here.
      return new RemoteResidentBinding((LinearLayout) rootView, imgLight, layoutJunk, layoutLight,
          layoutLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decode("").concat(missingId));
  }
}

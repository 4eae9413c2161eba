/*
 * Binds the fragment_photo layout to three typed fields: an empty-state ConstraintLayout, its
 * image, and a RecyclerView. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds each child in turn, then builds the binding through the private constructor. A
 * missing child makes bind throw a NullPointerException carrying that child's resource name. The
 * root itself must be a ConstraintLayout.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class FragmentPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final AppCompatImageView imgEmpty;

  @NonNull
  public final RecyclerView rvPhoto;

  private FragmentPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull AppCompatImageView imgEmpty,
      @NonNull RecyclerView rvPhoto) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.imgEmpty = imgEmpty;
    this.rvPhoto = rvPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the inflated root, not the parent, so bind receives
    // the layout root. Adding to a parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // The order cl_empty, img_empty, rv_photo fixes which id is reported. If both cl_empty and
    // rv_photo were absent, only cl_empty would be named, because the search ends at the first
    // null.
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.img_empty;
      AppCompatImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      // All three children are non-null here. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentPhotoBinding((ConstraintLayout) rootView, clEmpty, imgEmpty, rvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins StringDecoder's result with a resource name such as
    // "com.telvatro.phoneclean:id/rv_photo".
    throw new NullPointerException(StringDecoder.decodeString("")
                
                    .concat(missingId));
  }
}

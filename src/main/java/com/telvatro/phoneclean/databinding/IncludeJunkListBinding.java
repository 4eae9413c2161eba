/*
 * Binds the include_junk_list layout, a ConstraintLayout root holding a button and a RecyclerView,
 * and exposes both as final fields. Either inflate overload creates the view tree and hands it to
 * bind. bind looks up each child by id in a fixed order. It returns a binding only when both
 * children are found; otherwise it throws with the missing id's resource name.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class IncludeJunkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnJunk;

  @NonNull
  public final RecyclerView rvJunkList;

  private IncludeJunkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnJunk, @NonNull RecyclerView rvJunkList) {
    this.rootView = rootView;
    this.btnJunk = btnJunk;
    this.rvJunkList = rvJunkList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeJunkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeJunkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_junk_list, parent, false);
    // The view is inflated with attach set to false even when a parent is given, so the parent
    // only supplies layout parameters. The view is added to the parent here instead, which means
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeJunkListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id of the
    // first child that was not found.
    missingId: {
      id = R.id.btn_junk;
      AppCompatButton btnJunk = ViewBindings.findChildViewById(rootView, id);
      if (btnJunk == null) {
        break missingId;
      }

      id = R.id.rv_junk_list;
      RecyclerView rvJunkList = ViewBindings.findChildViewById(rootView, id);
      if (rvJunkList == null) {
        break missingId;
      }

      return new IncludeJunkListBinding((ConstraintLayout) rootView, btnJunk, rvJunkList);
    }
    String missingId = StringDecoder.decodeString("")
                                    .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

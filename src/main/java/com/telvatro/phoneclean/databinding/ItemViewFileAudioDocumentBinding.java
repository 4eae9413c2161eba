/*
 * Wraps an inflated item_view_file_audio_document layout, exposing its ConstraintLayout root, an
 * icon, a selection switch and two text views for file name and file info. Callers use inflate,
 * optionally placing the row under a parent, or call bind on a view already inflated from this
 * layout. Both paths end in bind, which checks each of the four children in order and only then
 * builds the binding.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ItemViewFileAudioDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final SwitchCompat switchSelected;

  @NonNull
  public final AppCompatTextView tvFileInfo;

  @NonNull
  public final AppCompatTextView tvFileName;

  private ItemViewFileAudioDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull SwitchCompat switchSelected,
      @NonNull AppCompatTextView tvFileInfo, @NonNull AppCompatTextView tvFileName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.switchSelected = switchSelected;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFileAudioDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row is neither sized by a parent nor
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFileAudioDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that the returned view is the row root rather than
    // parent; attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_view_file_audio_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFileAudioDocumentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in the order img_icon, switch_selected, tv_file_info, tv_file_name; the first
    // null stops the chain, so only that view's id reaches the error even if later ones are also
    // missing.
    missingId: {
      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.switch_selected;
      SwitchCompat switchSelected = ViewBindings.findChildViewById(rootView, id);
      if (switchSelected == null) {
        break missingId;
      }

      id = R.id.tv_file_info;
      AppCompatTextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new ItemViewFileAudioDocumentBinding((ConstraintLayout) rootView, imgIcon,
          switchSelected, tvFileInfo, tvFileName);
    }
    // getResourceName gives the package:type/entry name of the missing id for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decodeString("")
              .concat(missingId));
  }
}

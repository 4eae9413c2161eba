/*
 * Binds the include_clean_list layout, rooted in a LinearLayout, to twelve typed fields. These are
 * four CardViews, each with an image and a text view, covering battery info, junk, photos and
 * process. Callers obtain an instance through inflate or bind. bind checks all twelve children
 * before the private constructor runs, so every public field is non-null once built. If any child
 * is missing, bind throws a NullPointerException ending in that child's resource name.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class IncludeCleanListBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind's cast enforces that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBatteryinfo;

  @NonNull
  public final AppCompatImageView imgJunk;

  @NonNull
  public final AppCompatImageView imgPhotos;

  @NonNull
  public final AppCompatImageView imgProcess;

  @NonNull
  public final CardView layoutBatteryinfo;

  @NonNull
  public final CardView layoutJunk;

  @NonNull
  public final CardView layoutPhoto;

  @NonNull
  public final CardView layoutProcess;

  @NonNull
  public final AppCompatTextView tvBatteryinfo;

  @NonNull
  public final AppCompatTextView tvJunk;

  @NonNull
  public final AppCompatTextView tvPhotos;

  @NonNull
  public final AppCompatTextView tvProcess;

  /**
   * Private so that instances exist only after bind has found all twelve children.
   */
  private IncludeCleanListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBatteryinfo, @NonNull AppCompatImageView imgJunk,
      @NonNull AppCompatImageView imgPhotos, @NonNull AppCompatImageView imgProcess,
      @NonNull CardView layoutBatteryinfo, @NonNull CardView layoutJunk,
      @NonNull CardView layoutPhoto, @NonNull CardView layoutProcess,
      @NonNull AppCompatTextView tvBatteryinfo, @NonNull AppCompatTextView tvJunk,
      @NonNull AppCompatTextView tvPhotos, @NonNull AppCompatTextView tvProcess) {
    this.rootView = rootView;
    this.imgBatteryinfo = imgBatteryinfo;
    this.imgJunk = imgJunk;
    this.imgPhotos = imgPhotos;
    this.imgProcess = imgProcess;
    this.layoutBatteryinfo = layoutBatteryinfo;
    this.layoutJunk = layoutJunk;
    this.layoutPhoto = layoutPhoto;
    this.layoutProcess = layoutProcess;
    this.tvBatteryinfo = tvBatteryinfo;
    this.tvJunk = tvJunk;
    this.tvPhotos = tvPhotos;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCleanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCleanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. The parent, if
    // any, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.include_clean_list, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here, because addView is called
      // on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCleanListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // Lookups go images first, then cards, then texts, each setting id just before its search. For
    // example, if img_batteryinfo and img_junk exist but img_photos does not, id is
    // R.id.img_photos at the break. The nine remaining lookups are skipped, and only that one name
    // is reported.
    missingId: {
      id = R.id.img_batteryinfo;
      AppCompatImageView imgBatteryinfo = ViewBindings.findChildViewById(rootView, id);
      if (imgBatteryinfo == null) {
        break missingId;
      }

      id = R.id.img_junk;
      AppCompatImageView imgJunk = ViewBindings.findChildViewById(rootView, id);
      if (imgJunk == null) {
        break missingId;
      }

      id = R.id.img_photos;
      AppCompatImageView imgPhotos = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotos == null) {
        break missingId;
      }

      id = R.id.img_process;
      AppCompatImageView imgProcess = ViewBindings.findChildViewById(rootView, id);
      if (imgProcess == null) {
        break missingId;
      }

      id = R.id.layout_batteryinfo;
      // The cards are checked only after all four images have been found, so a missing image is
      // reported before any missing card.
      CardView layoutBatteryinfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryinfo == null) {
        break missingId;
      }

      id = R.id.layout_junk;
      CardView layoutJunk = ViewBindings.findChildViewById(rootView, id);
      if (layoutJunk == null) {
        break missingId;
      }

      id = R.id.layout_photo;
      CardView layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layout_process;
      CardView layoutProcess = ViewBindings.findChildViewById(rootView, id);
      if (layoutProcess == null) {
        break missingId;
      }

      id = R.id.tv_batteryinfo;
      AppCompatTextView tvBatteryinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryinfo == null) {
        break missingId;
      }

      id = R.id.tv_junk;
      AppCompatTextView tvJunk = ViewBindings.findChildViewById(rootView, id);
      if (tvJunk == null) {
        break missingId;
      }

      id = R.id.tv_photos;
      AppCompatTextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_process;
      AppCompatTextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      // All twelve children were found, but the cast still throws ClassCastException if rootView
      // is not a LinearLayout.
      return new IncludeCleanListBinding((LinearLayout) rootView, imgBatteryinfo, imgJunk,
          imgPhotos, imgProcess, layoutBatteryinfo, layoutJunk, layoutPhoto, layoutProcess,
          tvBatteryinfo, tvJunk, tvPhotos, tvProcess);
    }
    // getResourceName yields the "package:type/entry" form, for example
    // "com.telvatro.phoneclean:id/img_photos".
    String missingId = rootView.getResources().getResourceName(id);
    // StringDecoder's result comes first, with the resource name appended directly after it.
    throw new NullPointerException(StringDecoder.decodeString("")
                
                    .concat(missingId));
  }
}

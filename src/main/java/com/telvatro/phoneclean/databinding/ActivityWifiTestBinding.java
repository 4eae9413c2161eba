/*
 * Binds the sixteen child views of the activity_wifi_test layout to typed fields, two of them
 * wrapped in nested bindings for included layouts. inflate builds the layout and passes its root
 * to bind, while bind also works on a tree built elsewhere. bind looks up ids in a fixed order,
 * stops at the first missing one and throws NullPointerException naming it, and only when all
 * sixteen are found casts the root to ConstraintLayout and calls the private constructor. The
 * nested bindings for layout_devices and view_title are built partway through the sequence, so
 * their own lookups run before the remaining ids here are checked.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.ui.view.RepairLottieAnimationLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ActivityWifiTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardDown;

  @NonNull
  public final CardView cardUpload;

  @NonNull
  public final RepairLottieAnimationLayout imgAnim;

  @NonNull
  public final AppCompatImageView imgDevice;

  @NonNull
  public final AppCompatImageView imgDown;

  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final AppCompatImageView imgUp;

  /**
   * A ConstraintLayout child of the root, distinct from layoutDevices below, which is a nested
   * binding; the two names differ by one letter.
   */
  @NonNull
  public final ConstraintLayout layoutDevice;

  /**
   * Holds the binding of an included layout, built by ViewSpeedTestDevicesBinding.bind from the
   * view with id layout_devices.
   */
  @NonNull
  public final ViewSpeedTestDevicesBinding layoutDevices;

  @NonNull
  public final LinearLayout llWifiTest;

  @NonNull
  public final AppCompatTextView tvDevice;

  @NonNull
  public final AppCompatTextView tvDown;

  @NonNull
  public final AppCompatTextView tvDownTitle;

  @NonNull
  public final AppCompatTextView tvUp;

  @NonNull
  public final AppCompatTextView tvUpTitle;

  @NonNull
  public final IncludeGeneralTitleBinding viewTitle;

  /**
   * Parameters follow the same order as the lookups in bind, which passes the two nested bindings
   * in place of their raw views and does the root cast itself.
   */
  private ActivityWifiTestBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardDown,
      @NonNull CardView cardUpload, @NonNull RepairLottieAnimationLayout imgAnim,
      @NonNull AppCompatImageView imgDevice, @NonNull AppCompatImageView imgDown,
      @NonNull AppCompatImageView imgHeader, @NonNull AppCompatImageView imgUp,
      @NonNull ConstraintLayout layoutDevice, @NonNull ViewSpeedTestDevicesBinding layoutDevices,
      @NonNull LinearLayout llWifiTest, @NonNull AppCompatTextView tvDevice,
      @NonNull AppCompatTextView tvDown, @NonNull AppCompatTextView tvDownTitle,
      @NonNull AppCompatTextView tvUp, @NonNull AppCompatTextView tvUpTitle,
      @NonNull IncludeGeneralTitleBinding viewTitle) {
    this.rootView = rootView;
    this.cardDown = cardDown;
    this.cardUpload = cardUpload;
    this.imgAnim = imgAnim;
    this.imgDevice = imgDevice;
    this.imgDown = imgDown;
    this.imgHeader = imgHeader;
    this.imgUp = imgUp;
    this.layoutDevice = layoutDevice;
    this.layoutDevices = layoutDevices;
    this.llWifiTest = llWifiTest;
    this.tvDevice = tvDevice;
    this.tvDown = tvDown;
    this.tvDownTitle = tvDownTitle;
    this.tvUp = tvUp;
    this.tvUpTitle = tvUpTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the caller must place getRoot in a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, then added by hand, so the binding's
    // root is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_wifi_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiTestBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // Lookups run from card_down to view_title; the first null reached decides which id ends up
      // in the exception, even if later ids are missing too.
      id = R.id.card_down;
      CardView cardDown = ViewBindings.findChildViewById(rootView, id);
      if (cardDown == null) {
        break missingId;
      }

      id = R.id.card_upload;
      CardView cardUpload = ViewBindings.findChildViewById(rootView, id);
      if (cardUpload == null) {
        break missingId;
      }

      id = R.id.img_anim;
      RepairLottieAnimationLayout imgAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }

      id = R.id.img_device;
      AppCompatImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.img_down;
      AppCompatImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_header;
      AppCompatImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_up;
      AppCompatImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.layout_device;
      ConstraintLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layout_devices;
      // Typed as View because only its nested binding is kept; the raw view is not stored in any
      // field.
      View layoutDevices = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevices == null) {
        break missingId;
      }
      // Built right after its null check and before ll_wifi_test is looked up, so an exception
      // from the nested bind ends this method before the later ids are checked.
      ViewSpeedTestDevicesBinding binding_layoutDevices = ViewSpeedTestDevicesBinding.bind(layoutDevices);

      id = R.id.ll_wifi_test;
      LinearLayout llWifiTest = ViewBindings.findChildViewById(rootView, id);
      if (llWifiTest == null) {
        break missingId;
      }

      id = R.id.tv_device;
      AppCompatTextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_down;
      AppCompatTextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_down_title;
      AppCompatTextView tvDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTitle == null) {
        break missingId;
      }

      id = R.id.tv_up;
      AppCompatTextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_up_title;
      AppCompatTextView tvUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTitle == null) {
        break missingId;
      }

      id = R.id.view_title;
      // Like layout_devices, this included layout's root is kept only through the nested binding
      // made from it.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      IncludeGeneralTitleBinding binding_viewTitle = IncludeGeneralTitleBinding.bind(viewTitle);

      // All sixteen lookups succeeded by here; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityWifiTestBinding((ConstraintLayout) rootView, cardDown, cardUpload, imgAnim,
          imgDevice, imgDown, imgHeader, imgUp, layoutDevice, binding_layoutDevices, llWifiTest,
          tvDevice, tvDown, tvDownTitle, tvUp, tvUpTitle, binding_viewTitle);
    }
    // id still holds the last value assigned before the break, for example R.id.tv_up when tv_up
    // is the first view not found, and getResourceName maps it to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ReflectHelper.decodeString("")
        .concat(missingId));
  }
}

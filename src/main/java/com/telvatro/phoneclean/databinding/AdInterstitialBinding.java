/*
 * Wraps the views of the ad_interstitial layout so callers reach its eight named children through
 * typed final fields instead of repeated lookups. Instances come only from bind, either directly
 * or through one of the inflate overloads. bind checks every child before it calls the private
 * constructor, so no field is ever null. The root must be a RelativeLayout, because bind casts it.
 * When a child id is absent, bind throws a NullPointerException whose message ends with that id's
 * resource name.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class AdInterstitialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdBody;

  @NonNull
  public final FrameLayout flAdIcon;

  @NonNull
  public final FrameLayout flAdLogo;

  @NonNull
  public final AppCompatImageView imgAdClose;

  @NonNull
  public final AppCompatImageView imgAdLabel;

  @NonNull
  public final AppCompatTextView tvAdCall;

  @NonNull
  public final AppCompatTextView tvAdText;

  @NonNull
  public final AppCompatTextView tvAdTitle;

  /**
   * Private so that only bind, which has already checked each view for null, can build an
   * instance.
   */
  private AdInterstitialBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAdBody,
      @NonNull FrameLayout flAdIcon, @NonNull FrameLayout flAdLogo,
      @NonNull AppCompatImageView imgAdClose, @NonNull AppCompatImageView imgAdLabel,
      @NonNull AppCompatTextView tvAdCall, @NonNull AppCompatTextView tvAdText,
      @NonNull AppCompatTextView tvAdTitle) {
    this.rootView = rootView;
    this.flAdBody = flAdBody;
    this.flAdIcon = flAdIcon;
    this.flAdLogo = flAdLogo;
    this.imgAdClose = imgAdClose;
    this.imgAdLabel = imgAdLabel;
    this.tvAdCall = tvAdCall;
    this.tvAdText = tvAdText;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is left to the
    // step below: with false, the inflater returns the inflated root itself rather than the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.ad_interstitial, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because this call is made on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdInterstitialBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was not found.
    // For example, if fl_ad_body and fl_ad_icon are found but fl_ad_logo is not, id is
    // R.id.fl_ad_logo and the five later lookups never run.
    missingId: {
      id = R.id.fl_ad_body;
      FrameLayout flAdBody = ViewBindings.findChildViewById(rootView, id);
      if (flAdBody == null) {
        break missingId;
      }

      id = R.id.fl_ad_icon;
      FrameLayout flAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (flAdIcon == null) {
        break missingId;
      }

      id = R.id.fl_ad_logo;
      FrameLayout flAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (flAdLogo == null) {
        break missingId;
      }

      id = R.id.img_ad_close;
      AppCompatImageView imgAdClose = ViewBindings.findChildViewById(rootView, id);
      if (imgAdClose == null) {
        break missingId;
      }

      id = R.id.img_ad_label;
      AppCompatImageView imgAdLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgAdLabel == null) {
        break missingId;
      }

      id = R.id.tv_ad_call;
      AppCompatTextView tvAdCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAdCall == null) {
        break missingId;
      }

      id = R.id.tv_ad_text;
      AppCompatTextView tvAdText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdText == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      AppCompatTextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new AdInterstitialBinding((RelativeLayout) rootView, flAdBody, flAdIcon, flAdLogo,
          imgAdClose, imgAdLabel, tvAdCall, tvAdText, tvAdTitle);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.telvatro.phoneclean:id/fl_ad_logo".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is StringDecoder's result followed directly by the resource name, with no
    // separator added here.
    throw new NullPointerException(StringDecoder.decodeString("")
                
                    .concat(missingId));
  }
}

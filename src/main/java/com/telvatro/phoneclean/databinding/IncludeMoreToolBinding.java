/*
 * Binds the include_more_tool layout, whose root is a LinearLayout rather than a ConstraintLayout,
 * holding six CardView tool entries and a title text. inflate builds the tree, attaches it to
 * parent only on request, and passes it to bind. bind locates the seven children in a fixed order.
 * It either returns a binding holding all of them or throws naming the first id that is absent, so
 * a caller never receives a partly filled binding.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class IncludeMoreToolBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout, so getRoot returns that type and bind casts the given root
   * to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardApps;

  @NonNull
  public final CardView cardCompress;

  @NonNull
  public final CardView cardLargeFile;

  @NonNull
  public final CardView cardNotify;

  @NonNull
  public final CardView cardSpeaker;

  @NonNull
  public final CardView cardWifi;

  @NonNull
  public final AppCompatTextView tvToolTitle;

  /**
   * All six cards share the CardView type, so the parameter order here must match the argument
   * order of the call in bind; swapping two of them would still compile but bind the wrong cards.
   */
  private IncludeMoreToolBinding(@NonNull LinearLayout rootView, @NonNull CardView cardApps,
      @NonNull CardView cardCompress, @NonNull CardView cardLargeFile, @NonNull CardView cardNotify,
      @NonNull CardView cardSpeaker, @NonNull CardView cardWifi,
      @NonNull AppCompatTextView tvToolTitle) {
    this.rootView = rootView;
    this.cardApps = cardApps;
    this.cardCompress = cardCompress;
    this.cardLargeFile = cardLargeFile;
    this.cardNotify = cardNotify;
    this.cardSpeaker = cardSpeaker;
    this.cardWifi = cardWifi;
    this.tvToolTitle = tvToolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMoreToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMoreToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_more_tool, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMoreToolBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run card_apps, card_compress, card_large_file, card_notify, card_speaker,
    // card_wifi, then tv_tool_title. If card_notify is missing, the block breaks with id still set
    // to R.id.card_notify.
    missingId: {
      id = R.id.card_apps;
      CardView cardApps = ViewBindings.findChildViewById(rootView, id);
      if (cardApps == null) {
        break missingId;
      }

      id = R.id.card_compress;
      CardView cardCompress = ViewBindings.findChildViewById(rootView, id);
      if (cardCompress == null) {
        break missingId;
      }

      id = R.id.card_large_file;
      CardView cardLargeFile = ViewBindings.findChildViewById(rootView, id);
      if (cardLargeFile == null) {
        break missingId;
      }

      id = R.id.card_notify;
      CardView cardNotify = ViewBindings.findChildViewById(rootView, id);
      if (cardNotify == null) {
        break missingId;
      }

      id = R.id.card_speaker;
      CardView cardSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (cardSpeaker == null) {
        break missingId;
      }

      id = R.id.card_wifi;
      CardView cardWifi = ViewBindings.findChildViewById(rootView, id);
      if (cardWifi == null) {
        break missingId;
      }

      id = R.id.tv_tool_title;
      AppCompatTextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      return new IncludeMoreToolBinding((LinearLayout) rootView, cardApps, cardCompress,
          cardLargeFile, cardNotify, cardSpeaker, cardWifi, tvToolTitle);
    }
    // Reached only by a break; the message joins a decoded prefix with the resource name of the
    // failing id.
    String missingId = StringDecoder.decodeString("")
                                    .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

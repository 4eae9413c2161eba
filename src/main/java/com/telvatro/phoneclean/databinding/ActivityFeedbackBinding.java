/*
 * Binds the activity_feedback layout's views to typed fields. inflate turns the layout resource
 * into a view tree and hands its root to bind; bind can also be called directly on a root inflated
 * elsewhere. bind finds each required child by id, wraps the included title view in its own
 * binding, and builds a holder whose fields are all final. Callers then reach the button, edit
 * field, tip text and title through the public fields, and the root through getRoot. A missing
 * child stops binding with a NullPointerException whose message ends with that id's resource name.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringDecoder;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFeedback;

  @NonNull
  public final AppCompatEditText editFeedback;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * The included title is held as its own binding, so its children are reached through this object
   * rather than as direct fields here.
   */
  @NonNull
  public final IncludeGeneralTitleBinding viewTitle;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFeedback, @NonNull AppCompatEditText editFeedback,
      @NonNull AppCompatTextView tvTips, @NonNull IncludeGeneralTitleBinding viewTitle) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.editFeedback = editFeedback;
    this.tvTips = tvTips;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_* attributes from the layout file are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, while false stops the
    // inflater from attaching. Attaching happens below instead, so a true attachToParent needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_feedback;
      AppCompatButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.edit_feedback;
      AppCompatEditText editFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editFeedback == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      IncludeGeneralTitleBinding binding_viewTitle = IncludeGeneralTitleBinding.bind(viewTitle);

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnFeedback, editFeedback,
          tvTips, binding_viewTitle);
    }
    // id still holds the id whose lookup failed, because each step assigns id before searching.
    // For example, if btn_feedback is found but edit_feedback is not, the resource name of
    // R.id.edit_feedback ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString("")
        .concat(missingId));
  }
}

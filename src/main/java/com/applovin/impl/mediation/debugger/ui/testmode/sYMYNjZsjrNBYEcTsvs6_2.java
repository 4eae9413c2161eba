/*
 * Lets one listener class serve several screens: the constructor stores a target and an action id,
 * and each click switches on the id, casts the target to the type that id expects and runs its
 * action. Only ids 4, 12, 14, 17 and 18 act; any other id ignores the click.
 */
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

import com.telvatro.phoneclean.databinding.ActivityFeedbackBinding;
import com.telvatro.phoneclean.event.feedback.FeedbackImpl;
import com.telvatro.phoneclean.ui.about.FeedbackPageActivity;
import com.telvatro.phoneclean.ui.home.more.notify.GetNotifyPermissionPageActivity;

import app.largefile.adapter.FileViewHolder;
import popup.GeneralPopup;
import ui.junk.permission.JunkPermissionDialog;

/**
 * Shared click listener that dispatches on the action id to the handler of its target.
 */
public final class sYMYNjZsjrNBYEcTsvs6_2 implements View.OnClickListener {
    public final int hxzjHMn;
    /**
     * Must be of the type its id casts to, or the click throws ClassCastException.
     */
    public final Object xMNYnN6nYxkzQnwxYxwn;

    public sYMYNjZsjrNBYEcTsvs6_2(Object obj, int i) {
        this.hxzjHMn = i;
        this.xMNYnN6nYxkzQnwxYxwn = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.hxzjHMn) {
            case 4: {
                // Feedback submit: sends the text and closes the page
                FeedbackPageActivity activity = (FeedbackPageActivity) this.xMNYnN6nYxkzQnwxYxwn;
                ActivityFeedbackBinding binding = activity.getBinding();
                FeedbackImpl.Companion.getInstance().feedback(String.valueOf(binding.editFeedback.getText()));
                // Finishes only after the text has been handed to the feedback instance.
                activity.finish();
                return;
            }
            case 12:
                ((FileViewHolder) this.xMNYnN6nYxkzQnwxYxwn).binding.switchSelected.performClick();
                return;
            case 14:
                ((GetNotifyPermissionPageActivity) this.xMNYnN6nYxkzQnwxYxwn).onBackPressed();
                return;
            case 17:
                ((JunkPermissionDialog) this.xMNYnN6nYxkzQnwxYxwn).dismiss();
                return;
            case 18: {
                GeneralPopup.Listener listener = ((GeneralPopup) this.xMNYnN6nYxkzQnwxYxwn).listener;
                // With no listener set, the confirm click does nothing.
                if (listener != null) {
                    listener.onConfirm();
                }
                return;
            }
            default:
                return;
        }
    }
}

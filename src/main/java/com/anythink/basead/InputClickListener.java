/*
 * Handles taps on the feedback dialog's submit button. Empty input shows a hint once and schedules
 * a HintResetTask 1.5 s later, while non-empty input is reported and confirmed the same way an
 * option tap is.
 */
package com.anythink.basead;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.anythink.core.common.report2.EventReporter;
import com.anythink.core.common.util.JsonUtils;

import app.strings.ReflectHelper;

final class InputClickListener implements android.view.View.OnClickListener {
    /**
     * 当前反馈弹窗
     */
    public final FeedbackDialog owner;

    public InputClickListener(FeedbackDialog OwnerIN) {
        owner = OwnerIN;
    }

    @Override
    public final void onClick(View v) {
        // Returns early if the input view is missing or if release() has already nulled the
        // context.
        if (FeedbackDialog.getReasonInput(owner) == null || FeedbackDialog.getContext(owner) == null) {
            return;
        }

        String input = FeedbackDialog.getReasonInput(owner).getText().toString();
        // getText().toString() never yields null here, so only "" counts as empty. Input of
        // whitespace only, such as "  ", is reported as is.
        if (TextUtils.isEmpty(input)) {
            // Once the flag is set, further empty submits return here and do nothing until
            // something clears it.
            if (FeedbackDialog.isHintShown(owner)) {
                return;
            }
            FeedbackDialog.setHintShown(owner, true);
            FeedbackDialog.getReasonInput(owner).setCursorVisible(false);
            FeedbackDialog.getReasonInput(owner).setHint(JsonUtils.getResourceId(FeedbackDialog.getContext(owner), ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            FeedbackDialog.getReasonInput(owner).setHintTextColor(Color.parseColor(ReflectHelper.decodeString("")));

            // The task is posted on the input view itself, so it runs on that view's thread 1500
            // ms later.
            FeedbackDialog.getReasonInput(owner).postDelayed(new HintResetTask(this), 1500L);
        } else {
            // The typed text is sent as the message with a fixed reason string. Then, as with
            // option taps, the delayed task is scheduled before onConfirm is called.
            EventReporter.reportOfferMessage(owner.adInfo, owner.trackingInfo, ReflectHelper.decodeString(""), input);
            FeedbackDialog.postDelayedTask(owner);
            if (FeedbackDialog.getListener(owner) != null) {
                FeedbackDialog.getListener(owner).onConfirm();
            }
        }
    }
}

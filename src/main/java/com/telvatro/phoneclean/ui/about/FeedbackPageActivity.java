/*
 * Builds the feedback page: a title bar with a visible back button, a text box, and a submit
 * button that is enabled only while the box holds non-blank text. Click handling for the back and
 * submit buttons is delegated to listener objects built with this activity.
 */
package com.telvatro.phoneclean.ui.about;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import analytics.event.ViewBindingActivity;

import text.StringUtils;

import com.applovin.impl.mediation.debugger.ui.testmode.HhNEnHBkMQxkvhrYHMMMcEY_2;
import com.applovin.impl.mediation.debugger.ui.testmode.sYMYNjZsjrNBYEcTsvs6_2;
import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.databinding.ActivityFeedbackBinding;
import com.telvatro.phoneclean.databinding.IncludeGeneralTitleBinding;

public final class FeedbackPageActivity extends ViewBindingActivity<ActivityFeedbackBinding> {

    @Override
    public final void initPageBefore() {
    }

    @Override
    public final void onPageExit() {
    }

    @Override
    public final void initPage() {
        // title
        IncludeGeneralTitleBinding includeGeneralTitleBinding = getBindingLayout().viewTitle;
        // Made visible here so this page's title bar shows a back button.
        includeGeneralTitleBinding.imgBack.setVisibility(View.VISIBLE);
        includeGeneralTitleBinding.tvTitle.setText(R.string.feedback);

        includeGeneralTitleBinding.imgBack.setOnClickListener(new HhNEnHBkMQxkvhrYHMMMcEY_2(this, 3));

        // feedback content
        getBindingLayout().editFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rechecked after every edit, so clearing the text or leaving only whitespace
                // disables the button again. A null Editable also disables it.
                getBindingLayout().btnFeedback.setEnabled(editable != null && !StringUtils.isBlank(editable));
            }
        });
        getBindingLayout().btnFeedback.setOnClickListener(new sYMYNjZsjrNBYEcTsvs6_2(this, 4));
    }
}

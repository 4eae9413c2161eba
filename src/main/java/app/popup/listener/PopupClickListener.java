/*
 * Click listener that forwards every tap to the popup activity's static button handler, passing
 * the activity captured at construction and ignoring which view fired.
 */
package app.popup.listener;

import android.view.View;

import com.telvatro.phoneclean.remote.monitor.func.ui.FuncPopupPageActivity;

public final class PopupClickListener implements View.OnClickListener {
    public final FuncPopupPageActivity activity;

    public PopupClickListener(FuncPopupPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FuncPopupPageActivity.handleBtnClick(activity);
    }
}

/*
 * Click listener that, on every tap, calls the popup activity's static button handler with the
 * activity it was built with and ignores the clicked view.
 */
package app.popup.listener;

import android.view.View;

import com.telvatro.phoneclean.remote.monitor.func.ui.FuncPopupPageActivity;

public final class PopupActionListener implements View.OnClickListener {

    public final FuncPopupPageActivity activity;

    public PopupActionListener(FuncPopupPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FuncPopupPageActivity.handleBtnClick(activity);
    }
}

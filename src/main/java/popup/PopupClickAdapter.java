package popup;

import android.content.DialogInterface;
import android.view.View;

/** A GeneralPopup listener told which button (left: exit, right: do) of which popup was tapped. */
public abstract class PopupClickAdapter implements GeneralPopup.Listener {
    public GeneralPopup popup;

    public void onLeftBtnClick(View view, int which, GeneralPopup popup) {
    }

    public void onRightBtnClick(View view, int which, GeneralPopup popup) {
    }

    @Override
    public void onCancel() {
        onLeftBtnClick(null, DialogInterface.BUTTON_NEGATIVE, popup);
    }

    @Override
    public void onConfirm() {
        onRightBtnClick(null, DialogInterface.BUTTON_POSITIVE, popup);
    }
}

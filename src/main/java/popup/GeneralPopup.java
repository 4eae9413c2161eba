/*
 * Shows a general dialog whose title, message, optional animation and two optional buttons come
 * from public fields set by the caller. setTitleRes and setButtons fill those fields, and bindView
 * copies them into the PopGeneralBinding views, so the fields must be set before bindView runs.
 */
package popup;

import analytics.event.BindingDialog;

import android.app.Activity;

import com.applovin.impl.mediation.debugger.ui.testmode.HhNEnHBkMQxkvhrYHMMMcEY_2;
import com.applovin.impl.mediation.debugger.ui.testmode.sYMYNjZsjrNBYEcTsvs6_2;
import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.databinding.PopGeneralBinding;

public final class GeneralPopup extends BindingDialog<PopGeneralBinding> {
    public GeneralPopup(Activity context) {
        super(context);
    }

    public String title;
    public CharSequence message;

    public int exitTextId, doTextId;
    public Listener listener;

    public boolean showAnim;

    public final void setTitleRes(int resId) {
        // Resolved right away through the dialog's context, so the string is fixed at call time.
        title = getContext().getString(resId);
    }

    public interface Listener {
        void onCancel();
        void onConfirm();
    }

    @Override
    public final void bindView() {
        getBinding().tvTitle.setText(title);
        getBinding().tvMessage.setText(message);

        // The permission animation is loaded only when showAnim is set; otherwise the animation
        // view is left as it is.
        if (showAnim) {
            getBinding().imgAnim.setAnimation(R.raw.full_file_permission);
            // -1 repeats the animation indefinitely
            getBinding().imgAnim.setRepeatCount(-1);
            getBinding().imgAnim.playAnimation();
        }


        // A zero text id leaves the button unset
        if (exitTextId != 0) {
            getBinding().btnExit.setText(exitTextId);
            // Each button's click handler is built from this dialog and a fixed int.
            getBinding().btnExit.setOnClickListener(new HhNEnHBkMQxkvhrYHMMMcEY_2(this, 15));
        }
        if (doTextId != 0) {
            getBinding().btnDo.setText(doTextId);
            getBinding().btnDo.setOnClickListener(new sYMYNjZsjrNBYEcTsvs6_2(this, 18));
        }
    }
    public final void setButtons(
            int exitTextId,
            int doTextId,
            Listener listener
    ) {
        this.exitTextId = exitTextId;
        this.doTextId = doTextId;
        this.listener = listener;
        // A PopupClickAdapter gets a reference back to this dialog through its popup field; any
        // other listener is only stored.
        if (listener instanceof PopupClickAdapter) ((PopupClickAdapter) listener).popup = this;
    }
}

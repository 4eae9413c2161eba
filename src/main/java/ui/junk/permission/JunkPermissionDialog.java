/*
 * Shows a permission prompt bound to the PopJunkPermissionBinding layout, keeping the callback it
 * was built with. Once the binding exists, bindListeners hooks both buttons, handing each listener
 * this dialog and the code 17.
 */
package ui.junk.permission;

import analytics.event.BindingDialog;

import android.app.Activity;

import com.applovin.impl.mediation.debugger.ui.testmode.sYMYNjZsjrNBYEcTsvs6_2;
import com.telvatro.phoneclean.databinding.PopJunkPermissionBinding;

import app.click.SwitchClickListener;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class JunkPermissionDialog extends BindingDialog<PopJunkPermissionBinding>
{

    public static final int DEFAULT_CODE = 0;

    /**
     * Public so that code holding this dialog, such as the listeners it is passed to, can reach
     * the callback.
     */
    public final Function0<Unit> modelProvider;

    public JunkPermissionDialog(Activity activity, Function0<Unit> modelProvider)
    {
        super(activity);
        this.modelProvider = modelProvider;
    }

    @Override
    public final void bindListeners()
    {
        // Both buttons share switch-style listeners; 17 selects this dialog's branch.
        getBinding().btnNo.setOnClickListener(new sYMYNjZsjrNBYEcTsvs6_2(this, 17));
        getBinding().btnYes.setOnClickListener(new SwitchClickListener(this, 17));
    }
}

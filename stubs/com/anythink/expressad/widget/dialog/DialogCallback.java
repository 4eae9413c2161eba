// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.widget.dialog;

public class DialogCallback {
    public void onCancel() {
    }
    public void onConfirm() {
    }
}

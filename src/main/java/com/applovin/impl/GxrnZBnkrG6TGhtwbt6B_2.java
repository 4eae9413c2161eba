/*
 * Dialog button listener that forwards the dialog and the clicked button index to a static call
 * chosen by mode: h4 with the target cast to Uri for mode 0, kb with the target cast to kb
 * otherwise.
 */
package com.applovin.impl;

import android.content.DialogInterface;
import android.net.Uri;

public final class GxrnZBnkrG6TGhtwbt6B_2 implements DialogInterface.OnClickListener {
    // selects which call onClick forwards to
    public final int hxzjHMn;
    public final Object xMNYnN6nYxkzQnwxYxwn;

    public GxrnZBnkrG6TGhtwbt6B_2(Object target, int mode) {
        this.hxzjHMn = mode;
        this.xMNYnN6nYxkzQnwxYxwn = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.hxzjHMn) {
            case 0:
                h4.sYMYNjZsjrNBYEcTsvs6((Uri) this.xMNYnN6nYxkzQnwxYxwn, dialogInterface, which);
                return;
            // The which value is passed through unchanged, so button constants such as
            // DialogInterface.BUTTON_POSITIVE reach the callee as they are.
            default:
                kb.rnYMwrGh((kb) this.xMNYnN6nYxkzQnwxYxwn, dialogInterface, which);
                return;
        }
    }
}

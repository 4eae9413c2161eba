/*
 * Wraps a Kotlin no-argument callback as a clickable text span, so clicking the spanned text runs
 * that callback.
 */
package app.text2;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ClickListenerSpan extends ClickableSpan {
    public final Function0<Unit> callback;

    public ClickListenerSpan(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored; the callback is invoked the same way whichever view holds
        // the text.
        this.callback.invoke();
    }
}

/*
 * Holds the two ScanningAnimButton views shared by the button components and routes the
 * ButtonComponent text, background and view accessors to them. Subclasses assign the fields in
 * createView, and until then each accessor falls back to an empty string, a no-op or a null view.
 */
package com.anythink.basead.ui.component.button;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.basead.ui.ScanningAnimButton;

public abstract class BaseButtonComponent implements ButtonComponent {
    public ScanningAnimButton primaryButton;
    public ScanningAnimButton secondaryButton;

    @Override
    public final String getText() {
        if (primaryButton != null) {
            return primaryButton.getText().toString();
        }
        return "";
    }

    @Override
    public final void setBackground(Drawable drawable) {
        // A null drawable is ignored rather than clearing the background, and any Throwable from
        // setBackground is swallowed so a styling failure does not reach the caller.
        if (primaryButton != null && drawable != null) {
            try {
                primaryButton.setBackground(drawable);
            } catch (Throwable th) {
            }
        }
    }

    @Override
    public void bindView(ViewGroup parent) {
    }

    @Override
    public final void setText(String text) {
        if (primaryButton != null) {
            primaryButton.setText(text);
        }
    }

    @Override
    public final View getPrimaryView() {
        return primaryButton;
    }

    @Override
    public final View getSecondaryView() {
        return secondaryButton;
    }
}

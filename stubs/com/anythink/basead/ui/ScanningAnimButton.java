// Stand-in for the ad SDK's call-to-action button with a scanning light: a plain text view.
package com.anythink.basead.ui;

public class ScanningAnimButton extends android.widget.TextView {
    public ScanningAnimButton(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation(int style) {
    }
}

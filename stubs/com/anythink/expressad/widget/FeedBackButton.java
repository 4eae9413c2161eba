// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.widget;

public class FeedBackButton extends android.view.View {
    public FeedBackButton() {
        super((android.content.Context) null);
    }
}

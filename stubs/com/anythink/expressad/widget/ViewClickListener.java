// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.widget;

public abstract class ViewClickListener implements android.view.View.OnClickListener {
    public abstract void onViewClicked(android.view.View view);

    @Override
    public void onClick(android.view.View view) {
        onViewClicked(view);
    }
}

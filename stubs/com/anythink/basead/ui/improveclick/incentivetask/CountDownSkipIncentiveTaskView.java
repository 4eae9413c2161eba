// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ui.improveclick.incentivetask;

public class CountDownSkipIncentiveTaskView extends BaseIncentiveTaskView {
    public CountDownSkipIncentiveTaskView(android.content.Context context) {
        super(context);
    }
}

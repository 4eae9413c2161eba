// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ui.improveclick.incentivetask;

public class QAIncentiveTaskView extends BaseIncentiveTaskView {
    public QAIncentiveTaskView(android.content.Context context) {
        super(context);
    }
}

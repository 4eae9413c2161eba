// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.widget;

public class ATAdChoice extends android.widget.ImageView {
    public ATAdChoice(android.content.Context a0) {
        super(a0);
    }
    public void setCampaign(com.anythink.expressad.foundation.model.d a0) {
    }
}

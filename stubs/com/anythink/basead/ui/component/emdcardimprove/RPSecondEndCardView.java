// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ui.component.emdcardimprove;

public class RPSecondEndCardView extends SecondEndCardView {
    public RPSecondEndCardView(android.content.Context context) {
        super(context);
    }
}

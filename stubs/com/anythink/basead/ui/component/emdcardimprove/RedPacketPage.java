// Stand-in for the AnyThink SDK's red-packet page view (not in this source): a plain frame.
package com.anythink.basead.ui.component.emdcardimprove;

public class RedPacketPage extends android.widget.FrameLayout {
    public RedPacketPage(android.content.Context context) {
        super(context);
    }
}

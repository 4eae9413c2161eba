// Stand-in for the ad SDK's simple video player view (not in this source): a plain frame, plays nothing.
package com.anythink.basead.ui.simpleview;

public class SimplePlayer extends android.widget.FrameLayout {
    public SimplePlayer(android.content.Context context) {
        super(context);
    }

    public void load(String url, boolean autoPlay) {
    }

    public void setSimplePlayerViewListener(SimplePlayerViewListener listener) {
    }

    public void stopVideo() {
    }

    public interface SimplePlayerViewListener {
        void onVideoEnded();

        void onVideoStopped();
    }
}

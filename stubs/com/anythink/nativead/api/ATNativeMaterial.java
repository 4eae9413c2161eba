// Stand-in for the ad SDK's native ad material (texts, image url and the network's views).
package com.anythink.nativead.api;

import android.view.View;

public interface ATNativeMaterial {

    String getTitle();

    String getDescriptionText();

    String getCallToActionText();

    String getMainImageUrl();

    View getAdIconView();

    View getAdMediaView(Object... objects);

    View getAdLogoView();
}

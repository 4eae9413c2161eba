// Stand-in for the ad SDK's image view that shows a material image by url.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {

    public ATNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {
    }
}

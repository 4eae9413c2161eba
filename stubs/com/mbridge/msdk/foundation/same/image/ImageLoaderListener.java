// Stand-in for the ad SDK's image load listener: the image callback.
package com.mbridge.msdk.foundation.same.image;

public interface ImageLoaderListener extends ImageLoadCallback {
}

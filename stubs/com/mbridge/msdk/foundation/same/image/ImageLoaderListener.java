// Stand-in for the ad SDK's image load listener: the image callback under the name these callers use.
package com.mbridge.msdk.foundation.same.image;

public interface ImageLoaderListener extends ImageLoadCallback {
}

// Stand-in for an ad SDK internal class (not in this source): the bitmap load callback.
package com.anythink.expressad.foundation.common.download;

public interface BitmapLoadCallback extends com.anythink.expressad.foundation.download.BitmapCallback {
}

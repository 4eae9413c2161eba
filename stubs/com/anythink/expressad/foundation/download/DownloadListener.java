// Stand-in for an ad SDK internal class (not in this source): the bitmap download callback its callers create.
package com.anythink.expressad.foundation.download;

public class DownloadListener implements FileDownloader.Callback {
    public DownloadListener(BitmapCache cache, String url) {
    }

    @Override
    public void onSuccess(String tag, String filePath) {
    }

    @Override
    public void onError(String tag, String msg) {
    }
}

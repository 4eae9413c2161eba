// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.preload;

public class DownloadDispatcher {
    public static DownloadDispatcher getInstance() {
        return new DownloadDispatcher();
    }

    public void addListener(Listener listener) {
    }

    public void removeListener(Listener listener) {
    }

    public void notifyProgress(String url, int progress) {
    }

    public interface Listener {
        void onDownloadProgress(String url, int progress);

        void onDownloadFailed(String url, com.anythink.basead.support.StringPair error);
    }
}

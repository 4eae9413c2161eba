// Stand-in for the Vungle SDK's asset download callback (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.DownloadRequest;

public class BaseAdLoader$assetDownloadListener$1 {
    public static void sYMYNjZsjrNBYEcTsvs6(BaseAdLoader loader, DownloadRequest request) {
    }
}

// Stand-in for the Vungle SDK's asset downloader (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal.downloader;

public class AssetDownloader {
    public static void rZnThwbhzn(AssetDownloader downloader, DownloadRequest request, AssetDownloadListener listener) {
    }
}

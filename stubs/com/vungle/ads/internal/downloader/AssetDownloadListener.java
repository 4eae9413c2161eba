// Stand-in for the Vungle SDK's asset download listener (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal.downloader;

public interface AssetDownloadListener {
}

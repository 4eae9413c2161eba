// Stand-in for the Vungle SDK's download request (not in this source): the members its callers use, no logic.
package com.vungle.ads.internal.downloader;

public class DownloadRequest {
}

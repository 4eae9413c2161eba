// Stand-in for the Pangle SDK's download exception (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.exception;

public class DownloadException {
    public DownloadException(String p0, Throwable p1) {
    }
}

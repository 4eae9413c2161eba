// Stand-in for the Pangle SDK's checksum exception (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.exception;

public class ChecksumException {
    public ChecksumException(String p0, Throwable p1) {
    }
}

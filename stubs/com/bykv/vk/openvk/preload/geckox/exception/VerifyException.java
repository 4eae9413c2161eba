// Stand-in for the Pangle SDK's verify exception (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox.exception;

public class VerifyException {
    public VerifyException(String p0, Throwable p1) {
    }
}

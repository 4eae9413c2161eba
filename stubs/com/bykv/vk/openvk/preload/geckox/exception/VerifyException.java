// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox.exception;

public class VerifyException {
    public VerifyException(String p0, Throwable p1) {
    }
}

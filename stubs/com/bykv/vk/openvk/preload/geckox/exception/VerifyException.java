// Stand-in for the Pangle preload module's verification failure of a downloaded package.
package com.bykv.vk.openvk.preload.geckox.exception;

public class VerifyException extends Exception {
    public VerifyException(String message, Throwable cause) {
        super(message, cause);
    }
}

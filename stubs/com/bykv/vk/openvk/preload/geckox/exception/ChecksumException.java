// Stand-in for the Pangle preload module's checksum failure of a downloaded package.
package com.bykv.vk.openvk.preload.geckox.exception;

public class ChecksumException extends Exception {
    public ChecksumException(String message, Throwable cause) {
        super(message, cause);
    }
}

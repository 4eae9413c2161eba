// Stand-in for the Pangle preload module's download failure of a package.
package com.bykv.vk.openvk.preload.geckox.exception;

public class DownloadException extends Exception {
    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}

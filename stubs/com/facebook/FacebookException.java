// Stand-in for the Facebook SDK's exception (not in this source).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Unchecked exception that keeps the given throwable as its cause and appends the message to a
 * decoded prefix, with a null message rendered as "null".
 */
package com.bytedance.adsdk.cfe.error;

import app.strings.ReflectHelper;

public class WrappedException extends RuntimeException {

    public WrappedException(String message, Throwable throwable) {
        super(ReflectHelper.decodeString("").concat(String.valueOf(message)), throwable);
    }
}

/*
 * Unchecked exception whose message is built by LogUtils.appendThree from the given expression
 * text and the message.
 */
package com.bytedance.adsdk.cfe.error;

import app.log.TextBuilders;
import app.logging.LogUtils;

public class ExpressionException extends RuntimeException {
    public ExpressionException(String expression, String message) {
        super(LogUtils.appendThree("", TextBuilders.newBuilder(expression), message));
    }
}

package com.ironsource.sdk.status;

import app.logging.LogUtils;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.sdk.model.d;

import strings.StringDecoder;

public class OperationResult {

    public boolean success = true;
    public IronSourceError error = null;

    /**
     * Mark the operation as failed.
     * Using this method will set the flag as false and save the error.
     * @param error The relevant error object.
     */
    public void fail(IronSourceError error) {
        this.success = false;
        this.error = error;
    }

    /**
     * Gets the result of the operation.
     * @return true is a success. false otherwise.
     */
    public boolean isSuccess() {
        return this.success;
    }

    /**
     * Gets the error related to the operations (if failed).
     * @return the error of the operation OR null in case the operation was successful.
     */
    public IronSourceError getError() {
        return this.error;
    }

    @Override
    public String toString() {
        StringBuilder builder;
        if (isSuccess()) {
            builder = new StringBuilder(StringDecoder.decodeString(""));
            builder.append(success);
        } else {
            builder = new StringBuilder(StringDecoder.decodeString(""));
            LogUtils.appendBoolean(builder, this.success, "");
            builder.append(this.error);
        }
        return builder.toString();
    }

    public static final class StatusMessages {
        public String title, message, details;

        public static StatusMessages forProductType(final d.e productType) {
            final StatusMessages statusMessages = new StatusMessages();

            if (productType == d.e.e) {
                statusMessages.title = StringDecoder.decodeString("");
                statusMessages.message = StringDecoder.decodeString("");
                statusMessages.details = StringDecoder.decodeString("");
            } else if (productType == d.e.c) {
                statusMessages.title = StringDecoder.decodeString("");
                statusMessages.message = StringDecoder.decodeString("");
                statusMessages.details = StringDecoder.decodeString("");
            } else if (productType == d.e.b) {
                statusMessages.title = StringDecoder.decodeString("");
                statusMessages.message = StringDecoder.decodeString("");
                statusMessages.details = StringDecoder.decodeString("");
            }

            return statusMessages;
        }
    }
}

/*
 * Failure that carries a message with a numeric code and sub-code pair. getMessage returns the
 * message kept in this subclass's own field.
 */
package com.telvatro.phoneclean.utils.throwable;

public final class AplThrowable extends CustomThrowable {

    public final String message;

    public final int code;

    public final int subCode;

    public AplThrowable(String message, int code, int subCode) {
        super(message);
        this.message = message;
        this.code = code;
        this.subCode = subCode;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}

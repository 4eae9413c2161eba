/*
 * Ad-related failure that carries a message and an integer error code. Its own stored copy of the
 * message is what getMessage returns.
 */
package com.telvatro.phoneclean.utils.throwable;

public final class AdThrowable extends CustomThrowable {

    public final String message;

    public final int errorCode;

    public AdThrowable(String message, int errorCode) {
        super(message);
        this.message = message;
        this.errorCode = errorCode;
    }


    @Override
    public final String getMessage() {
        return this.message;
    }
}

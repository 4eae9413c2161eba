/*
 * Base throwable for the app's custom failures that keeps the message and reports it through
 * getMessage.
 */
package com.telvatro.phoneclean.utils.throwable;

public class CustomThrowable extends Throwable {

    public final String message;


    public CustomThrowable(String message) {
        // The message is not passed to Throwable's constructor, so only this getMessage override
        // exposes it.
        this.message = message;
    }


    @Override
    public String getMessage() {
        return message;
    }
}

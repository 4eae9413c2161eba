/*
 * Holds a byte array and an int length, with nothing here keeping the two consistent.
 */
package com.ironsource.sdk.worker;

public final class PayloadHolder {
    public int length;
    public byte[] data;
}

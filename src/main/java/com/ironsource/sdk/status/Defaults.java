/*
 * Holds two Object constants, each decoded once by StringDecoder at class load.
 */
package com.ironsource.sdk.status;

import strings.StringDecoder;

public final class Defaults {
    public static final Object primaryValue = StringDecoder.decodeString("");
    public static final Object secondaryValue = StringDecoder.decodeString("");

}

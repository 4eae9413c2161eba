// Stand-in for the IronSource SDK's logger (not in this source): nothing is logged.
package com.ironsource.sdk.utils;

public class Logger {
    public static void i(String tag, String message) {
    }
}

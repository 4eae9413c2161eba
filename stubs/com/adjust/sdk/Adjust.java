// Stand-in for the Adjust SDK's entry point: events are not sent (no Adjust server).
package com.adjust.sdk;

public class Adjust {
    public static void trackEvent(AdjustEvent event) {
    }
}

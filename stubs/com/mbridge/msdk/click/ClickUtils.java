// Stand-in for the ad SDK's click URL helper (types from the callers).
package com.mbridge.msdk.click;

public class ClickUtils {
    public static String appendCoordinates(String url, String x, String y) {
        return url;
    }
}

// Stand-in for the ad SDK's WindVaneBridge (class not in the sources); only the members the SDK files call.
package com.mbridge.msdk.mbsignalcommon.windvane;

public class WindVaneBridge {
    public Object fireEvent(android.webkit.WebView a0, String a1, String a2) { return null; }
    private static final WindVaneBridge INSTANCE = new WindVaneBridge();
    public static WindVaneBridge getInstance() { return INSTANCE; }
}

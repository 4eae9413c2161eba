// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.signal;

public class AdvancedSignalHelper {
    public static void sendSignal(com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView a0, java.lang.String a1, java.lang.String a2) {
    }
}

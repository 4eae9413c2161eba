// Stand-in for the ad SDK's JS bridge call context (types from the callers).
package com.mbridge.msdk.mbsignalcommon.windvane;

public class WindVaneCallContext {
    public WindVaneWebView webView;
}

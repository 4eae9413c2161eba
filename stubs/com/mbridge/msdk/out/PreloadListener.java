// Stand-in for the ad SDK's PreloadListener (class not in the sources); only the members the SDK files call.
package com.mbridge.msdk.out;

public interface PreloadListener {
    void onPreloadFaild(String a0);
    void onPreloadSucceed();
}

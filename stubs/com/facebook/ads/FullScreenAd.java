// Stand-in for the Audience Network SDK's full-screen ad type and its show options.
package com.facebook.ads;

public interface FullScreenAd {
    interface ShowAdConfig {
    }
}

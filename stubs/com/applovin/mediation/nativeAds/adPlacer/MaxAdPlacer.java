// Stand-in for the AppLovin SDK's public API (not in this source): the native ad placer.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

public class MaxAdPlacer {
    public static void HhNEnHBkMQxkvhrYHMMMcEY(MaxAdPlacer placer, int index, Collection<?> positions) {
    }
}

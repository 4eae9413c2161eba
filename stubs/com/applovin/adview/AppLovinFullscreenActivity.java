// Stand-in for the AppLovin SDK's public API (not in this source): the full-screen ad activity.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void rZnThwbhzn(AppLovinFullscreenActivity activity, Long delay) {
    }
}

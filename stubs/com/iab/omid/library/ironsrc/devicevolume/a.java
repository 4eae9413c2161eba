// Stand-in for the Open Measurement SDK's (IronSource build) volume calculator: the stream volume as a fraction.
package com.iab.omid.library.ironsrc.devicevolume;

public class a {
    public float a(int volume, int maxVolume) {
        return maxVolume > 0 ? (float) volume / maxVolume : 0f;
    }
}

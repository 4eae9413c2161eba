// Stand-in for the Open Measurement SDK (vungle copy): turns a stream volume into a fraction of its maximum.
package com.iab.omid.library.vungle.devicevolume;

public class VolumeNormalizer {
    public float normalize(int volume, int maxVolume) {
        if (maxVolume <= 0 || volume <= 0) {
            return 0.0f;
        }
        float fraction = ((float) volume) / ((float) maxVolume);
        return fraction > 1.0f ? 1.0f : fraction;
    }
}

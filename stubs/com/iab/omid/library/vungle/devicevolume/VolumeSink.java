// Stand-in for the Open Measurement SDK (vungle copy): receives device volume changes.
package com.iab.omid.library.vungle.devicevolume;

public interface VolumeSink {
    void onVolumeChanged(float volume);
}

// Stand-in for the OM SDK's volume calculator; only the members the SDK files call.
package com.iab.omid.library.mmadbridge.devicevolume;

public class a {
    public float a(int a0, int a1) { return 0; }
}

// Stand-in for the OM SDK's volume listener; only the members the SDK files call.
package com.iab.omid.library.mmadbridge.devicevolume;

public class c {
    public void a(float a0) { }
}

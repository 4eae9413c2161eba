// Stand-in for the IronSource SDK's session capping: nothing is capped.
package com.ironsource.mediationsdk.utils;

public class SessionCappingManager {
    public boolean b(Object instance) {
        return false;
    }
}

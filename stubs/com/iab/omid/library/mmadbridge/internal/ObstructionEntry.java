// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.iab.omid.library.mmadbridge.internal;

public class ObstructionEntry {
    public <T> T getName() {
        return null;
    }
    public <T> T getPurpose() {
        return null;
    }
    public <T> T getReason() {
        return null;
    }
}

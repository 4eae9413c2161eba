// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.iab.omid.library.mmadbridge.walking;

public class ViewLookup {
    public static class ObstructionDetails {
        public java.util.List<java.lang.String> getIds() {
            return null;
        }
        public <T> T getObstructionEntry() {
            return null;
        }
    }
}

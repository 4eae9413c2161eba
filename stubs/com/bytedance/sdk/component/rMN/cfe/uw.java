// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.rMN.cfe;

public class uw {
    public uw.Cfe cfe(uwx p0) {
        return null;
    }

    public static class Cfe {
    }
}

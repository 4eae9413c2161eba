// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import java.util.List;

public class FlexDistributor {
    public static List<Object> distribute(float p0, List<Object> p1) {
        return null;
    }
}

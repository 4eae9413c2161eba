// Stand-in for the Pangle SDK's flex distributor (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import java.util.List;

public class FlexDistributor {
    public static <T> List<T> distribute(float p0, List<T> p1) {
        return null;
    }
}

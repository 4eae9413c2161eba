// Stand-in for the Pangle SDK's converter (JS bridge class): members its callers use, no logic.
package com.bytedance.sdk.component.bridge;

import java.lang.reflect.Type;

public class Converter {
    public Object fromJson(String p0, Type p1) {
        return null;
    }

    public String toJson(Object p0) {
        return null;
    }
}

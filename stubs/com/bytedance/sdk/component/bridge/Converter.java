// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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

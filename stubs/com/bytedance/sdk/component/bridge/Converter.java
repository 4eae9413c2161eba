// Stand-in for the Pangle JS bridge's JSON converter (to and from objects): converts nothing.
package com.bytedance.sdk.component.bridge;

import java.lang.reflect.Type;

public interface Converter {
    <T> T fromJson(String json, Type type);

    String toJson(Object value);
}

// Stand-in for the IronSource SDK's event tracker serializer.
package com.ironsource.a;

import java.util.Map;

public interface Serializer {
    String serialize(Map<String, Object> data);
}

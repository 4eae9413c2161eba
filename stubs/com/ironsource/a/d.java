// Stand-in for the IronSource SDK's event serializer type (the event formatter implements it).
package com.ironsource.a;

import java.util.Map;

public interface d {
    String a(Map<String, Object> data);
}

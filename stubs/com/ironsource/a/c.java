// Stand-in for the IronSource SDK's event parameter source type (the device info params implement it).
package com.ironsource.a;

import java.util.Map;

public interface c {
    Map<String, Object> a();
}

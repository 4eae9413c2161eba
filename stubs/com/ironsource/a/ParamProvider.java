// Stand-in for the IronSource SDK's event tracker parameter source.
package com.ironsource.a;

import java.util.Map;

public interface ParamProvider {
    Map<String, Object> getParams();
}

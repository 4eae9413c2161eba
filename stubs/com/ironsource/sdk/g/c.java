// Stand-in for the IronSource SDK's ad product instance: its extra parameters.
package com.ironsource.sdk.g;

import java.util.Map;

public class c {
    public Map<String, String> d;
}

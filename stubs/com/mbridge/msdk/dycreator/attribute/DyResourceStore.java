// Stand-in for the ad SDK's dynamic view resource store (not in the sources): the string tables its callers read and set.
package com.mbridge.msdk.dycreator.attribute;

import java.util.HashMap;

public class DyResourceStore {
    public static HashMap<String, String> stringValues = new HashMap<>();
    public static HashMap<String, String> resourceMap = new HashMap<>();
    public static HashMap<String, String> values = new HashMap<>();
}

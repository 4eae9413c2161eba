// Stand-in for an obfuscated class of the Pangle SDK's resource-preload module: nothing but the type.
package com.bykv.vk.openvk.preload.a;

import com.bykv.vk.openvk.preload.geckox.model.CheckRequestBodyModel;
import java.util.HashMap;
import java.util.Map;

public class f {
    public Object j_3;

    public Object a(HashMap p0) {
        return null;
    }

    public Object a(Map<String, Map<String, Object>> p0) {
        return null;
    }

    public Object a(CheckRequestBodyModel p0) {
        return null;
    }
}

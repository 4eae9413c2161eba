// Stand-in for the Pangle preload module's registry of chain steps (the node that runs a step type): none registered.
package com.bykv.vk.openvk.preload.chain;

public class Registry {
    public Object get(Class stepType) {
        return null;
    }

    public static class DefaultRegistry extends Registry {
    }
}

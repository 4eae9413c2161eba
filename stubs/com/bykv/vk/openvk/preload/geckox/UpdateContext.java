// Stand-in for the Pangle SDK's update context (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox;

public class UpdateContext {
    public UpdateContext.Logs logs;

    public static class Logs {
        public void put(String p0, String p1) {
        }
    }
}

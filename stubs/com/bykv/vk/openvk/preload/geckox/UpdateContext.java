// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox;

public class UpdateContext {
    public UpdateContext.Logs logs;

    public static class Logs {
        public void put(String p0, String p1) {
        }
    }
}

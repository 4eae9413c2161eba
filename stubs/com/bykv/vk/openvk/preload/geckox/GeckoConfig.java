// Stand-in for the Pangle SDK's gecko config (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox;

import com.bykv.vk.openvk.preload.geckox.net.INetWork;
import java.util.Iterator;

public class GeckoConfig {
    public GeckoConfig.AccessKeys accessKeys;
    public GeckoConfig.AppId appId;
    public Object appVersion;
    public Object context;
    public Object deviceId;
    public String host;
    public INetWork network;
    public INetWork networkImpl;
    public Object region;
    public Object resRootDir;
    public Object uid;

    public static class AccessKeys {
        public Iterator iterator() {
            return null;
        }
    }

    public static class AppId {
        public Object longValue() {
            return null;
        }
    }
}

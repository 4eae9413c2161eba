// Stand-in for the Pangle SDK's gecko config (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox;

import android.content.Context;
import java.io.File;

import com.bykv.vk.openvk.preload.geckox.net.INetWork;
import java.util.List;

public class GeckoConfig {
    public List<String> accessKeys;
    public GeckoConfig.AppId appId;
    public Object appVersion;
    public Context context;
    public Object deviceId;
    public String host;
    public INetWork network;
    public INetWork networkImpl;
    public Object region;
    public File resRootDir;
    public Object uid;

    public static class AppId {
        public Object longValue() {
            return null;
        }
    }
}

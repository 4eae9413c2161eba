// Stand-in for the Pangle SDK's gecko settings (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox;

public class GeckoSettings {
    public Object appId;
    public Object appVersion;
    public Object context;
    public Object deviceId;
    public Object host;
    public GeckoSettings.Network network;
    public Object region;
    public Object sdkVersion;
    public boolean statisticsEnabled;

    public static class Network {
    }
}

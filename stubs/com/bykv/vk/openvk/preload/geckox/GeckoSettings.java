// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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

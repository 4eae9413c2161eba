// Stand-in for the Pangle SDK's gecko settings (resource-preload (Gecko) module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.geckox;

import android.content.Context;
import com.bykv.vk.openvk.preload.geckox.net.INetWork;

public class GeckoSettings {
    public Object appId;
    public Object appVersion;
    public Context context;
    public Object deviceId;
    public Object host;
    public INetWork network;
    public Object region;
    public Object sdkVersion;
    public boolean statisticsEnabled;
}

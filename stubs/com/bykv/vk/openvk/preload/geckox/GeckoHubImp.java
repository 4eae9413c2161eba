// Stand-in for the Pangle resource-preload (Gecko) hub: no resources, a preload finds nothing to fetch.
package com.bykv.vk.openvk.preload.geckox;

import android.content.Context;
import com.bykv.vk.openvk.preload.falconx.loader.ILoader;
import com.bykv.vk.openvk.preload.geckox.model.WebResourceResponseModel;
import com.bykv.vk.openvk.preload.geckox.net.INetWork;
import com.bykv.vk.openvk.preload.geckox.statistic.IStatisticMonitor;
import java.util.Set;

public class GeckoHubImp {
    private static final GeckoHubImp INSTANCE = new GeckoHubImp();

    public static GeckoHubImp inst(Context context) {
        return INSTANCE;
    }

    public static void setThreadPoolExecutorCallback(IThreadPoolCallback callback) {
    }

    public static void setRandomHost(String host) {
    }

    public int getResCount(ILoader loader, String pkg) {
        return 0;
    }

    public WebResourceResponseModel findResAndMsg(ILoader loader, String pkg, String path) {
        return null;
    }

    public void releaseGeckoResLoader(ILoader loader) {
    }

    public void preload(String accessKey, IStatisticMonitor monitor, Set<String> channels, INetWork network) {
    }

    public ILoader getGeckoResLoader() {
        return null;
    }
}

// Stand-in for the ad SDK's ad XML chain loader (not in this source): a load reports an error (no server).
package com.anythink.basead.loader2;

public class ChainLoader {
    private final Callback callback;
    private final java.util.List<String> urls = new java.util.ArrayList<>();

    public ChainLoader(com.anythink.core.common.cache2.PlacementInfo placementInfo, Callback callback) {
        this(placementInfo, false, callback);
    }

    public ChainLoader(com.anythink.core.common.cache2.PlacementInfo placementInfo, boolean cached, Callback callback) {
        this.callback = callback;
    }

    public void addUrl(String url) {
        urls.add(url);
        if (callback != null) {
            callback.onError(-1, "");
        }
    }

    public void addUrls(org.json.JSONArray array) {
        if (callback != null) {
            callback.onError(-1, "");
        }
    }

    public java.util.List<String> getUrls() {
        return urls;
    }

    public interface Callback {
        void onError(int code, String msg);

        void onComplete(com.anythink.basead.loader.chain.BaseParser[] parsers, org.json.JSONArray array);
    }
}

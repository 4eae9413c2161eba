// Stand-in for an ad SDK internal class (not in this source): the template/resource cache; nothing is cached and
// every load ends in its listener's failure (no server).
package com.anythink.expressad.videocommon.cache;

public class ResourceCache {
    private static final ResourceCache INSTANCE = new ResourceCache();

    public static ResourceCache getInstance() {
        return INSTANCE;
    }

    public String getLocalPath(String url) {
        return null;
    }

    public String getCachedPath(String url) {
        return null;
    }

    public String getResourcePath(String url) {
        return null;
    }

    public String getResourceUrl(String url) {
        return null;
    }

    public String getCached(String key) {
        return null;
    }

    public void load(String url, LoadListener listener) {
        if (listener != null) {
            listener.onFailure("", url);
        }
    }

    public void load(String url, ResourceCallback listener) {
        if (listener != null) {
            listener.onResourceLoadFailed("", url);
        }
    }

    public void load(String url, com.anythink.expressad.videocommon.config2.ResourceCallback listener) {
        if (listener != null) {
            listener.onFailed("");
        }
    }

    public void load(String url, Object listener) {
    }

    public void loadResource(String url, ResourceCallback listener) {
        load(url, listener);
    }

    public void loadResource(String url, ResourceListener listener) {
        if (listener != null) {
            listener.onFailure("", url);
        }
    }

    public void loadResourceAsync(String url, ResourceLoadListener listener) {
        if (listener != null) {
            listener.onFailure("", url);
        }
    }

    public void preload(String url, Object listener) {
    }

    public interface LoadListener {
        void onSuccess(String url);

        void onFailure(String message, String detail);
    }

    public interface ResourceLoadListener {
        void onSuccess(String url);

        void onFailure(String message, String detail);
    }

    public interface ResourceListener {
        void onSuccess(String url);

        void onFailure(String message, String detail);
    }

    public interface ResourceCallback {
        void onResourceLoaded(String url);

        void onResourceLoadFailed(String message, String url);
    }
}

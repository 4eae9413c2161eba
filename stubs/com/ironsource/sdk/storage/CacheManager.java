// Stand-in for the IronSource SDK's downloaded file cache: its store of file timestamps.
package com.ironsource.sdk.storage;

public class CacheManager {
    public JsonFileStore store;

    public CacheManager(JsonFileStore store) {
        this.store = store;
    }
}

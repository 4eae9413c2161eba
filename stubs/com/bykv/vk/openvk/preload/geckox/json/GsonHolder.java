// Stand-in for the Pangle resource-preload (Gecko) module's Gson holder: one shared Gson.
package com.bykv.vk.openvk.preload.geckox.json;

import com.google.gson.Gson;

public class GsonHolder {
    private static final GsonHolder INSTANCE = new GsonHolder();

    public Gson gson = new Gson();

    public static GsonHolder getInstance() {
        return INSTANCE;
    }
}

// Stand-in for the Pangle SDK's activity start helper (resource-preload module class): members its callers use, no logic.
package com.bykv.vk.openvk.preload.chain;

import android.net.Uri;
import android.util.Pair;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;

public class ActivityStartHelper {
    public Object input;

    public Pair<Uri, UpdatePackage> next() {
        return null;
    }

    public boolean shouldRetry(Throwable p0) {
        return false;
    }

    public String get(int p0) {
        return null;
    }

    public boolean size() {
        return false;
    }
}

/*
 * Hands out the full-package download URLs of one UpdatePackage, held in the inherited input, one
 * per call. It also decides whether a failed attempt may go on to the next URL.
 */
package com.bykv.vk.openvk.preload.geckox.update;

import android.net.Uri;
import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.ActivityStartHelper;
import com.bykv.vk.openvk.preload.geckox.exception.DownloadException;
import com.bykv.vk.openvk.preload.geckox.exception.NetworkException;
import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;

import strings.StringDecoder;

public class SessionCallback extends ActivityStartHelper {
    /**
     * Index of the next URL to hand out; next and shouldRetry share it, and it is never reset.
     */
    private int urlIndex = 0;

    @Override
    public final Pair<Uri, UpdatePackage> next() {
        UpdatePackage updatePackage = (UpdatePackage) input;
        String url = updatePackage.getFullPackage().getUrlList().get(urlIndex++);
        Uri uri = Uri.parse(url);
        return new Pair<Uri, UpdatePackage>(uri, updatePackage);
    }

    @Override
    public final boolean shouldRetry(Throwable e) {
        GeckoLogger.w(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
        UpdatePackage updatePackage = (UpdatePackage) input;
        // Retries only while unused URLs remain and the error is a download or network failure.
        // With three URLs, the third next() leaves urlIndex at 3, so any later error stops the
        // attempts.
        return urlIndex < updatePackage.getFullPackage().getUrlList().size() && (e instanceof DownloadException || e instanceof NetworkException);
    }
}

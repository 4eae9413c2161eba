/*
 * Retry node that feeds the chain one patch URL at a time, paired with the package. It retries
 * only DownloadException and ChecksumException, and only while unused URLs remain.
 */
package com.bykv.vk.openvk.preload.geckox.update;

import android.net.Uri;
import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.RetryNode;
import com.bykv.vk.openvk.preload.geckox.exception.ChecksumException;
import com.bykv.vk.openvk.preload.geckox.exception.DownloadException;
import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;

import java.util.List;

import strings.StringDecoder;

public class PatchUrlRetryHandler extends RetryNode {
    /**
     * Index of the next URL to try; it grows by one on each attempt and is never reset.
     */
    private int urlIndex = 0;

    @Override
    public final Object nextInput() {
        UpdatePackage updatePackage = (UpdatePackage) input;
        // Post-increment: the first attempt uses URL 0 and leaves the index at 1. An empty URL
        // list makes get throw on the first call.
        return new Pair<>(Uri.parse(updatePackage.getPatch().getUrlList().get(urlIndex++)), updatePackage);
    }

    @Override
    public final boolean shouldRetry(Throwable e) {
        GeckoLogger.w(StringDecoder.decode(""), StringDecoder.decode(""), e);
        List<String> urlList = ((UpdatePackage) input).getPatch().getUrlList();
        // retry only download and checksum failures while patch urls remain
        if (urlIndex >= urlList.size()) return false;
        // With two URLs, after the second attempt the index is 2, equal to the list size, so no
        // third attempt is made whatever the error.
        if (e instanceof DownloadException || e instanceof ChecksumException) {
            return true;
        }
        return false;
    }
}

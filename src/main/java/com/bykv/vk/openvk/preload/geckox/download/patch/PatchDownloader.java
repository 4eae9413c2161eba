/*
 * Downloads a patch from the given URI into a file buffer in the cache, sized by the patch length
 * from the metadata, and passes the buffer and package onward. The buffer stays open until the
 * rest of the chain returns or throws. A failed transfer closes the buffer and becomes a
 * DownloadException with URL, channel and patch id, which PatchUrlRetryHandler treats as a reason
 * to try the next URL.
 */
package com.bykv.vk.openvk.preload.geckox.download.patch;

import android.net.Uri;
import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Chain;
import com.bykv.vk.openvk.preload.chain.ChainNode;
import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;
import com.bykv.vk.openvk.preload.geckox.buffer.file.BufferFactory;
import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferOutputStream;
import com.bykv.vk.openvk.preload.geckox.exception.DownloadException;
import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;

import java.io.File;

import strings.StringDecoder;

public class PatchDownloader extends ChainNode {
    private GeckoConfig gecko;
    private File cacheDir;

    @Override
    public final Object process(Chain chain, Object arg) throws Throwable {
        return downloadPatch(chain, (Pair<Uri, UpdatePackage>) arg);
    }

    private Object downloadPatch(Chain<Pair<Buffer, UpdatePackage>> chain,
                                 Pair<Uri, UpdatePackage> pair) throws Throwable {
        GeckoLogger.d(StringDecoder.decode(""), StringDecoder.decode(""), pair.second.getChannel());
        UpdatePackage updatePackage = pair.second;
        String url = pair.first.toString();
        long length = updatePackage.getPatch().getLength();
        // The same access key, channel and version layout as the full download, so PatchApplier
        // can look for the local version directory relative to the patch file.
        File cacheTmpDir = new File(cacheDir, updatePackage.getAccessKey() + File.separator
                + updatePackage.getChannel() + File.separator + updatePackage.getVersion() + StringDecoder.decode(""));
        cacheTmpDir.mkdirs();
        // The file name does not depend on the URL, so each retry with another URL writes to the
        // same path.
        Buffer buffer = BufferFactory.create(new File(cacheTmpDir, StringDecoder.decode("")), length);
        try {
            gecko.network.downloadFile(url, length, new BufferOutputStream(buffer));
        } catch (Throwable e) {
            // Closed here because the chain never receives this buffer when the transfer fails.
            buffer.close();
            throw new DownloadException(StringDecoder.decode("") + url + StringDecoder.decode("") + updatePackage.getChannel()
                    + StringDecoder.decode("") + updatePackage.getPatch().getId()
                    + StringDecoder.decode("") + e.getMessage(), e);
        }
        try {
            return chain.proceed(new Pair<Buffer, UpdatePackage>(buffer, updatePackage));
        } finally {
            // Unlike the full downloader, a failing close here propagates and can replace the
            // chain's own exception.
            buffer.close();
        }
    }

    @Override
    public final void configure(Object... obj) {
        super.configure(obj);
        // Index 0 must be the GeckoConfig and index 1 the cache root File.
        gecko = (GeckoConfig) obj[0];
        cacheDir = (File) obj[1];
    }

}

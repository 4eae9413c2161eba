/*
 * Downloads one full package from the given URI into a file-backed buffer under the cache
 * directory, then hands the buffer and its package on to the next chain node. The buffer stays
 * open while every later node runs and is closed once they return or throw. configure must run
 * first, because it supplies the GeckoConfig whose network does the transfer and the cache root
 * the path is built from. A failed transfer closes the buffer and is rethrown as
 * DownloadException, carrying the URL, channel, package id and the cause's message.
 */
package com.bykv.vk.openvk.preload.geckox.download.full;

import android.net.Uri;
import android.text.TextUtils;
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

public class FullPackageDownloader extends ChainNode {
    private GeckoConfig gecko;
    private File cacheDir;

    @Override
    public final Object process(Chain chain, Object arg) throws Throwable {
        // The cast is unchecked, so an argument that is not a Uri/UpdatePackage pair fails here or
        // at first use with ClassCastException.
        return downloadFullPackage(chain, (Pair<Uri, UpdatePackage>) arg);
    }

    private Object downloadFullPackage(Chain<Pair<Buffer, UpdatePackage>> chain,
                                       Pair<Uri, UpdatePackage> pair) throws Throwable {
        GeckoLogger.d(StringDecoder.decode(""), StringDecoder.decode(""), pair.second.getChannel());
        UpdatePackage updatePackage = pair.second;
        String url = pair.first.toString();
        // The expected size from the package metadata sizes the buffer and is also passed to the
        // network call.
        long length = updatePackage.getFullPackage().getLength();
        // The path nests access key, channel and version under the cache root, so each version of
        // a channel gets its own directory.
        File downloadTmpDir = new File(cacheDir, updatePackage.getAccessKey() + File.separator
                + updatePackage.getChannel() + File.separator + updatePackage.getVersion() + StringDecoder.decode(""));
        downloadTmpDir.mkdirs();
        // The file name is the last URL segment, so getFileNameFromUrl can throw before any
        // download starts.
        Buffer buffer = BufferFactory.create(new File(downloadTmpDir, StringDecoder.decode("") + File.separator +
                getFileNameFromUrl(updatePackage, url)), length);
        try {
            gecko.network.downloadFile(url, length, new BufferOutputStream(buffer));
        } catch (Throwable e) {
            // The buffer is closed before wrapping the error, because the chain never receives it
            // and nothing else would close it.
            buffer.close();
            throw new DownloadException(
                    StringDecoder.decode("") + url + StringDecoder.decode("") + updatePackage.getChannel()
                            + StringDecoder.decode("") + updatePackage.getFullPackage().getId()
                            + StringDecoder.decode("") + e.getMessage(), e);
        }
        try {
            // Downstream nodes use the open buffer, so closing it waits until the whole rest of
            // the chain has finished.
            return chain.proceed(new Pair<Buffer, UpdatePackage>(buffer, updatePackage));
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                // A failing close is only logged, so it neither replaces the chain's result nor
                // hides an exception the chain threw.
                buffer.close();
            } catch (Exception e) {
                GeckoLogger.w(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }
    }

    /**
     * Returns the text after the last separator that lastIndexOf finds, throwing RuntimeException
     * when the URL is empty, holds no separator, or ends with it so the name would be empty.
     * PatchApplier also calls this to name the patched output.
     */
    public static String getFileNameFromUrl(UpdatePackage updatePackage, String url) {
        if (TextUtils.isEmpty(url))
            throw new RuntimeException(StringDecoder.decode("") + updatePackage.getChannel());
        int slashIndex = url.lastIndexOf(StringDecoder.decode(""));
        if (slashIndex == -1)
            throw new RuntimeException(StringDecoder.decode("").concat(url));
        String fileName = url.substring(slashIndex + 1);
        if (TextUtils.isEmpty(fileName))
            throw new RuntimeException(StringDecoder.decode("").concat(url));
        return fileName;
    }

    @Override
    public final void configure(Object... obj) {
        super.configure(obj);
        // Arguments are positional: index 0 must be the GeckoConfig and index 1 the cache root
        // File, or the casts throw.
        gecko = (GeckoConfig) obj[0];
        cacheDir = (File) obj[1];
    }
}

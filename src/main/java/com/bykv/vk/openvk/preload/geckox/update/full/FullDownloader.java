/*
 * Downloads a full update package from the URL in the incoming pair into a file-backed buffer
 * under an access key / channel / version cache directory, then passes that buffer and its
 * UpdatePackage to the next chain node. configure must run before process, because it supplies the
 * GeckoConfig whose network client does the download and the root directory the cache path is
 * built under. The buffer is released both when the download throws and after the rest of the
 * chain returns or throws.
 */
package com.bykv.vk.openvk.preload.geckox.update.full;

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

import app.strings.ReflectHelper;

public class FullDownloader extends ChainNode {
    /**
     * Set from configs[0] in configure; its network field performs the download.
     */
    private GeckoConfig geckoContext;
    /**
     * Set from configs[1] in configure; each package's cache directory is created beneath it.
     */
    private File rootDir;

    private Object process(Chain<Pair<Buffer, UpdatePackage>> chain, Pair<Uri, UpdatePackage> input)
            throws Throwable {
        GeckoLogger.d(
                ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), input.second.getChannel()
        );

        UpdatePackage updatePackage = input.second;
        String url = input.first.toString();
        // Expected byte length of the full package, used both to size the buffer and as the
        // download size.
        long size = updatePackage.getFullPackage().getLength();
        File channelCacheDir = new File(rootDir,
                        updatePackage.getAccessKey()
                        + File.separator + updatePackage.getChannel() +
                        File.separator + updatePackage.getVersion() + ReflectHelper.decodeString(""));
        // mkdirs also creates missing parents and its result is ignored, so a directory left by an
        // earlier run is not an error.
        channelCacheDir.mkdirs();

        Buffer buffer = BufferFactory.create(new File(channelCacheDir, ReflectHelper.decodeString("")), size);
        try {
            geckoContext.network.downloadFile(url, size, new BufferOutputStream(buffer));
        } catch (Throwable e) {
            // Release before wrapping so a failed download does not keep the buffer; the
            // DownloadException keeps the original throwable as its cause.
            buffer.release();
            throw new DownloadException(ReflectHelper.decodeString("") + url +
                    ReflectHelper.decodeString("") + updatePackage.getChannel() +
                    ReflectHelper.decodeString("") + updatePackage.getFullPackage().getId() +
                    ReflectHelper.decodeString("") + e.getMessage(), e
            );
        }
        try {
            // Later nodes use the buffer only while proceed runs, so the finally below releases it
            // on normal return and on exceptions from those nodes alike.
            return chain.proceed(new Pair<>(buffer, updatePackage));
        } finally {
            buffer.release();
        }
    }

    @Override
    public final Object process(Chain chain, Object input) throws Throwable {
        return process(chain, (Pair) input);
    }

    @Override
    public final void configure(Object... configs) {
        super.configure(configs);
        // configs[0] must be a GeckoConfig and configs[1] a File, in that order, or these casts
        // throw ClassCastException.
        this.geckoContext = (GeckoConfig) configs[0];
        this.rootDir = (File) configs[1];
    }
}

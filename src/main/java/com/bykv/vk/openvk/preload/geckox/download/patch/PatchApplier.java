/*
 * Turns a downloaded patch into a full package. It flushes and closes the patch buffer, finds the
 * local version directory relative to the patch file, and runs BsPatch with that directory's first
 * file as the base. The result goes next to the patch, named after the full package's first URL,
 * and is wrapped in a new buffer for the next node. The patch file is deleted whether or not
 * patching succeeds.
 */
package com.bykv.vk.openvk.preload.geckox.download.patch;

import app.logging.LogUtils;

import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Chain;
import com.bykv.vk.openvk.preload.chain.ChainNode;
import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;
import com.bykv.vk.openvk.preload.geckox.buffer.file.BufferFactory;
import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.download.full.FullPackageDownloader;
import com.bykv.vk.openvk.preload.geckox.utils.BsPatch;
import com.bykv.vk.openvk.preload.geckox.utils.FileUtils;

import java.io.File;

import strings.StringDecoder;

public class PatchApplier extends ChainNode {
    private GeckoConfig gecko;

    @Override
    public final Object process(Chain chain, Object arg) throws Throwable {
        return applyPatch(chain, (Pair<Buffer, UpdatePackage>) arg);
    }

    private static Object applyPatch(Chain<Pair<Buffer, UpdatePackage>> chain,
                                     Pair<Buffer, UpdatePackage> pair) throws Throwable {
        GeckoLogger.d(StringDecoder.decode(""), StringDecoder.decode(""), pair.second.getChannel());
        Buffer patchBuffer = pair.first;
        File patchFile = patchBuffer.getFile();
        // Flushing and closing first lets BsPatch read the complete patch straight from the file.
        patchBuffer.flush();
        patchBuffer.close();
        File accessKeyDir = patchFile.getParentFile().getParentFile();
        UpdatePackage updatePackage = pair.second;
        // directory of the locally installed version the patch is applied to
        File baseDir = new File(accessKeyDir,
                LogUtils.appendTwo(new StringBuilder().append(updatePackage.getLocalVersion()), File.separator, ""));
        File[] baseFiles = baseDir.listFiles();
        // listFiles returns null for a missing directory or an I/O error, and an empty directory
        // gives no base; any of these stops with a RuntimeException, which no retry handler here
        // treats as retryable.
        if (baseFiles == null || baseFiles.length == 0) {
            throw new RuntimeException(StringDecoder.decode("") + baseDir
                    .getAbsolutePath());
        }
        // Only the first entry is used, and listFiles gives no fixed order, so a directory with
        // several files makes the choice of base unpredictable.
        File baseFile = baseFiles[0];
        // The target is named the way FullPackageDownloader names its file, from the first full
        // package URL, so that URL list must not be empty.
        File targetFile = new File(patchFile.getParentFile(), StringDecoder.decode("") + File.separator +
                FullPackageDownloader.getFileNameFromUrl(updatePackage,
                        updatePackage.getFullPackage().getUrlList().get(0)));
        // Any leftover target from an earlier attempt is removed first so BsPatch writes fresh
        // output.
        FileUtils.delete(targetFile);
        try {
            BsPatch.patch(baseFile, patchFile,
                    targetFile.getParentFile(), targetFile.getName());
        } catch (Exception e) {
            throw new RuntimeException(
                    StringDecoder.decode("") + updatePackage.getChannel()
                            + StringDecoder.decode("") + updatePackage.getPatch().getId()
                            + StringDecoder.decode("") + e.getMessage(), e);
        } finally {
            // The patch file is deleted whether or not patching succeeds, so a failed attempt
            // leaves no patch behind.
            FileUtils.delete(patchFile);
        }
        // The buffer is sized to the patched file's actual length on disk.
        Buffer targetBuffer = BufferFactory.create(targetFile, targetFile.length());
        try {
            return chain.proceed(new Pair<>(targetBuffer, updatePackage));
        } finally {
            // The target buffer is closed only after the rest of the chain, including the MD5
            // check, has used it.
            targetBuffer.close();
        }
    }

    @Override
    public final void configure(Object... obj) {
        super.configure(obj);
        gecko = (GeckoConfig) obj[0];
    }
}

/*
 * Rebuilds a full package from a downloaded binary diff. BsPatch applies the diff to the files of
 * the locally installed version, writes the result next to the patch, and a new buffer over that
 * result is passed to the next node. The patch file is deleted whether or not patching succeeds.
 * configure only stores the GeckoConfig from configs[0].
 */
package com.bykv.vk.openvk.preload.geckox.update.patch;

import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Chain;
import com.bykv.vk.openvk.preload.chain.ChainNode;
import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;
import com.bykv.vk.openvk.preload.geckox.buffer.file.BufferFactory;
import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.utils.BsPatch;
import com.bykv.vk.openvk.preload.geckox.utils.FileUtils;

import java.io.File;

import app.strings.ReflectHelper;
import text.BuilderHelper;

public class PatchApplier extends ChainNode {
    private GeckoConfig geckoContext;

    private static Object process(Chain<Pair<Buffer, UpdatePackage>> chain, Pair<Buffer, UpdatePackage> input)
            throws Throwable {
        GeckoLogger.d(
                ReflectHelper.decodeString(""), ReflectHelper.decodeString(""),
                input.second.getChannel()
        );

        Buffer buffer = input.first;
        File patchFile = buffer.getFile();
        // Close and release the patch buffer so its file is no longer held open while BsPatch
        // reads it and the finally below deletes it.
        buffer.close();
        buffer.release();
        // Two levels up from the patch file: past its version cache directory to the channel
        // directory, where installed versions are kept in folders named by version.
        File offlineDir = patchFile.getParentFile().getParentFile();
        UpdatePackage updatePackage = input.second;
        // The patch is applied on top of the locally installed version
        File oldFile = new File(offlineDir,
                BuilderHelper.appendTwo(new StringBuilder().append(updatePackage.getLocalVersion()), File.separator,
                ""));
        // The patched output is placed in the same version cache directory as the patch.
        File newFile = new File(patchFile.getParentFile(),
                ReflectHelper.decodeString(""));
        // Remove output left by an earlier attempt so BsPatch writes a fresh file.
        FileUtils.delete(newFile);
        try {
            BsPatch.patch(oldFile, patchFile, newFile.getParentFile(), newFile.getName());
        } catch (Exception e) {
            throw new RuntimeException(
                    ReflectHelper.decodeString("") + updatePackage.getChannel() +
                            ReflectHelper.decodeString("") + updatePackage.getPatch().getId() +
                            ReflectHelper.decodeString("") + e.getMessage(), e
            );
        } finally {
            // Runs on success and on failure alike, so a failed attempt needs a fresh patch
            // download.
            FileUtils.delete(patchFile);
        }
        // The new buffer is sized from the patched file's actual length, since no expected size is
        // supplied for it.
        buffer = BufferFactory.create(newFile, newFile.length());
        try {
            // The finally releases the new buffer after later nodes return or throw.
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
        this.geckoContext = (GeckoConfig) configs[0];
    }
}

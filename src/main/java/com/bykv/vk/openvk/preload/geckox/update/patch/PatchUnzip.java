/*
 * Extracts the patched, verified package from its buffer into the directory that holds the
 * buffer's file. It then moves the extracted channel folder to a fixed name there, replacing any
 * earlier copy. The next node receives the package file paired with the UpdatePackage. An unzip
 * failure or a failed rename is raised as a RuntimeException.
 */
package com.bykv.vk.openvk.preload.geckox.update.patch;

import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Chain;
import com.bykv.vk.openvk.preload.chain.ChainNode;
import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;
import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferInputStream;
import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.utils.FileUtils;
import com.bykv.vk.openvk.preload.geckox.utils.ZipUtils;

import java.io.File;

import app.strings.ReflectHelper;

public class PatchUnzip extends ChainNode {
    private static Object process(Chain<Pair<File, UpdatePackage>> chain, Pair<Buffer, UpdatePackage> input)
            throws Throwable {
        GeckoLogger.d(
                ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), input.second.getChannel()
        );

        Buffer buffer = input.first;
        UpdatePackage updatePackage = input.second;
        // Rewind so extraction reads the archive from its first byte.
        buffer.seek(0);
        // PatchApplier wrote the patched file into the version cache directory, so extraction
        // lands there too.
        File dstDir = buffer.getFile().getParentFile();

        try {
            // The channel name is passed to unzip, and the rename below expects a dstDir/<channel>
            // folder.
            ZipUtils.unzip(new BufferInputStream(buffer), dstDir.getAbsolutePath(), updatePackage.getChannel());
            buffer.close();
        } catch (Exception e) {
            throw new RuntimeException(
                    ReflectHelper.decodeString("") + updatePackage.getChannel() +
                            ReflectHelper.decodeString("") + updatePackage.getPatch().getId() + e.getMessage(), e
            );
        }
        File channelDir = new File(dstDir, ReflectHelper.decodeString(""));
        // Clear the target first so files from an earlier install cannot remain in the folder
        // being replaced.
        FileUtils.delete(channelDir);
        // renameTo reports failure by returning false, which is turned into an exception naming
        // dstDir.
        if (!new File(dstDir, updatePackage.getChannel()).renameTo(channelDir)) {
            throw new RuntimeException(
                    ReflectHelper.decodeString("") + dstDir.getAbsolutePath()
            );
        }

        return chain.proceed(new Pair(buffer.getFile(), updatePackage));
    }

    @Override
    public final Object process(Chain chain, Object input) throws Throwable {
        return process(chain, (Pair) input);
    }
}

/*
 * Extracts the verified full package from its buffer into the directory that holds the buffer's
 * file, then moves the extracted channel folder to a fixed name in that directory, replacing any
 * earlier copy. The next node receives the package file itself, not the extracted folder, paired
 * with the UpdatePackage. Both an unzip failure and a failed rename are raised as RuntimeException
 * with the paths involved.
 */
package com.bykv.vk.openvk.preload.geckox.update.full;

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

public class FullUnzip extends ChainNode {

    private static Object process(Chain<Pair<File, UpdatePackage>> chain, Pair<Buffer, UpdatePackage> input)
            throws Throwable {
        GeckoLogger.d(
                ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), input.second.getChannel()
        );

        Buffer buffer = input.first;
        // Rewind so extraction reads the archive from its first byte.
        buffer.seek(0);
        UpdatePackage updatePackage = input.second;
        // This is the per-version cache directory FullDownloader created, so the extracted files
        // sit beside the package file.
        File dstDir = buffer.getFile().getParentFile();

        try {
            // The channel name is passed to unzip, and the rename below expects extraction to
            // leave a dstDir/<channel> folder.
            ZipUtils.unzip(new BufferInputStream(buffer), dstDir.getAbsolutePath(), updatePackage.getChannel());
            // Closed only after a successful unzip; FullDownloader still releases the buffer after
            // proceed returns.
            buffer.close();
        } catch (Exception e) {
            throw new RuntimeException(
                    ReflectHelper.decodeString("") + updatePackage.getChannel() +
                            ReflectHelper.decodeString("") + updatePackage.getFullPackage().getId() +
                            ReflectHelper.decodeString("") + dstDir.getAbsolutePath() +
                            ReflectHelper.decodeString("") + e.getMessage(),
                    e
            );
        }
        File channelDir = new File(dstDir, ReflectHelper.decodeString(""));
        // Clear the target first so files from an earlier install cannot remain in the folder
        // being replaced.
        FileUtils.delete(channelDir);
        // renameTo reports failure by returning false rather than throwing, so the check below
        // raises the error and records whether the target exists.
        boolean success = new File(dstDir, updatePackage.getChannel()).renameTo(channelDir);
        if (!success) {
            throw new RuntimeException(
                    ReflectHelper.decodeString("") +
                            dstDir.getAbsolutePath() + ReflectHelper.decodeString("") +
                            channelDir.getAbsolutePath() + ReflectHelper.decodeString("") +
                            channelDir.exists()
            );
        }
        return chain.proceed(new Pair<>(buffer.getFile(), updatePackage));
    }

    @Override
    public final Object process(Chain chain, Object input) throws Throwable {
        return process(chain, (Pair) input);
    }
}

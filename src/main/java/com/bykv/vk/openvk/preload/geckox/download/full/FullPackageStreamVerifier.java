/*
 * Checks a downloaded full-package buffer against the MD5 given in the package metadata, then
 * passes the buffer's file and the package onward. Any failure while hashing or comparing becomes
 * a ChecksumException naming the channel and package id. The buffer itself is not closed here; its
 * owner upstream does that.
 */
package com.bykv.vk.openvk.preload.geckox.download.full;

import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Chain;
import com.bykv.vk.openvk.preload.chain.ChainNode;
import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;
import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferInputStream;
import com.bykv.vk.openvk.preload.geckox.exception.ChecksumException;
import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.utils.Md5Utils;

import java.io.File;

import strings.StringDecoder;

public class FullPackageStreamVerifier extends ChainNode {
    @Override
    public final Object process(Chain chain, Object arg) throws Throwable {
        return verifyFullPackage(chain, (Pair<Buffer, UpdatePackage>) arg);
    }

    private static Object verifyFullPackage(Chain<Pair<File, UpdatePackage>> chain,
                                            Pair<Buffer, UpdatePackage> pair) throws Throwable {

        GeckoLogger.d(StringDecoder.decode(""), StringDecoder.decode(""), pair.second.getChannel());

        Buffer buffer = pair.first;
        UpdatePackage updatePackage = pair.second;
        // Rewinding makes the hash cover the whole content and not just whatever follows the
        // position the download left.
        buffer.seek(0L);
        try {
            Md5Utils.checkMd5(new BufferInputStream(buffer), updatePackage.getFullPackage().getMd5());
            // Flushing only after a match means the content is written out before later nodes see
            // it as a plain File.
            buffer.flush();
        } catch (Throwable e) {
            throw new ChecksumException(
                    StringDecoder.decode("") + updatePackage.getChannel()
                            + StringDecoder.decode("") + updatePackage.getFullPackage().getId()
                            + StringDecoder.decode("") + e.getMessage(), e);
        }
        // Later nodes get a File rather than the Buffer, and the Buffer stays open until the
        // upstream node closes it.
        return chain.proceed(new Pair<>(buffer.getFile(), updatePackage));
    }
}

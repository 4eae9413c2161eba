/*
 * Checks a downloaded patch buffer against the patch's expected MD5 before it is applied, passing
 * the same pair on unchanged. A mismatch or read error becomes ChecksumException with channel and
 * patch id, which PatchUrlRetryHandler retries with the next URL.
 */
package com.bykv.vk.openvk.preload.geckox.download.patch;

import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Chain;
import com.bykv.vk.openvk.preload.chain.ChainNode;
import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;
import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferInputStream;
import com.bykv.vk.openvk.preload.geckox.exception.ChecksumException;
import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.utils.Md5Utils;

import strings.StringDecoder;

public class PatchStreamVerifier extends ChainNode {
    @Override
    public final Object process(Chain chain, Object arg) throws Throwable {
        return verifyPatch(chain, (Pair<Buffer, UpdatePackage>) arg);
    }

    private static Object verifyPatch(Chain<Pair<Buffer, UpdatePackage>> chain,
                                      Pair<Buffer, UpdatePackage> pair) throws Throwable {

        GeckoLogger.d(StringDecoder.decode(""), StringDecoder.decode(""), pair.second.getChannel());
        Buffer buffer = pair.first;
        // Rewind so the hash covers the whole downloaded patch, not just what follows the current
        // position.
        buffer.seek(0L);
        UpdatePackage updatePackage = pair.second;
        try {
            Md5Utils.checkMd5(new BufferInputStream(buffer), updatePackage.getPatch().getMd5());
        } catch (Throwable e) {
            throw new ChecksumException(
                    StringDecoder.decode("") + updatePackage.getChannel()
                            + StringDecoder.decode("") + updatePackage.getPatch().getId()
                            + StringDecoder.decode("") + e.getMessage(), e);
        }
        // The buffer is passed on after hashing; PatchApplier works from its file, so the read
        // position does not matter there.
        return chain.proceed(pair);
    }
}

/*
 * Checks that the downloaded full package in the buffer matches the MD5 recorded for the
 * UpdatePackage's full package, and only then passes the same pair unchanged to the next node. A
 * mismatch or read failure is rethrown as a VerifyException naming the channel and package id. As
 * a result, the extraction step that follows never receives unverified bytes.
 */
package com.bykv.vk.openvk.preload.geckox.update.full;

import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Chain;
import com.bykv.vk.openvk.preload.chain.ChainNode;
import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;
import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferInputStream;
import com.bykv.vk.openvk.preload.geckox.exception.VerifyException;
import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.utils.Md5Utils;

import app.strings.ReflectHelper;

public class FullMd5Check extends ChainNode {

    private static Object process(Chain<Pair<Buffer, UpdatePackage>> chain, Pair<Buffer, UpdatePackage> input)
            throws Throwable {
        GeckoLogger.d(
                ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), input.second.getChannel()
        );
        Buffer buffer = input.first;
        UpdatePackage updatePackage = input.second;
        // Rewind so the hash covers the whole buffer, wherever earlier writes left the position.
        buffer.seek(0);
        try {
            // Md5Utils.verify reports a mismatch by throwing, which the catch below turns into a
            // VerifyException.
            Md5Utils.verify(new BufferInputStream(buffer), updatePackage.getFullPackage().getMd5());
        } catch (Throwable e) {
            throw new VerifyException(ReflectHelper.decodeString("") + updatePackage.getChannel()+ ReflectHelper.decodeString("") + updatePackage.getFullPackage().getId() +
                    ReflectHelper.decodeString("") + e.getMessage(), e
            );
        }
        // The buffer is not released here; FullDownloader releases it once proceed returns.
        return chain.proceed(input);
    }

    @Override
    public final Object process(Chain chain, Object input) throws Throwable {
        return process(chain, (Pair) input);
    }
}

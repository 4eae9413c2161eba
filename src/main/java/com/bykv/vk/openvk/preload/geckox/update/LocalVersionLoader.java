/*
 * Resolves the latest on-disk version of each requested channel under rootDir/accessKey. It
 * forwards the resulting (channel, version) pairs to the next chain node in the same order as the
 * input list. configure must set the root directory and access key before process runs.
 */
package com.bykv.vk.openvk.preload.geckox.update;

import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Chain;
import com.bykv.vk.openvk.preload.chain.ChainNode;
import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.utils.VersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

public class LocalVersionLoader extends ChainNode {
    private File rootDir;
    private String accessKey;

    @Override
    public final Object process(Chain chain, Object o) throws Throwable {
        List<String> channels = (List<String>) o;
        GeckoLogger.d(StringDecoder.decodeString(""), StringDecoder.decodeString(""), channels);
        File accessDir = new File(rootDir, accessKey);
        List<Pair<String, Long>> localVersions = new ArrayList<Pair<String, Long>>();
        for (String channel : channels) {
            final Long version;
            version = VersionUtils.getLatestVersion(new File(accessDir, channel));
            // A channel with no resolvable version is reported as 0 rather than skipped, so the
            // output has exactly one pair per input channel.
            localVersions.add(new Pair<String, Long>(channel, version == null ? 0L : version.longValue()));
        }
        return chain.proceed(localVersions);
    }

    @Override
    public final void configure(Object... params) {
        super.configure(params);
        rootDir = (File) params[0];
        accessKey = (String) params[1];
    }
}

/*
 * Builds a map from each configured top-level name to the (subdirectory name, latest version)
 * pairs found on disk under the root directory, and passes it to the next chain node. The map has
 * the shape UpdateChecker.process expects. configure must run before process.
 */
package com.bykv.vk.openvk.preload.geckox.update;

import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Chain;
import com.bykv.vk.openvk.preload.chain.ChainNode;
import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.utils.VersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import strings.StringDecoder;

public class ChannelDirScanner extends ChainNode {
    private File rootDir;
    private List<String> channelNames;

    @Override
    public final Object process(Chain chain, Object o) throws Throwable {
        String params = (String) o;
        GeckoLogger.d(StringDecoder.decodeString(""), StringDecoder.decodeString(""), params);
        Map<String, List<Pair<String, Long>>> localVersions = new HashMap<>();
        // Every configured name gets an entry, even when nothing usable is found; in that case its
        // list is empty.
        for (String channelName : channelNames) {
            List<Pair<String, Long>> channelVersions = new ArrayList<>();
            File accessDir = new File(rootDir, channelName);
            String[] channelDirs = accessDir.list();
            // list() returns null when the directory is missing or unreadable, so both that case
            // and an empty directory leave the list empty.
            if (channelDirs != null && channelDirs.length > 0) {
                for (String channelDirName : channelDirs) {
                    File channelDir = new File(accessDir, channelDirName);
                    if (channelDir.isDirectory()) {
                        Long version = VersionUtils.getLatestVersion(channelDir);
                        // Subdirectories with no resolvable version are left out rather than
                        // reported as version zero.
                        if (version != null) {
                            channelVersions.add(new Pair<String, Long>(channelDirName, version));
                        }
                    }
                }
            }
            localVersions.put(channelName, channelVersions);
        }
        return chain.proceed(localVersions);
    }

    @Override
    public final void configure(Object... params) {
        super.configure(params);
        // Expected order: params[0] is the root directory and params[1] is the list of names to
        // scan.
        rootDir = (File) params[0];
        channelNames = (List<String>) params[1];
    }
}

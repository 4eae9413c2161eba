/*
 * Main-thread step that follows CacheCampaignTask: it puts a decoded prefix before the cached
 * file's absolute path, then asks the loader to load the result in the WebView with the task's
 * campaign and mode 2.
 */
package com.anythink.expressad.advanced.nativeloader;

import java.io.File;

import strings.StringDecoder;

final class CacheFileOpenTask implements Runnable {

    public final CacheCampaignTask outer;
    public final File file;

    public CacheFileOpenTask(CacheCampaignTask outerInstance, File file) {
        super();
        outer = outerInstance;
        this.file = file;
    }

    @Override
    public final void run() {
        NativeAdvancedLoader loader = outer.outer;
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decodeString(""));
        String filePath = file.getAbsolutePath();
        String resultString = stringBuilder.append(filePath).toString();
        NativeAdvancedLoader.loadWebView(loader, resultString, outer.campaign, outer.mode);
    }
}

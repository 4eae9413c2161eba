/*
 * Writes one text to a fixed file in the config directory on its own thread and replaces any
 * earlier copy; RemoteTextCache.saveAsync creates one for each freshly fetched value.
 */
package com.mbridge.msdk.config.cache;

import com.mbridge.msdk.foundation.same.path.PathConstants;
import com.mbridge.msdk.foundation.same.path.PathUtils;
import com.mbridge.msdk.foundation.tools.FileIOUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;

import java.io.File;

import app.strings.StringDecoder;

/**
 * 后台写入任务
 */
final class FileWriteTask implements Runnable {
    private final RemoteTextCache cache;
    private final String content;

    FileWriteTask(RemoteTextCache cache, String content) {
        this.cache = cache;
        this.content = content;
    }

    @Override
    public void run() {
        try {
            File file = new File(PathUtils.getDirPath(PathConstants.CONFIG_DIR), StringDecoder.decodeString(""));

            // The old file is deleted before writing; if the write then fails, the error is only
            // logged and the file can be left absent until the next save.
            if (file.exists()) {
                file.delete();
            }
            // getBytes() encodes with the platform default charset.
            FileIOUtils.writeBytes(content.getBytes(), file);
        } catch (Exception e) {
            SdkLog.d(StringDecoder.decodeString(""), e.getMessage());
        }
    }
}

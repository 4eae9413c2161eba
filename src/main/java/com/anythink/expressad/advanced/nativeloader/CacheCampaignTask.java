/*
 * Runs on a ThreadDispatcher worker to make a campaign's file URL available as a readable local
 * file. If the URL does not name an existing file, it builds a cache file name from the MD5 of the
 * URL path, or from the current time when the hash is empty. It then writes a short text body
 * holding the SDK version info and the URL. A readable result is handed to CacheFileOpenTask on
 * the main thread, and any failure ends the load with error 880013.
 */
package com.anythink.expressad.advanced.nativeloader;

import android.text.TextUtils;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.SdkManager;
import com.anythink.expressad.foundation.error.ErrorInfo;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.storage.PathKeys;
import com.anythink.expressad.foundation.storage.ResourceStore;
import com.anythink.expressad.foundation.util.Md5Utils;
import com.anythink.expressad.foundation.util.UrlUtils;

import strings.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;

final class CacheCampaignTask implements Runnable {

    public final NativeAdvancedLoader outer;
    public final Campaign2 campaign;
    public final int mode;

    public CacheCampaignTask(NativeAdvancedLoader outerInstance, Campaign2 campaign) {
        super();
        outer = outerInstance;
        this.campaign = campaign;
        // Fixed at 2; CacheFileOpenTask passes it on as the load type.
        mode = 2;
    }

    @Override
    public final void run() {
        FileOutputStream fileOutputStream = null;
        File file = null;
        try {
            try {
                // The URL is first tried as a local path, and a cache copy is made only when
                // nothing exists there.
                file = new File(campaign.getFileUrl());
                if (!file.exists()) {
                    String mraidDir = ResourceStore.getPath(PathKeys.CACHE);
                    String md5 = Md5Utils.md5Lower(UrlUtils.getPath2(campaign.getFileUrl()));
                    // A non-empty hash always maps the same URL path to the same file name, so a
                    // later run finds that file and skips writing it. An empty hash falls back to
                    // the current milliseconds, which gives a new name on each run.
                    String fileName = (TextUtils.isEmpty(md5) ? String.valueOf(System.currentTimeMillis()) : md5)
                            .concat(StringDecoder.decodeString(""));
                    file = new File(mraidDir, fileName);
                    // An existing cache file is reused as it is and is never rewritten.
                    if (!file.exists()) {
                        fileOutputStream = new FileOutputStream(file);
                        String content = StringDecoder.decodeString("")
                                + SdkManager.getInstance().getVersionInfo()
                                + StringDecoder.decodeString("")
                                + campaign.getFileUrl();
                        fileOutputStream.write(content.getBytes());
                        fileOutputStream.flush();
                    }
                }
            } catch (Exception e6) {
                e6.printStackTrace();
                // The cached path is cleared on failure, but the existence check below still
                // decides the outcome.
                campaign.setCachedPath("");
            } finally {
                // 关闭失败时按文件不可用处理
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
            // All three checks must pass; a directory, or a file that cannot be read, counts as
            // failure.
            if (file.exists() && file.isFile() && file.canRead()) {
                String absPath = file.getAbsolutePath();
                campaign.setLocalPath(absPath);
                // The WebView load is moved to the main thread because the next step works on the
                // loader's view.
                SdkCore.getInstance().runOnMain(new CacheFileOpenTask(this, file));
                return;
            }
            ErrorInfo errorInfo = new ErrorInfo(880013);
            String resPath = NativeAdvancedLoader.getResourcePath(outer);
            NativeAdvancedLoader.dispatchError(outer, errorInfo, campaign);
        } catch (Exception exc1) {
            // Catches exceptions thrown outside the inner try, such as a failed close or a null
            // file left by a null URL, and reports them with the same code.
            ErrorInfo errInfo = new ErrorInfo(880013);
            String resPath = NativeAdvancedLoader.getResourcePath(outer);
            NativeAdvancedLoader.dispatchError(outer, errInfo, campaign);
        }
    }
}

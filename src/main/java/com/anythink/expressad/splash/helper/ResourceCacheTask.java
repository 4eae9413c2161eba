/*
 * Runs on a worker thread and makes sure the offer's HTML entry point exists as a readable local
 * file. When the HTML address is not already a local path, it writes a small wrapper file into the
 * HTML cache directory. On success it records the file's path as the offer's page URL and posts a
 * ResourceReadyTask to the main thread, which starts the H5 load. Otherwise it reports error
 * 880013 to the controller.
 */
package com.anythink.expressad.splash.helper;

import android.text.TextUtils;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.SdkManager;
import com.anythink.expressad.foundation.storage.PathKeys;
import com.anythink.expressad.foundation.storage.ResourceStore;
import com.anythink.expressad.foundation.error.ErrorInfo;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.util.Md5Utils;
import com.anythink.expressad.foundation.util.UrlUtils;

import java.io.File;
import java.io.FileOutputStream;

import strings.StringDecoder;

final class ResourceCacheTask implements Runnable {

    public final SplashController controller;
    public final Campaign2 offer;
    public final int position;

    public ResourceCacheTask(SplashController controller, Campaign2 offer, int position) {
        this.controller = controller;
        this.offer = offer;
        this.position = position;
    }

    @Override
    public final void run() {
        FileOutputStream fos = null;
        File file = null;
        try {
            try {
                String url = offer.getHtmlUrl();
                file = new File(url);
                // When the html address is not a local file, a local file is written that carries it
                if (!file.exists()) {
                    String dir = ResourceStore.getPath(PathKeys.HTML_CACHE);
                    // The name is an MD5 of the URL path, so the same path maps to the same file,
                    // and an existing file is reused without being rewritten. If hashing yields
                    // nothing, the current time in milliseconds serves as the name instead.
                    String fileName = Md5Utils.md5Lower(UrlUtils.getPath2(offer.getHtmlUrl()));
                    if (TextUtils.isEmpty(fileName)) {
                        fileName = String.valueOf(System.currentTimeMillis());
                    }
                    fileName = fileName + StringDecoder.decodeString("");
                    file = new File(dir, fileName);
                    if (!file.exists()) {
                        fos = new FileOutputStream(file);
                        String content = StringDecoder.decodeString("") + SdkManager.getInstance().getSdkScript() + StringDecoder.decodeString("") + offer.getHtmlUrl();
                        byte[] data = content.getBytes();
                        fos.write(data);
                        fos.flush();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Only the cached path is cleared here. The file variable keeps whatever was last
                // built, so the readability check below still decides between success and error.
                offer.setCachedHtmlPath("");
            } finally {
                if (fos != null) {
                    fos.close();
                }
            }
            if (file.exists() && file.isFile() && file.canRead()) {
                offer.setPageUrl(file.getAbsolutePath());
                SdkCore.getInstance().runOnMain(new ResourceReadyTask(this, file));
                return;
            }
            ErrorInfo err = new ErrorInfo(880013);
            SplashController.getSessionId(controller);
            SplashController.deliverError(controller, err, offer);
        } catch (Exception e) {
            ErrorInfo err = new ErrorInfo(880013);
            SplashController.getSessionId(controller);
            SplashController.deliverError(controller, err, offer);
        }
    }
}

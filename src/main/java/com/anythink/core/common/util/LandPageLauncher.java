/*
 * Opens ad landing pages, either in the SDK's in-app web activity or through an intent started
 * from SdkCore's application context; both paths log and swallow any failure.
 */
package com.anythink.core.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.anythink.core.basead.ui.web.WebLandPageActivity;
import com.anythink.core.common.config.SdkCore;

import app.strings.ReflectHelper;

public final class LandPageLauncher {

    public static void openLandPage(Context context, String landPageUrl) {
        try {
            WebLandPageActivity.start(context, landPageUrl);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * NEW_TASK is required because the start comes from an application context, not an Activity,
     * and CLEAR_TASK also clears that task. Nothing launches when SdkCore holds no context.
     */
    public static void openUrlInBrowser(String url) {
        try {
            Intent intent = new Intent(ReflectHelper.decodeString(""), Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Context context = SdkCore.getInstance().getAppContext();
            if (context != null) {
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

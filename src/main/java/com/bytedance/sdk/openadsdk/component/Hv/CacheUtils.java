/*
 * Static helpers that resolve cache files and directories, clear or delete cached content, and add
 * config entries to a JSON object. getCurrentCacheFile and getCurrentCacheDirPath both take the
 * folder name from ymc_2.cfe(...).rMN() and the root from rMN_2.eQG(), so they point into the same
 * folder. clearCache, deleteFile and injectConfig catch their own exceptions and return nothing.
 */
package com.bytedance.sdk.openadsdk.component.Hv;

import app.text.MiscUtils;

import android.content.Context;

import com.bytedance.sdk.component.utils.VP;
import com.bytedance.sdk.component.utils.ymc;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.component.ymc_2;
import com.bytedance.sdk.openadsdk.core.SY;
import com.bytedance.sdk.openadsdk.core.VuF;
import com.bytedance.sdk.openadsdk.core.model.CS;
import com.bytedance.sdk.openadsdk.multipro.rMN_2;
import com.bytedance.sdk.openadsdk.utils.NV;

import java.io.File;

import org.json.JSONObject;

import strings.StringDecoder;

public class CacheUtils {

    public static int remainingDays(CS adModel, int totalDay) {
        // This is plain int subtraction, so the result is negative when da() exceeds totalDay; for
        // example, totalDay 7 and da() 9 give -2.
        return totalDay - adModel.da();
    }

    public static File getCacheFile(Context context, String folder, String fileName) {
        return ymc.cfe(context, rMN_2.eQG(), folder, fileName);
    }

    public static File getICacheFile(String fileName) {
        return new File(MiscUtils.appendToString(new StringBuilder()
                .append(CacheDirFactory.getICacheDir(0).rMN()), File.separator, fileName));
    }

    public static String getCacheKey() {
        return NV.cfe();
    }

    public static void clearCache(Context context) {
        try {
            ymc_2.cfe(context).cfe();
        } catch (Throwable ignored) {
        }

    }

    public static void deleteFile(File file) {
        if (file != null) {
            try {
                ymc.rMN(file);
            } catch (Throwable ignored) {
            }

        }
    }

    public static void injectConfig(JSONObject jsonObject, int creativeId) {
        try {
            String textValue = SY.rMN().ymc();
            int numberValue = SY.rMN().Hv();
            // getJSONObject throws when this section is missing or not an object, and the catch
            // then logs the message and nothing is added.
            JSONObject section = jsonObject.getJSONObject(StringDecoder.decodeString(""));
            JSONObject firstEntry = new JSONObject();
            firstEntry.put(StringDecoder.decodeString(""), textValue);
            firstEntry.put(StringDecoder.decodeString(""), StringDecoder.decodeString("").concat(String.valueOf(numberValue)));
            // put replaces any existing entry under this key on every call.
            section.put(StringDecoder.decodeString(""), firstEntry);
            JSONObject secondEntry = section.optJSONObject(StringDecoder.decodeString(""));
            // optJSONObject returns null when the key is absent or not an object, so this entry is
            // only created when missing and an existing one is kept.
            if (secondEntry == null) {
                secondEntry = new JSONObject();
                String lookedUpValue = VuF.jiP().Oy(String.valueOf(creativeId));
                secondEntry.put(StringDecoder.decodeString(""), lookedUpValue);
                section.put(StringDecoder.decodeString(""), secondEntry);
            }
        } catch (Exception e) {
            VP.cfe(StringDecoder.decodeString(""), e.getMessage());
        }

    }

    public static File getCurrentCacheFile(String fileName) {
        String folderName = ymc_2.cfe(VuF.cfe()).rMN();
        return getCacheFile(VuF.cfe(), folderName, fileName);
    }

    public static String getCurrentCacheDirPath() {
        return ymc.cfe(VuF.cfe(), rMN_2.eQG(), ymc_2.cfe(VuF.cfe()).rMN()).getAbsolutePath();
    }
}

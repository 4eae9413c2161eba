/*
 * Picks a key: the third delimited field of the content when it exists and is non-empty, otherwise
 * the MD5 of the device key, which also covers empty content and any exception.
 */
package com.mbridge.msdk.newreward.function.util;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.NumberUtils;

import app.strings.StringDecoder;

/**
 * Resolves the MD5 key from a delimited string.
 */
public final class SignatureUtils {

    public static String resolveMd5Key(String content) {
        String campaignId;
        String md5Key;
        if (TextUtils.isEmpty(content)) {
            md5Key = SameMD5.getMD5(NumberUtils.getDeviceKey());
        } else {
            try {
                String[] splitBySingleVerticalLine =
                        content.split(StringDecoder.decode("2A=="));
                // With three fields a, b and c, this returns c as it stands, unhashed; fewer
                // fields fall back to the hashed device key.
                if (splitBySingleVerticalLine != null && splitBySingleVerticalLine.length >= 3) {
                    campaignId = splitBySingleVerticalLine[2];
                } else {
                    campaignId = "";
                }
                if (TextUtils.isEmpty(campaignId)) {
                    md5Key = SameMD5.getMD5(NumberUtils.getDeviceKey());
                } else {
                    md5Key = campaignId;
                }
            } catch (Exception e) {
                md5Key = SameMD5.getMD5(NumberUtils.getDeviceKey());
            }
        }
        return md5Key;
    }

}

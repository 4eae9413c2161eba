/*
 * Extends the k handler with campaign actions that run only while the inherited a_4 flag is set.
 * For campaigns with dynamic template code 5, any non-null payload is first passed as a string to
 * b(String), and exceptions there are swallowed. Events 105, 106 and 113 call a helper with the
 * application context and campaign. Events 106 and 113 also rewrite one query parameter of the
 * notice URL and report a click through click.a_2.a. Events 109, 110, 111 and 122 call the
 * inherited a(int), b(int) and a() methods.
 */
package com.mbridge.msdk.video.module.a.a;

import android.net.Uri;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.video.module.a.a_2;

import app.log.TextBuilders;
import logging.BuilderHelper;
import app.strings.ReflectHelper;

public class d extends k {
    public d(CampaignEx campaignEx, com.mbridge.msdk.videocommon.download.a customFunctionOfNotice, com.mbridge.msdk.videocommon.b.c unitConfig, String str, String str2, a_2 videoEventListener, int i, boolean z) {
        super(campaignEx, customFunctionOfNotice, unitConfig, str, str2, videoEventListener, i, z);
    }

    @Override
    public void a(int event, Object obj) {
        super.a(event, obj);
        if (this.a_4) {
            try {
                if (!(this.b_3 == null || this.b_3.getDynamicTempCode() != 5 || obj == null)) {
                    b(String.valueOf(obj));
                }
            } catch (Exception unused) {
            }
            switch (event) {
                case 105:
                case 106:
                case 113:
                    com.mbridge.msdk.video.module.b.b.d(com.mbridge.msdk.foundation.controller.c.m().c(), this.b_3);
                    // Event 105 stops after the helper call, so no notice URL is sent for it.
                    if (event != 105) {
                        String noticeUrl = this.b_3.getNoticeUrl();
                        // An empty notice URL is passed to the click report unchanged.
                        if (!TextUtils.isEmpty(noticeUrl)) {
                            // If the parameter named by a_2.m is missing, it is appended with a
                            // fixed suffix. If present, every occurrence of its name, separator
                            // and current value is replaced with the name plus a fixed suffix, so
                            // no second copy is added.
                            if (!noticeUrl.contains(com.mbridge.msdk.foundation.same.a_2.m)) {
                                noticeUrl = BuilderHelper.appendTwo(TextBuilders.newBuilder(noticeUrl).append(ReflectHelper.decodeString("nw==")), com.mbridge.msdk.foundation.same.a_2.m, "toU=");
                            } else {
                                String queryParameter = Uri.parse(noticeUrl).getQueryParameter(com.mbridge.msdk.foundation.same.a_2.m);
                                noticeUrl = noticeUrl.replace(BuilderHelper.appendThree(new StringBuilder(), com.mbridge.msdk.foundation.same.a_2.m, "tg==", queryParameter), com.mbridge.msdk.foundation.same.a_2.m + ReflectHelper.decodeString("toU="));
                            }
                        }
                        com.mbridge.msdk.click.a_2.a(com.mbridge.msdk.foundation.controller.c.m().c(), this.b_3, this.g_3, noticeUrl, true, false, com.mbridge.msdk.click.a.a.i);
                        return;
                    }
                    return;
                case 109:
                    // 109 and 110 call b and a with the same code (2 and 1); 111 calls only a(1).
                    b(2);
                    a(2);
                    return;
                case 110:
                    b(1);
                    a(1);
                    return;
                case 111:
                    a(1);
                    return;
                case 122:
                    a();
                    return;
                default:
                    return;
            }
        }
    }
}

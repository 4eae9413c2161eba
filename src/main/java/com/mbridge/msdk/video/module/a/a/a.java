/*
 * Handles player events and, on event 106, tries to open a link derived from the campaign's click
 * URL in a new activity, then closes the host activity. Each event is logged by the base class
 * first; event 106 does nothing unless both the activity and the campaign are non-null.
 */
package com.mbridge.msdk.video.module.a.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.af;

import app.strings.ReflectHelper;

public class a extends f {
    private Activity a;
    private CampaignEx b_3;

    public a(Activity activity, CampaignEx campaignEx) {
        this.a = activity;
        this.b_3 = campaignEx;
    }

    @Override
    public void a(int event, Object obj) {
        super.a(event, obj);
        switch (event) {
            case 106:
                Activity activity = this.a;
                if (activity != null && this.b_3 != null) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(ReflectHelper.decodeString(""));
                        // The helper derives the link from the click URL and two decoded
                        // arguments; an empty result skips the launch.
                        String deeplinkOneLinkURL = com.mbridge.msdk.click.c.a(this.b_3.getClickURL(), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                        if (!TextUtils.isEmpty(deeplinkOneLinkURL)) {
                            intent.setData(Uri.parse(deeplinkOneLinkURL));
                            this.a.startActivity(intent);
                        }
                    } catch (Throwable th) {
                        af.b(ReflectHelper.decodeString(""), th.getMessage(), th);
                    }
                    // Placed after the try block, so the activity finishes whether the launch ran,
                    // was skipped or threw.
                    this.a.finish();
                }
        }
    }
}

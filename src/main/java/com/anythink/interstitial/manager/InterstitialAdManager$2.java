/*
 * Handles the result of the badge image load that showAdBadge starts: a loaded bitmap becomes the
 * badge image, and a failure sets the default drawable instead. Both paths act only when the
 * reported path equals the URL this load was started for and the badge view can still be reached.
 */
package com.anythink.interstitial.manager;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import app.strings.ReflectHelper;

final class InterstitialAdManager$2 implements com.anythink.core.common.res.b.a {

    public final InterstitialAdManager this$0;
    /**
     * Weak so that a pending load does not keep the badge view alive; once the view is collected,
     * get() returns null and the result is dropped.
     */
    public final WeakReference val$adBadgeViewWR;

    public final String val$adImgUrl;

    public final int val$defaultDrawable;

    public InterstitialAdManager$2(InterstitialAdManager manager, WeakReference weakReference, String str, int i) {
        this.this$0 = manager;
        this.val$adBadgeViewWR = weakReference;
        this.val$adImgUrl = str;
        this.val$defaultDrawable = i;
    }

    @Override
    public final void onFail(String imagePath, String msg) {
        String tag = InterstitialAdManager.LOG_TAG;
        ReflectHelper.decode("").concat(String.valueOf(msg));
        ImageView badgeView = (ImageView) this.val$adBadgeViewWR.get();
        if (TextUtils.equals(this.val$adImgUrl, imagePath) && badgeView != null) {
            badgeView.setImageResource(this.val$defaultDrawable);
        }
    }

    @Override
    public final void onSuccess(String imagePath, Bitmap bitmap) {
        ImageView badgeView = (ImageView) this.val$adBadgeViewWR.get();
        if (TextUtils.equals(this.val$adImgUrl, imagePath) && badgeView != null) {
            badgeView.setImageBitmap(bitmap);
        }
    }
}

/*
 * Image-load callback for splash image views, created by BindingManager.bindData with the AdUnit
 * and view being bound. On success it picks the target's visibility, scale type and bitmap from
 * the image's shape and the effective orientation. On failure it paints a fixed background color
 * instead.
 */
package com.mbridge.msdk.dycreator.binding;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mbridge.msdk.dycreator.baseview.MBSplashImageBgView;
import com.mbridge.msdk.dycreator.baseview.MBSplashPortView;
import com.mbridge.msdk.dycreator.baseview.inter.InterBase;
import com.mbridge.msdk.dycreator.data.model.AdUnit;
import com.mbridge.msdk.dycreator.attribute.DyActionUtils;
import com.mbridge.msdk.foundation.same.image.ImageLoaderListener;
import com.mbridge.msdk.foundation.tools.BitmapUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;

import app.strings.ReflectHelper;

final class SplashImageLoadListener implements ImageLoaderListener {
    public final BindingManager manager;
    public final AdUnit adUnit;
    public final View view;

    public SplashImageLoadListener(BindingManager manager, AdUnit adUnit, View view) {
        this.manager = manager;
        this.adUnit = adUnit;
        this.view = view;
    }

    @Override
    public final void onFailedLoad(String message, String url) {
        // A failed load only sets a fixed background color and leaves any image already in the
        // view.
        View target = view;
        if (target != null) {
            ((ImageView) target).setBackgroundColor(-7829368);
        }
    }

    @Override
    public final void onSuccessLoad(Bitmap bitmap, String url) {
        try {
            // A null or recycled bitmap is treated like a failure and gets the same fixed
            // background color.
            if (bitmap != null && !bitmap.isRecycled()) {
                // 1 when the image is wider than it is tall
                int wide;
                // For example, 1080x608 gives 1, while a square 500x500 gives 0 because equal
                // sides do not count as wide.
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    wide = 1;
                } else {
                    wide = 0;
                }
                // orientation 1 in the effect data defers to the device configuration
                if ((adUnit.getEffectData().getOrientation() == 1 ? view.getResources().getConfiguration().orientation
                        : adUnit.getEffectData().getOrientation()) == 1) {
                    // This block runs when the effective orientation is 1, which matches Android's
                    // portrait configuration constant. For example, effect orientation 2 skips it,
                    // while effect orientation 1 on a portrait device enters it. A wide image here
                    // hides the port view's whole parent and shows the background view with a
                    // center-cropped derived bitmap.
                    if (wide != 0) {
                        View target = view;
                        if (target instanceof MBSplashPortView) {
                            if (target.getParent() != null) {
                                ((ViewGroup) view.getParent()).setVisibility(8);
                            }
                            return;
                        }
                        if (target instanceof MBSplashImageBgView) {
                            target.setVisibility(0);
                            Bitmap background = BitmapUtils.createBackgroundBitmap(bitmap);
                            ((MBSplashImageBgView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ((MBSplashImageBgView) view).setImageBitmap(background);
                            return;
                        }
                    } else {
                        // For a tall image in portrait, the port view shows it fit-centered and
                        // the background view is removed.
                        View target = view;
                        if (target instanceof MBSplashPortView) {
                            target.setVisibility(0);
                            ((MBSplashPortView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
                            ((MBSplashPortView) view).setImageBitmap(bitmap);
                            return;
                        }
                        if (target instanceof MBSplashImageBgView) {
                            target.setVisibility(8);
                            return;
                        }
                        // Views that are neither port nor background views are hidden by their
                        // effect descriptor and then fall through to the final setImageBitmap.
                        if (target instanceof InterBase) {
                            String effectDes = ((InterBase) target).getEffectDes();
                            ViewGroup parent = (ViewGroup) view.getParent();
                            if (parent != null) {
                                DyActionUtils.hideViewByAction(effectDes, parent, true);
                            }
                        }
                    }
                } else if (wide != 0) {
                    // For a wide image when not portrait, the port view stretches it with FIT_XY.
                    // The background view is made GONE but is still given the derived bitmap.
                    View target = view;
                    if (target instanceof MBSplashPortView) {
                        target.setVisibility(0);
                        ((MBSplashPortView) view).setScaleType(ImageView.ScaleType.FIT_XY);
                        ((ImageView) view).setImageBitmap(bitmap);
                        return;
                    }
                    if (target instanceof MBSplashImageBgView) {
                        target.setVisibility(8);
                        Bitmap background = BitmapUtils.createBackgroundBitmap(bitmap);
                        ((MBSplashImageBgView) view).setImageBitmap(background);
                        return;
                    }
                    if (target instanceof InterBase) {
                        String effectDes = ((InterBase) target).getEffectDes();
                        ViewGroup parent = (ViewGroup) view.getParent();
                        if (parent != null) {
                            DyActionUtils.hideViewByAction(effectDes, parent, true);
                        }
                    }
                } else {
                    // For a tall image when not portrait, both views are shown: the port view
                    // keeps its existing scale type and the background view is center-cropped.
                    View target = view;
                    if (target instanceof MBSplashPortView) {
                        target.setVisibility(0);
                        ((MBSplashPortView) view).setImageBitmap(bitmap);
                        return;
                    }
                    if (target instanceof MBSplashImageBgView) {
                        target.setVisibility(0);
                        Bitmap background = BitmapUtils.createBackgroundBitmap(bitmap);
                        ((MBSplashImageBgView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ((MBSplashImageBgView) view).setImageBitmap(background);
                        return;
                    }
                    if (target instanceof InterBase) {
                        String effectDes = ((InterBase) target).getEffectDes();
                        ViewGroup parent = (ViewGroup) view.getParent();
                        if (parent != null) {
                            DyActionUtils.hideViewByAction(effectDes, parent, true);
                        }
                    }
                }
                ((ImageView) view).setImageBitmap(bitmap);
            } else {
                ((ImageView) view).setBackgroundColor(-7829368);
            }
        } catch (Exception e) {
            SdkLog.error(ReflectHelper.decodeString(""), e.getMessage());
        }
    }
}

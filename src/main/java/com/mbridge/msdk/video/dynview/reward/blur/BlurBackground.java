/*
 * Builds a split background from two campaign images. setBackground2 finds each of the first two
 * campaigns' bitmaps by the MD5 of its image URL. applyBlur then blurs both on a small thread
 * pool, builds a SplitShapeDrawable and posts it to the stored view. The single shared instance
 * keeps that view across calls, so a later setBackground2 retargets any pending post. release
 * clears the view, so a post still in the queue skips setting the background.
 */
package com.mbridge.msdk.video.dynview.reward.blur;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.threads2.ThreadPools;
import com.mbridge.msdk.foundation.tools.BitmapUtils;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.video.dynview.ViewConfig;
import com.mbridge.msdk.video.dynview.drawable.SplitShapeDrawable;

import java.util.List;
import java.util.Map;

import app.strings.ReflectHelper;

public class BlurBackground {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile BlurBackground sInstance;
    private View view;
    private Bitmap firstBitmap;
    private Bitmap secondBitmap;

    private BlurBackground() {
    }

    public static BlurBackground getInstance() {
        if (sInstance == null) {
            synchronized (BlurBackground.class) {
                if (sInstance == null) {
                    sInstance = new BlurBackground();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns as soon as the work is queued. The synchronized lock covers only the submission; the
     * blurring runs later on the pool, using the bitmaps captured here, with radius 10 for both.
     */
    private synchronized void applyBlur(final int orientation, final float width, final float height, final Bitmap firstBitmap, final Bitmap secondBitmap) {
        try {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        final Bitmap blurFirst = BitmapUtils.blur(firstBitmap, 10);

                        final Bitmap blurSecond = BitmapUtils.blur(secondBitmap, 10);


                        final SplitShapeDrawable.ShapeBuilder builder = SplitShapeDrawable.newBuilder();
                        builder.setOrientation(orientation).setLeftBitmap(blurFirst).setRightBitmap(blurSecond);
                        // In landscape the larger dimension is always passed first
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            if (width > height) {
                                builder.setWidth(width).setHeight(height);
                            } else {
                                builder.setWidth(height).setHeight(width);
                            }
                        } else {
                            // Portrait and other orientations pass the dimensions through
                            // unchanged.
                            builder.setWidth(width).setHeight(height);
                        }
                        // The view field is read when the task runs, not when it is created, so it
                        // reflects the latest setBackground2 or release. The UI runnable checks it
                        // again because release can run between the post and its execution.
                        if (view != null) {
                            view.post(new Runnable() {
                                @Override
                                public void run() {

                                    if (view != null && builder.build() != null) {
                                        view.setBackground(builder.build());
                                    }

                                }
                            });

                        }
                    } catch (Exception e1) {
                        SdkLog.error(ReflectHelper.decode(""), e1.getMessage());
                    }
                }
            };

            // If scheduling fails, the error is only logged at debug level and the background
            // stays as it was.
            ThreadPools.getSmallPool().execute(runnable);
        } catch (Exception e) {
            SdkLog.debug(ReflectHelper.decode(""), e.getMessage());
        }
    }

    public final void setBackground2(Map<String, Bitmap> imageBitmaps, ViewConfig viewConfig, View rootView) {
        // Needs at least two bitmaps here and at least two campaigns below; otherwise the call
        // does nothing.
        if (rootView == null || viewConfig == null || imageBitmaps == null || imageBitmaps.size() == 0 || imageBitmaps.size() < 2) {
            return;
        }
        if (viewConfig.getCampaigns() == null || viewConfig.getCampaigns().size() < 2) {
            return;
        }
        this.view = rootView;
        final int orientation = viewConfig.getOrientation();
        final float width = viewConfig.getWidth();
        final float height = viewConfig.getHeight();
        try {
            List<CampaignEx> campaigns = viewConfig.getCampaigns();
            String mainKey = "";
            String secondaryKey = "";
            // Map keys must be MD5 hashes of the image URLs. A null campaign leaves its key empty,
            // so its bitmap stays null and no blur happens.
            if (campaigns.get(0) != null) {
                mainKey = SameMD5.getMD5(campaigns.get(0).getImageUrl());
            }
            if (campaigns.get(1) != null) {
                secondaryKey = SameMD5.getMD5(campaigns.get(1).getImageUrl());
            }
            final Bitmap firstBitmap = (!TextUtils.isEmpty(mainKey) && imageBitmaps.containsKey(mainKey)) ? imageBitmaps.get(mainKey) : null;
            final Bitmap secondBitmap = (!TextUtils.isEmpty(secondaryKey) && imageBitmaps.containsKey(secondaryKey)) ? imageBitmaps.get(secondaryKey) : null;
            // Blurring starts only when both bitmaps exist and neither has been recycled.
            if (firstBitmap != null && !firstBitmap.isRecycled()) {
                if (secondBitmap != null && !secondBitmap.isRecycled()) {
                    applyBlur(orientation, width, height, firstBitmap, secondBitmap);
                }

            }
        } catch (Exception e1) {
            SdkLog.error(ReflectHelper.decode(""), e1.getMessage());
        }
    }

    /**
     * Clears the held view first so that queued posts become no-ops, then recycles each bitmap
     * field that is still live and nulls it.
     */
    public final void release() {
        if (view != null) {
            view = null;
        }
        if (firstBitmap != null && !firstBitmap.isRecycled()) {
            firstBitmap.recycle();
            firstBitmap = null;
        }
        if (secondBitmap != null && !secondBitmap.isRecycled()) {
            secondBitmap.recycle();
            secondBitmap = null;
        }
    }
}

/*
 * Video-dimension helpers. Two methods fit one aspect ratio inside a target box, and two read
 * width and height from a file descriptor or path with MediaMetadataRetriever. a(o, q) runs under
 * the unit's lock. When that unit meets several conditions, it schedules a background read of the
 * cached file for E() and stores the result via k() and l(). That scheduler task waits at most 5
 * seconds for the reader before shutting its pool down.
 */
package com.anythink.basead.b.b;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.anythink.core.common.config.s;
import com.anythink.core.common.cache2.o;
import com.anythink.core.common.cache2.q;

import java.io.File;
import java.io.FileDescriptor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.strings.ReflectHelper;

public final class h {
    /**
     * Fits the origin shape inside the target box using integer truncation. For example, 1920x1080
     * into 1080x1920 gives width 1080 and height (int)(1080/1.778) = 607. A zero origin side
     * returns null.
     */
    private static a a(int originWidth, int originHeight, int targetWidth, int targetHeight) {
        if (originWidth != 0 && originHeight != 0) {
            a size = new a();
            float originAspect = 1.0F * (float) originWidth / (float) originHeight;
            float targetAspect = 1.0F * (float) targetWidth / (float) targetHeight;
            if (originAspect < targetAspect) {
                size.b = targetHeight;
                size.a = (int) ((float) targetHeight * originAspect);
            } else {
                size.a = targetWidth;
                size.b = (int) ((float) targetWidth / originAspect);
            }

            return size;
        } else {
            return null;
        }
    }

    private static a a(FileDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        } else {
            a size = null;

            // The size object exists before the read starts. If metadata is missing or unparsable,
            // the caller gets 0 for the fields that were not set instead of null.
            try {
                size = new a();
                MediaMetadataRetriever metadata = new MediaMetadataRetriever();
                metadata.setDataSource(descriptor);
                String width = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String height = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                metadata.release();
                size.a = Integer.parseInt(width);
                size.b = Integer.parseInt(height);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return size;
        }
    }

    /**
     * Same fit as the four-int method but rounded up, so the 607.5 case becomes 608. Null is
     * returned only when the descriptor is null.
     */
    private static a a(FileDescriptor descriptor, int targetWidth, int targetHeight) {
        a size = a(descriptor);
        if (size == null) return null;
        float originAspect = (1.0F * (float) size.a / (float) size.b);
        float targetAspect = (1.0F * (float) targetWidth / (float) targetHeight);

        if (originAspect < targetAspect) {
            size.b = targetHeight;
            size.a = (int) Math.ceil((double) ((float) targetHeight * originAspect));
        } else {
            size.a = targetWidth;
            size.b = (int) Math.ceil((double) ((float) targetWidth / originAspect));
        }

        return size;
    }

    public static a a(String filepath) {
        a size = null;
        try {
            // Empty paths and missing files return null before any object is created. Later
            // failures return an object with zero or partial fields.
            if (TextUtils.isEmpty(filepath)) return null;
            File file = new File(filepath);
            if (!file.exists()) return null;

            size = new a();
            MediaMetadataRetriever metadata = new MediaMetadataRetriever();
            metadata.setDataSource(filepath);
            String width = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            metadata.release();
            size.a = Integer.parseInt(width);
            size.b = Integer.parseInt(height);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    public static void a(final o adx, final q unitConfig) {
        if (adx == null) {
            return;
        }

        // Locking on the unit makes concurrent callers for the same unit run one at a time. Z()
        // runs before the V()/W() check.
        synchronized (adx) {
            if (!adx.Y()) {
                if (TextUtils.isEmpty(adx.E())) return;
                adx.Z();
                // Nothing is probed when either V() or W() is already positive.
                if (adx.V() > 0 || adx.W() > 0) {
                    return;
                }
                if (String.valueOf(unitConfig.D()).equals(ReflectHelper.decodeString("rA=="))
                        && adx.J() == 1 && unitConfig.O().equals(ReflectHelper.decodeString("qw=="))) {

                    // The outer task runs on the shared scheduler with arguments 2 and true. It
                    // creates a private two-thread pool just for this one read.
                    com.anythink.core.common.s.b.b.a().a(new Runnable() {
                        @Override
                        public final void run() {
                            final ExecutorService service = Executors.newFixedThreadPool(2);
                            service.submit(new Runnable() {
                                @Override
                                public final void run() {
                                    try {
                                        // The cached file path comes from the store's type-4
                                        // lookup of the hashed E() key. A non-null result can
                                        // still hold zeros after a parse failure, and those zeros
                                        // are stored too.
                                        a size = h.a(com.anythink.core.common.res.d.a(s.a().f())
                                                .c(4, com.anythink.core.common.s.h.a(adx.E())));
                                        if (size != null) {
                                            adx.k(size.a);
                                            adx.l(size.b);
                                        }
                                    } catch (Throwable ignored) {
                                    }

                                    try {
                                        synchronized (service) {
                                            // Wakes the waiting scheduler task so it can stop
                                            // before the 5-second limit.
                                            service.notifyAll();
                                        }
                                    } catch (Throwable ignored) {
                                    }

                                }
                            });

                            // 最多等待 5 秒读取视频尺寸
                            try {
                                synchronized (service) {
                                    service.wait(5000L);
                                }
                                // The pool is shut down after the reader signals or the timeout
                                // passes, whichever comes first.
                                service.shutdownNow();
                            } catch (Throwable ignored) {
                            }

                        }
                    }, 2, true);
                }
            }
        }
    }

    /**
     * Width in a and height in b, both 0 until set.
     */
    public static final class a {
        public int a;
        public int b;
    }
}

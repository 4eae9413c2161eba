/*
 * Decodes an InputStream into a Bitmap resource by passing it to the downsampler held in
 * rZnThwbhzn, with a buffered stream and a pooled holder object around it. sYMYNjZsjrNBYEcTsvs6
 * wraps the source in a RecyclableBufferedInputStream backed by the byte array pool unless it
 * already is one. It then borrows a holder from a static queue shared by all decodes and hands
 * both to the nested callback. Once decoding ends, the callback rethrows any IOException found in
 * the holder's xMNYnN6nYxkzQnwxYxwn field. The holder is always cleared and returned to the queue,
 * and a wrapper is released only when this class built it.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

import sGbBxYHsnYxNnbnG.wrsGnksBtHjYkGZTkzbE_2;

import xGNYkEcnr.QtznbGn6NEvnBYr_2;

public final class HhNEnHBkMQxkvhrYHMMMcEY_2 implements wrsGnksBtHjYkGZTkzbE_2 {
    public final com.bumptech.glide.load.resource.bitmap.rZnThwbhzn rZnThwbhzn;

    public final YMkBBMbYwrM.sYMYNjZsjrNBYEcTsvs6_2 sYMYNjZsjrNBYEcTsvs6;

    // 构造函数
    public HhNEnHBkMQxkvhrYHMMMcEY_2(com.bumptech.glide.load.resource.bitmap.rZnThwbhzn downsampler,
            YMkBBMbYwrM.sYMYNjZsjrNBYEcTsvs6_2 byteArrayPool) {
        this.rZnThwbhzn = downsampler;
        this.sYMYNjZsjrNBYEcTsvs6 = byteArrayPool;
    }


    /**
     * Accepts any data and options, so this decoder is always offered the input; data that is not
     * an InputStream only fails later, at the cast in the decode method.
     */
    @Override
    public boolean rZnThwbhzn(@NonNull Object data, @NonNull sGbBxYHsnYxNnbnG.rnYMwrGh_2 k) throws IOException {
        return true;
    }

    /********************************************************************************************
     * 核心方法 解码
     *
     *******************************************************************************************/
    @Override
    public QtznbGn6NEvnBYr_2 sYMYNjZsjrNBYEcTsvs6(@NonNull Object data, int int1, int int2,
            @NonNull sGbBxYHsnYxNnbnG.rnYMwrGh_2 k) throws IOException {
        InputStream source = (InputStream) data;
        InputStream bufferedStream;
        RecyclableBufferedInputStream streamScatter;
        boolean handles;
        // A stream that is already a RecyclableBufferedInputStream is used as is and stays owned
        // by the caller, so handles stays false and the finally block does not release it.
        if (source instanceof RecyclableBufferedInputStream) {
            streamScatter = (RecyclableBufferedInputStream) source;
            handles = false;
        } else {
            bufferedStream = new RecyclableBufferedInputStream(source, sYMYNjZsjrNBYEcTsvs6);
            handles = true;
            streamScatter = (RecyclableBufferedInputStream) bufferedStream;
        }
        // 从复用队列取出异常持有对象，没有则新建
        ArrayDeque queue = sHnMHvYEzjkhBnjBMY.rnYMwrGh_2.QNQzNwxNv6wrYv6zw;
        sHnMHvYEzjkhBnjBMY.rnYMwrGh_2 inputStreamScatter;
        // The queue is a static field shared by concurrent decodes, so every poll and offer on it
        // holds the queue's lock.
        synchronized (queue) {
            inputStreamScatter = (sHnMHvYEzjkhBnjBMY.rnYMwrGh_2) queue.poll();
        }
        if (inputStreamScatter == null) {
            inputStreamScatter = new sHnMHvYEzjkhBnjBMY.rnYMwrGh_2();
        }
        inputStreamScatter.hxzjHMn = streamScatter;
        sHnMHvYEzjkhBnjBMY.QtznbGn6NEvnBYr_2 scatter = new sHnMHvYEzjkhBnjBMY.QtznbGn6NEvnBYr_2(inputStreamScatter);
        rZnThwbhzn streamScatter1 = new rZnThwbhzn(streamScatter, inputStreamScatter);
        QtznbGn6NEvnBYr_2<Bitmap> scatter1;
        try {
            sYMYNjZsjrNBYEcTsvs6_2.sYMYNjZsjrNBYEcTsvs6_3 streamScatter2 = new sYMYNjZsjrNBYEcTsvs6_2.sYMYNjZsjrNBYEcTsvs6_3(
                    scatter, rZnThwbhzn.rnYMwrGh, rZnThwbhzn.HhNEnHBkMQxkvhrYHMMMcEY);
            scatter1 = rZnThwbhzn.rZnThwbhzn(streamScatter2, int1, int2, k, streamScatter1);
        } finally {
            // 清空持有对象后放回复用队列
            inputStreamScatter.xMNYnN6nYxkzQnwxYxwn = null;
            inputStreamScatter.hxzjHMn = null;
            synchronized (queue) {
                queue.offer(inputStreamScatter);
            }
            if (handles) {
                streamScatter.release();
            }
        }
        return scatter1;
    }

    // 解码回调：解码结束时检查读取源流时是否出现过异常
    public static final class rZnThwbhzn
            implements com.bumptech.glide.load.resource.bitmap.rZnThwbhzn.sYMYNjZsjrNBYEcTsvs6_2 {

        public final RecyclableBufferedInputStream rZnThwbhzn;

        // 源异常保持器
        public final sHnMHvYEzjkhBnjBMY.rnYMwrGh_2 sYMYNjZsjrNBYEcTsvs6;


        public rZnThwbhzn(RecyclableBufferedInputStream inputStream,
                          sHnMHvYEzjkhBnjBMY.rnYMwrGh_2 exHolder) {
            rZnThwbhzn = inputStream;
            sYMYNjZsjrNBYEcTsvs6 = exHolder;
        }

        /**
         * Sets the stream's QNQzNwxNv6wrYv6zw to the full length of its hxzjHMn array, holding the
         * stream's own lock so the change does not interleave with other code that locks the same
         * stream.
         */
        @Override
        public void sYMYNjZsjrNBYEcTsvs6() {
            synchronized (rZnThwbhzn) {
                rZnThwbhzn.QNQzNwxNv6wrYv6zw = rZnThwbhzn.hxzjHMn.length;
            }
        }

        /**
         * With no exception held this returns normally and the downsampled bitmap is kept;
         * otherwise the exception propagates to the decode call and past its finally block.
         */
        @Override
        public void rZnThwbhzn(YMkBBMbYwrM.HhNEnHBkMQxkvhrYHMMMcEY_2 bitmapPool, Bitmap downsampled) throws IOException {
            IOException ioException = sYMYNjZsjrNBYEcTsvs6.xMNYnN6nYxkzQnwxYxwn;
            if (ioException != null) {
                // 抛出前先交还已解码的bitmap
                if (downsampled != null) {
                    bitmapPool.rnYMwrGh(downsampled);
                }
                throw ioException;
            }
        }
    }
}

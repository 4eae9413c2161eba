/*
 * Gathers items and passes them to sendBatch in groups, either once the configured batch size is
 * reached or when a delay timer posted on the handler fires. enqueue and the timer both end in
 * flush, and both are synchronized on the queue because they share pendingItems. Batch size and
 * delay are read from the config for the app id on every call.
 */
package com.anythink.core.common;

import android.content.Context;
import android.os.Handler;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.cache2.BaseJsonModel;
import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.core.config.AdConfig;
import com.anythink.core.config.ConfigLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class BufferedBatchQueue<T extends BaseJsonModel> {
    public ArrayList<T> pendingItems = new ArrayList<>();
    public Context context;
    public String unitId;
    public Handler handler;
    public final String className;
    public Runnable flushTask = new Runnable() {
        @Override
        public final void run() {
            flushOnTimer(BufferedBatchQueue.this);
        }
    };

    public BufferedBatchQueue(Context context) {
        this.className = this.getClass().getSimpleName();
        this.context = context.getApplicationContext();
        this.unitId = SdkCore.getInstance().getAppId();
        this.handler = ThreadDispatcher.getInstance().getHandler(9);
    }

    public static void flushOnTimer(BufferedBatchQueue queue) {
        queue.flush(true);
    }

    /**
     * With force, sends a copy of everything pending and clears the list. Otherwise it sends only
     * when at least batch-size items wait, taking indices batchSize-1 down to 0: batch size 3 with
     * [a,b,c,d] sends [c,b,a] and keeps [d]. Once the list is empty, the timer is cancelled.
     */
    private synchronized void flush(boolean force) {
        AdConfig config;
        ArrayList items;
        if (force) {
            items = new ArrayList();
            items.addAll(this.pendingItems);
            if (items.size() > 0) {
                this.sendBatch(items);
            }

            this.pendingItems.clear();
        } else {
            config = ConfigLoader.getInstance(this.context).getConfig(this.unitId);
            items = new ArrayList();
            if (this.pendingItems.size() >= config.getBatchSize()) {
                for (int i = config.getBatchSize() - 1; i >= 0; --i) {
                    items.add(this.pendingItems.get(i));
                    this.pendingItems.remove(i);
                }

                if (items.size() > 0) {
                    this.sendBatch(items);
                }
            }
        }

        if (this.pendingItems.isEmpty() && this.handler != null) {
            this.handler.removeCallbacks(this.flushTask);
        }

    }

    public final synchronized void enqueue(T item, boolean sendNow) {
        boolean flushAfter = true;
        if (sendNow) {
            this.pendingItems.add(item);
            this.flush(true);
        } else {
            AdConfig config = ConfigLoader.getInstance(this.context).getConfig(this.unitId);
            // The first item into an empty queue starts the delay timer and waits. With no delay
            // or no handler, that item is sent at once by a forced flush. Later items only try a
            // size-based flush.
            if (this.pendingItems.isEmpty()) {
                if (config.getBatchDelay() > 0L && this.handler != null) {
                    this.handler.removeCallbacks(this.flushTask);
                    this.handler.postDelayed(this.flushTask, config.getBatchDelay());
                    flushAfter = false;
                }
            } else {
                flushAfter = false;
            }

            this.pendingItems.add(item);
            this.flush(flushAfter);
        }
    }

    public abstract void sendBatch(List<T> list);
}

/*
 * Logs node lifecycle events into context.logs under the node's simple class name plus a decoded
 * suffix. Start and end store empty text, and failures store the throwable's toString(). onFinish
 * writes no log entry. Instead it takes the channel/size Pair off the task by removing the
 * PairLoggingHandler entry, so that value is consumed by the finish event. Log writes swallow any
 * Throwable, but onFinish has no such guard.
 */
package com.bykv.vk.openvk.preload.geckox.listener;

import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Chain;
import com.bykv.vk.openvk.preload.chain.ChainNode;
import com.bykv.vk.openvk.preload.chain.listener.ChainListener;
import com.bykv.vk.openvk.preload.geckox.UpdateContext;
import com.bykv.vk.openvk.preload.geckox.callback.UpdateCallback;
import com.bykv.vk.openvk.preload.geckox.update.PairLoggingHandler;

import app.strings.ReflectHelper;

public final class PairLogListener extends ChainListener {

    /**
     * May be null; only onFinish checks it, and it decides whether the removed pair's fields are
     * read.
     */
    public final UpdateCallback callback;
    public final UpdateContext context;

    public PairLogListener(UpdateCallback callback, UpdateContext context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public <T> void onStart(Chain<T> task, ChainNode node) {
        super.onStart(task, node);
        try {
            context.logs.put(node.getClass().getSimpleName() + ReflectHelper.decodeString(""), "");
        } catch (Throwable t) {
            //ignore
        }
    }

    @Override
    public <T> void onStartFailed(Chain<T> task, ChainNode node, Throwable e) {
        super.onStartFailed(task, node, e);

        try {
            context.logs.put(node.getClass().getSimpleName() + ReflectHelper.decodeString(""), e.toString());
        } catch (Throwable t) {
            //ignore
        }
    }

    @Override
    public <T> void onEnd(Chain<T> task, ChainNode node) {
        super.onEnd(task, node);
        try {
            context.logs.put(node.getClass().getSimpleName() + ReflectHelper.decodeString(""), "");
        } catch (Throwable t) {
            //ignore
        }
    }

    @Override
    public <T> void onEndFailed(Chain<T> task, ChainNode node, Throwable e) {
        super.onEndFailed(task, node, e);
        try {
            context.logs.put(node.getClass().getSimpleName() + ReflectHelper.decodeString(""), e.toString());
        } catch (Throwable t) {
            //ignore
        }
    }

    @Override
    public <T> void onFinish(Chain<T> task, ChainNode node) {
        super.onFinish(task, node);
        // The removal happens even when callback is null, so the entry is cleared either way. With
        // a callback set, a null pair throws NullPointerException at pair.first, and a null second
        // value throws when unboxed to long; neither is caught.
        Pair<String, Long> pair = task.remove(PairLoggingHandler.class);
        if (callback != null) {
            Object channel = pair.first;
            long size = pair.second;
        }
    }
}

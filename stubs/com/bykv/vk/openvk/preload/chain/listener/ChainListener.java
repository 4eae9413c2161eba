// Stand-in for the Pangle preload module's step listener (start, end, failure and finish of each step).
package com.bykv.vk.openvk.preload.chain.listener;

import com.bykv.vk.openvk.preload.chain.Chain;
import com.bykv.vk.openvk.preload.chain.ChainNode;

public abstract class ChainListener {
    public <T> void onStart(Chain<T> chain, ChainNode node) {
    }

    public <T> void onStartFailed(Chain<T> chain, ChainNode node, Throwable e) {
    }

    public <T> void onEnd(Chain<T> chain, ChainNode node) {
    }

    public <T> void onEndFailed(Chain<T> chain, ChainNode node, Throwable e) {
    }

    public <T> void onFinish(Chain<T> chain, ChainNode node) {
    }
}

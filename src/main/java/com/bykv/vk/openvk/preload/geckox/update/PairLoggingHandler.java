/*
 * Logs the incoming pair at debug level and forwards it unchanged; any argument that is not a Pair
 * fails with ClassCastException.
 */
package com.bykv.vk.openvk.preload.geckox.update;

import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Chain;
import com.bykv.vk.openvk.preload.chain.ChainNode;
import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;

import strings.StringDecoder;

public class PairLoggingHandler extends ChainNode {
    @Override
    public final Object process(Chain chain, Object obj) throws Throwable {
        Pair<?, ?> pair = (Pair<?, ?>) obj;
        GeckoLogger.d(StringDecoder.decode(""), StringDecoder.decode(""), pair);
        return chain.proceed(pair);
    }
}

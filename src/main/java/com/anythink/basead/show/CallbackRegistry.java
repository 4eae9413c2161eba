/*
 * Keeps one shared map from event keys to AdCallback objects, so the code that starts a show and
 * the code that reports its events can meet by key. The instance is built on first use through the
 * holder class. AdCallback carries a status and a one-shot closed flag. When given a key, it
 * closes itself when KeyEventNotifier fires that key.
 */
package com.anythink.basead.show;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.strings.StringDecoder;
import com.anythink.basead.support.StringPair;
import com.anythink.core.common.event.KeyEventNotifier;

public class CallbackRegistry {

    public static final String EMPTY = "";
    private Map<String, AdCallback> callbacks;

    private CallbackRegistry() {
        callbacks = new HashMap<>(2);
    }

    /**
     * The byte argument is ignored; it only delegates to the private constructor.
     */
    public CallbackRegistry(byte ignored) {
        this();
    }

    public static CallbackRegistry getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 按照给定key取回AdCallback
     * 如果当前map中没有该key对应的AdCallback，则直接返回null
     */
    public final AdCallback getCallback(String key) {
        return callbacks.get(key);
    }

    /**
     * 往当前map中存入AdCallback，同时给出key
     */
    public final void putCallback(String key, AdCallback callback) {
        // An entry already under the key is replaced.
        callbacks.put(key, callback);
    }

    /**
     * 清除掉该key对应的AdCallback
     */
    public final void removeCallback(String key) {
        callbacks.remove(key);
    }

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, on the first getInstance call; the JVM
         * runs that initialization once.
         */
        private static final CallbackRegistry INSTANCE = new CallbackRegistry((byte) 0);

        private InstanceHolder() {
        }

        public static CallbackRegistry getInstance() {
            return INSTANCE;
        }
    }

    public static abstract class AdCallback implements Serializable {

        /**
         * Set by the first base markClosed and never cleared, so later calls do nothing.
         */
        private volatile boolean notified = false;
        private Map<String, Object> params;
        private int status;

        public AdCallback() {
        }

        public AdCallback(Map<String, Object> params, String key) {
            this.params = params;
            KeyEventNotifier.getInstance().register(key, new KeyEventNotifier.Listener() {
                @Override
                public final void onEvent(final String firedKey) {
                    // A subclass whose markClosed skips the base version never sets notified, so
                    // every later event for this key closes it again.
                    if (key.equals(firedKey) && !isNotified(AdCallback.this)) {
                        /* 收到该key的通知且尚未关闭时，以状态3关闭 */
                        setStatus(3);
                        markClosed();
                        return;
                    }
                }
            });
        }

        public abstract void onReady();

        public abstract void onShown(AdEventInfo showInfo);

        public abstract void onAdClick(AdEventInfo showInfo);

        public abstract void onError(StringPair pair);

        public abstract void onVideoPlayStart();

        public abstract void onVideoPlayEnd();

        public abstract void onDeeplink(boolean success);

        /**
         * 设置状态
         */
        public final void setStatus(int status) {
            this.status = status;
        }

        /**
         * Puts the current status into params under a decoded key, so setStatus must run first for
         * its value to be stored; without params only the flag changes.
         */
        public void markClosed() {
            if (this.notified) {
                return;
            }
            this.notified = true;
            if (this.params != null) {
                this.params.put(StringDecoder.decodeString(""), status);
            }
        }

        public final int getStatus() {
            return this.status;
        }

        public static boolean isNotified(AdCallback adCallback) {
            return adCallback.notified;
        }
    }


}

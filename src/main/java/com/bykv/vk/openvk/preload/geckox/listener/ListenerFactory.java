/*
 * Builds anonymous ChainListener variants that combine logging into UpdateContext.logs with
 * handling of the PatchChecker entry on the chain task. createLogListener only logs, and
 * createCallbackListener only touches PatchChecker. createCallbackLogListener and
 * createCompleteLogListener do both, running the PatchChecker step only when a callback is
 * present. Log keys are the node's simple class name plus a decoded suffix. Failures store
 * throwable.toString() and other events store an empty string. Every log write swallows any
 * Throwable, and none of the listeners overrides onFinish.
 */
package com.bykv.vk.openvk.preload.geckox.listener;

import com.bykv.vk.openvk.preload.chain.Chain;
import com.bykv.vk.openvk.preload.chain.ChainNode;
import com.bykv.vk.openvk.preload.geckox.UpdateContext;
import com.bykv.vk.openvk.preload.geckox.callback.UpdateCallback;
import com.bykv.vk.openvk.preload.geckox.update.PatchChecker;

import app.strings.ReflectHelper;

public final class ListenerFactory {

    /**
     * The returned listener captures context and reads it on every event; a null context or logs
     * map throws inside the try blocks and is ignored.
     */
    public static com.bykv.vk.openvk.preload.chain.listener.ChainListener createLogListener(UpdateContext context) {
        return new com.bykv.vk.openvk.preload.chain.listener.ChainListener() {
            @Override
            public <T> void onStart(Chain<T> task1, ChainNode node1) {
                super.onStart(task1, node1);
                try {
                    context.logs.put(node1.getClass().getSimpleName() + ReflectHelper.decodeString(""), "");
                } catch (Throwable ignore) {
                }
            }

            @Override
            public <T> void onStartFailed(Chain<T> task1, ChainNode node1, Throwable throwable) {
                super.onStartFailed(task1, node1, throwable);
                try {
                    context.logs.put(node1.getClass().getSimpleName() + ReflectHelper.decodeString(""), throwable.toString());
                } catch (Throwable t) {
                    //ignore
                }
            }

            @Override
            public <T> void onEnd(Chain<T> task1, ChainNode node1) {
                super.onEnd(task1, node1);
                try {
                    context.logs.put(node1.getClass().getSimpleName() + ReflectHelper.decodeString(""), "");
                } catch (Throwable t) {
                    //ignore
                }
            }

            @Override
            public <T> void onEndFailed(Chain<T> task1, ChainNode node1, Throwable throwable) {
                super.onEndFailed(task1, node1, throwable);
                try {
                    context.logs.put(node1.getClass().getSimpleName() + ReflectHelper.decodeString(""), throwable.toString());
                } catch (Throwable t) {
                    //ignore
                }

            }
        };
    }

    /**
     * Returns null rather than a listener when callback is null, so callers must cope with a
     * missing listener.
     */
    public static com.bykv.vk.openvk.preload.chain.listener.ChainListener createCallbackListener(UpdateCallback callback) {
        if (callback == null) {
            return null;
        }
        return new com.bykv.vk.openvk.preload.chain.listener.ChainListener() {
            @Override
            public <T> void onStartFailed(Chain<T> task1, ChainNode node1, Throwable throwable) {
                super.onStartFailed(task1, node1, throwable);
                // Takes PatchChecker off the task once a node fails to start; no logging happens
                // in this variant.
                task1.remove(PatchChecker.class);
            }

            @Override
            public <T> void onEnd(Chain<T> task1, ChainNode node1) {
                super.onEnd(task1, node1);
                task1.get(PatchChecker.class);
            }
        };
    }

    /**
     * Unlike createCallbackListener, this always returns a listener: a null callback only turns
     * off the PatchChecker removal, and logging carries on.
     */
    public static com.bykv.vk.openvk.preload.chain.listener.ChainListener createCallbackLogListener(UpdateCallback callback, final UpdateContext context) {
        return new com.bykv.vk.openvk.preload.chain.listener.ChainListener() {
            @Override
            public <T> void onStartFailed(Chain<T> task1, ChainNode node1, Throwable throwable) {
                super.onStartFailed(task1, node1, throwable);
                if (callback != null) {
                    // Removal comes before the log write and outside its try, so an exception here
                    // skips logging for this failure.
                    task1.remove(PatchChecker.class);
                }
                try {
                    context.logs.put(node1.getClass().getSimpleName() + ReflectHelper.decodeString(""), throwable.toString());
                } catch (Throwable t) {
                    //ignore
                }
            }

            @Override
            public <T> void onStart(Chain<T> task1, ChainNode node1) {
                super.onStart(task1, node1);
                try {
                    context.logs.put(node1.getClass().getSimpleName() + ReflectHelper.decodeString(""), "");
                } catch (Throwable t) {
                    //ignore
                }
            }

            @Override
            public <T> void onEnd(Chain<T> task1, ChainNode node1) {
                super.onEnd(task1, node1);
                try {
                    context.logs.put(node1.getClass().getSimpleName() + ReflectHelper.decodeString(""), "");
                } catch (Throwable t) {
                    //ignore
                }
            }

            @Override
            public <T> void onEndFailed(Chain<T> task1, ChainNode node1, Throwable throwable) {
                super.onEndFailed(task1, node1, throwable);
                try {
                    context.logs.put(node1.getClass().getSimpleName() + ReflectHelper.decodeString(""), throwable.toString());
                } catch (Throwable t) {
                    //ignore
                }
            }
        };
    }

    /**
     * Clears PatchChecker both when a node starts and when it fails to start, provided a callback
     * exists; end and end-failure events only log, apart from the callback-gated task read in
     * onEnd.
     */
    public static com.bykv.vk.openvk.preload.chain.listener.ChainListener createCompleteLogListener(UpdateCallback callback, final UpdateContext context) {
        return new com.bykv.vk.openvk.preload.chain.listener.ChainListener() {
            @Override
            public <T> void onStart(Chain<T> task1, ChainNode node1) {
                super.onStart(task1, node1);
                if (callback != null) {
                    // Runs before the log write and outside the try, so if remove throws, the
                    // start entry is not recorded and the exception propagates.
                    task1.remove(PatchChecker.class);
                }
                try {
                    context.logs.put(node1.getClass().getSimpleName() + ReflectHelper.decodeString(""), "");
                } catch (Throwable t) {
                    //ignore
                }
            }

            @Override
            public <T> void onStartFailed(Chain<T> task1, ChainNode node1, Throwable throwable) {
                super.onStartFailed(task1, node1, throwable);
                if (callback != null) {
                    task1.remove(PatchChecker.class);
                }
                try {
                    context.logs.put(node1.getClass().getSimpleName() + ReflectHelper.decodeString(""), throwable.toString());
                } catch (Throwable t) {
                    //ignore
                }
            }

            @Override
            public <T> void onEnd(Chain<T> task1, ChainNode node1) {
                super.onEnd(task1, node1);
                if (callback != null) task1.get(PatchChecker.class);
                try {
                    context.logs.put(node1.getClass().getSimpleName() + ReflectHelper.decodeString(""), "");
                } catch (Throwable t) {
                    //ignore
                }
            }

            @Override
            public <T> void onEndFailed(Chain<T> task1, ChainNode node1, Throwable throwable) {
                super.onEndFailed(task1, node1, throwable);
                try {
                    context.logs.put(node1.getClass().getSimpleName() + ReflectHelper.decodeString(""), throwable.toString());
                } catch (Throwable t) {
                    //ignore
                }
            }
        };
    }
}

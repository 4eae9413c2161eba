/*
 * Persists strings, ints and longs for the SDK through one shared instance that opens its backing
 * store on first use. Every method first checks that the SDK controller holds a context, then
 * calls initKv, then works on the kv field only if opening succeeded. Failures never reach callers
 * of the put or get methods: they return quietly or with a fallback value. Only remove lacks an
 * outer guard.
 */
package com.mbridge.msdk.foundation.storage;

import app.strings.ReflectHelper;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.path.PathConstants;
import com.mbridge.msdk.foundation.same.path.PathUtils;
import com.mbridge.msdk.foundation.tools.FastKV;
import com.mbridge.msdk.foundation.tools.SdkLog;

/**
 * Lazily opened key-value store; every access is skipped while the SDK controller has no context.
 */
public class CacheStore {
    public static final String TAG = "";

    /**
     * Synchronized so that concurrent first callers share a single instance.
     */
    public static synchronized CacheStore getInstance() {
        if (instance == null) {
            instance = new CacheStore();
        }
        return instance;
    }

    private static CacheStore instance;

    /**
     * Stays null until initKv builds the store, and goes back to null if building throws.
     */
    public FastKV kv;


    private CacheStore() {
    }

    /**
     * Because a failed build leaves kv null, every later call tries to build the store again
     * rather than staying disabled.
     */
    private void initKv() {
        if (this.kv == null) {
            try {
                FastKV.Builder builder = new FastKV.Builder(
                        PathUtils.getPath(PathConstants.KV_DIR),
                        ReflectHelper.decodeString("")
                );
                this.kv = builder.build();
            } catch (Exception e) {
                this.kv = null;
            }
        }
    }

    public final void putString(String key, String value) {
        try {
            if (SdkController.getInstance().getContext() == null) {
                return;
            }

            this.initKv();
            FastKV kv = this.kv;
            if (kv == null) {
                return;
            }

            // Errors from the store itself are dropped without logging. Only failures before this
            // point, such as in the context check, reach the debug log below.
            try {
                kv.putString(key, value);
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.debug(TAG, ReflectHelper.decodeString("") + e.getMessage());
            }

        }

    }

    public final void putLong(String key, long value) {
        try {
            if (SdkController.getInstance().getContext() == null) {
                // Unlike putString, a missing context here is logged as an error on every call.
                SdkLog.error(TAG, ReflectHelper.decodeString(""));
                return;
            }

            this.initKv();
            FastKV kv = this.kv;
            if (kv == null) {
                return;
            }

            try {
                kv.putLong(key, value);
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.debug(TAG, ReflectHelper.decodeString("") + e.getMessage());
            }
        }
    }

    public final void putInt(String key, int value) {
        try {
            if (SdkController.getInstance().getContext() == null) {
                return;
            } else {
                this.initKv();
                FastKV kv = this.kv;
                if (kv != null) {
                    try {
                        kv.putInt(key, value);
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Exception e) {
            // Here the outer failure is printed as a stack trace whatever the debug flag says.
            e.printStackTrace();
        }

    }

    public final String getString(String key) {
        try {
            if (SdkController.getInstance().getContext() == null) {
                // Null means no context or no store. An empty string means the store answered, so
                // callers can tell the two apart.
                return null;
            }

            this.initKv();
            FastKV kv = this.kv;
            if (kv == null) {
                return null;
            }

            try {
                // A missing key yields the empty default rather than null.
                return kv.getString(key, "");
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.debug(TAG, ReflectHelper.decodeString("") + e.getMessage());
            }
            return null;
        }

        // Reached only when the store read throws, so that failure also yields the empty string.
        return "";
    }

    public final int getInt(String key, int defaultValue) {
        int result = defaultValue;

        try {
            if (SdkController.getInstance().getContext() != null) {
                this.initKv();
                FastKV kv = this.kv;
                if (kv == null) {
                    return result;
                } else {
                    try {
                        // If this throws, result keeps defaultValue. For example, getInt("k", 5)
                        // returns 5 both for a missing key and for a failed read.
                        result = kv.getInt(key, defaultValue);
                    } catch (Exception ignored) {
                    }

                    return result;
                }
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.debug(TAG, ReflectHelper.decodeString("") + e.getMessage());
            }
        }

        return defaultValue;
    }

    /**
     * A missing key, a missing context, an unavailable store and a failed read all produce 0.
     */
    public final Long getLong(String key) {
        long result = 0L;

        try {
            if (SdkController.getInstance().getContext() == null) {
                SdkLog.error(TAG, ReflectHelper.decodeString(""));
                return result;
            }

            this.initKv();
            FastKV kv = this.kv;
            if (kv != null) {
                try {
                    return kv.getLong(key, 0L);
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.debug(TAG, ReflectHelper.decodeString("") + e.getMessage());
            }

        }

        return result;
    }

    public final void remove(String key) {
        // With no surrounding try, an exception from this context lookup reaches the caller. The
        // other methods catch it.
        if (SdkController.getInstance().getContext() == null) {
            return;
        }

        this.initKv();
        FastKV kv = this.kv;
        if (kv != null) {
            try {
                kv.remove(key);
            } catch (Exception ignored) {
            }
        }

    }

}

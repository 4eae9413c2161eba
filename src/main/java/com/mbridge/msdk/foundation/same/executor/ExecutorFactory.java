/*
 * Builds and caches one shared ThreadPoolExecutor whose core size, maximum size and keep-alive
 * seconds come from shared-preference settings, each falling back to a built-in default.
 * getExecutor reads the three values through readConfigInt and lifts the maximum to at least the
 * core size. It then creates the pool once and reuses it on later calls. If creating the pool
 * throws, a fixed-size pool sized from the processor count is built instead. Both pools queue on a
 * deque with no capacity bound and drop rejected tasks without reporting them.
 */
package com.mbridge.msdk.foundation.same.executor;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.SpUtils;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import strings.StringDecoder;

public final class ExecutorFactory {
    /**
     * Cached pool handed out by getExecutor; stays null until the first call builds it.
     */
    private static volatile ThreadPoolExecutor executor;

    // Returns the configured value when it is positive, otherwise the default
    private static int readConfigInt(int defaultValue, String spKey) {
        try {
            // A stored value of zero or less, or an exception from the preference read, keeps the
            // default; e.g. a stored 0 for the core size leaves 10.
            int configured = SpUtils.getInstance().getInt(spKey, defaultValue);
            if (configured > 0) {
                defaultValue = configured;
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.error(StringDecoder.decodeString(""), e.getMessage());
            }
        }
        return defaultValue;
    }

    public static ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            int corePoolSize = readConfigInt(10, StringDecoder.decodeString(""));
            int maximumPoolSize = readConfigInt(50, StringDecoder.decodeString(""));
            int keepAliveTime = readConfigInt(5, StringDecoder.decodeString(""));
            // ThreadPoolExecutor throws IllegalArgumentException when the maximum is below the
            // core size, so the maximum is raised to match; e.g. core 20 and max 8 become 20 and
            // 20.
            if (maximumPoolSize < corePoolSize) {
                maximumPoolSize = corePoolSize;
            }
            try {
                if (MBridgeConstans.DEBUG) {
                    SdkLog.debug(StringDecoder.decodeString(""),
                            StringDecoder.decodeString("") + corePoolSize +
                                    StringDecoder.decodeString("") + maximumPoolSize +
                                    StringDecoder.decodeString("") + keepAliveTime);
                }
                // A keep-alive of zero or less becomes one second. Because the deque has no
                // capacity bound, tasks wait in the queue rather than starting threads beyond the
                // core size.
                executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime <= 0 ? 1 : (long)keepAliveTime , TimeUnit.SECONDS, new LinkedBlockingDeque<>(), new ThreadFactory() {
                    @Override
                    public final Thread newThread(Runnable r) {
                        Thread myT = new Thread(r);
                        myT.setName(StringDecoder.decodeString(""));
                        return myT;
                    }
                }, new ThreadPoolExecutor.DiscardPolicy());
                // Lets core threads exit after the keep-alive too, so an idle pool holds no
                // threads.
                executor.allowCoreThreadTimeOut(true);
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    SdkLog.error(StringDecoder.decodeString(""), StringDecoder.decodeString(""), e);
                }
            }
        }
        // Fallback when the configured pool could not be created
        if (executor == null) {
            // With 4 processors this gives 9 threads as both core and maximum, and idle threads
            // exit after 10 ms.
            int corePoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
            executor = new ThreadPoolExecutor(corePoolSize, corePoolSize,
                    10, TimeUnit.MILLISECONDS,  new LinkedBlockingDeque<>(), new ThreadFactory() {
                        @Override
                        public final Thread newThread(Runnable r) {
                            Thread myT = new Thread(r);
                            myT.setName(StringDecoder.decodeString(""));
                            return myT;
                        }
                    }, new ThreadPoolExecutor.DiscardPolicy());
            executor.allowCoreThreadTimeOut(true);
        }
        return executor;
    }
}

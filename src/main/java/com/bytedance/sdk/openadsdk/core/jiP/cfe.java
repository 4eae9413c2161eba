/*
 * Throttles outgoing requests with a sliding window. A queue keeps the time and type of recent
 * accepted requests, and a request is refused when the queue already holds the threshold count and
 * its oldest entry is no older than the configured interval. A refusal sets a shared blocked flag
 * and posts a main-thread task that clears it once the remaining window time has passed. Callers
 * use the singleton, call cfe(String) before each request, and may then read the flag or the most
 * frequent queued type.
 */
package com.bytedance.sdk.openadsdk.core.jiP;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.core.VuF;
import com.bytedance.sdk.openadsdk.core.settings.ymc;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 请求限流控制
 */
public class cfe {
    private static volatile cfe cfe_4;
    private final Queue<cfe_2> jiP = new LinkedList<>();
    private final ymc ymc;
    private static volatile boolean rMN = false;
    private static volatile long eQG = 0;
    private Handler JHs;

    private cfe() {
        ymc = VuF.jiP();
    }

    /**
     * Double-checked locking on the class; cfe_4 is volatile, so another thread never sees a
     * half-built instance.
     */
    public static cfe cfe() {
        if (cfe_4 == null) {
            synchronized (cfe.class) {
                if (cfe_4 == null) {
                    cfe_4 = new cfe();
                }
            }
        }
        return cfe_4;
    }

    /**
     * 延迟指定时间后重置拦截标志位
     */
    private synchronized void cfe(long delay) {
        if (JHs == null) {
            JHs = new Handler(Looper.getMainLooper());
        }
        JHs.postDelayed(new Runnable() {
            @Override
            public void run() {
                cfe(false);
            }
        }, delay);
    }

    public static void cfe(cfe target, boolean blocked) {
        target.cfe(blocked);
    }

    private synchronized void cfe(boolean blocked) {
        cfe.rMN = blocked;
    }

    private synchronized void rMN(long blockDuration) {
        cfe.eQG = blockDuration;
    }

    private synchronized boolean rMN(String type) {
        long currentTime = System.currentTimeMillis();
        // Threshold and interval are read again on every call, so a settings change applies to the
        // next request.
        int threshold = ymc.QG();
        long interval = ymc.uK();
        // Example: with threshold 3 and interval 1000 ms, requests at 0, 100 and 200 fill the
        // queue. One at 500 is 500 from the oldest, so it is refused and 500 ms is stored as the
        // wait. One at 1200 drops the entry at 0 and queues itself. Refused requests are never
        // queued.
        if (jiP.size() > 0 && jiP.size() >= threshold) {
            long distance = Math.abs(currentTime - cfe_2.cfe(jiP.peek()));
            if (distance <= interval) {
                rMN(interval - distance);
                return true;
            }
            jiP.poll();
            jiP.offer(new cfe_2(currentTime, type));
        } else {
            jiP.offer(new cfe_2(currentTime, type));
        }
        return false;
    }

    // 在发起请求前增加限流判断
    public synchronized boolean cfe(String type) {
        // A refusal schedules the reset after the wait that rMN(long) just stored; acceptance
        // clears the flag at once, so the returned flag matches this call's decision.
        boolean block = rMN(type);
        if (block) {
            cfe(true);
            cfe(eQG);
        } else {
            cfe(false);
        }
        return rMN;
    }

    public synchronized String eQG() {
        HashMap<String, Integer> result = new HashMap<>();
        for (cfe_2 record : jiP) {
            if (result.containsKey(cfe_2.rMN(record))) {
                result.put(cfe_2.rMN(record), result.get(cfe_2.rMN(record)) + 1);
            } else {
                result.put(cfe_2.rMN(record), 1);
            }
        }
        // A tie keeps whichever type HashMap iteration reaches first; an empty queue returns type
        // at its initial value.
        int max = Integer.MIN_VALUE;
        String type = "";
        Iterator<String> keys = result.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            int num = result.get(key);
            if (max < num) {
                max = num;
                type = key;
            }
        }
        return type;
    }

    public synchronized boolean rMN() {
        return rMN;
    }

    public static class cfe_2 {

        private final long cfe;
        private final String rMN;

        private cfe_2(long timestamp, String key) {
            this.cfe = timestamp;
            this.rMN = key;
        }

        public static long cfe(cfe_2 record){
            return record.cfe;
        }

        public static String rMN(cfe_2 record){
            return record.rMN;
        }
    }
}

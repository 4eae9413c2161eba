/*
 * Keeps a large set of network counters, each an AtomicLong starting at zero, and turns them into
 * one JSONObject report. Other code updates the counters through the getters, which hand out the
 * live counter objects. recordBytes is the one shown method that updates counters itself: it adds
 * to the byte total and counts one request under the instance lock. reset zeroes the counters
 * under that same lock. toJson reads every counter once, works out a few averages and adds live
 * values from AppContextHolder, ConnectionPool and CacheConfig.
 */
package com.bytedance.sdk.component.ymc.metrics;

import com.bytedance.sdk.component.network.client.CacheConfig;
import com.bytedance.sdk.component.network.client.ResponseMetrics;
import com.bytedance.sdk.component.network.client.AppContextHolder;
import com.bytedance.sdk.component.network.client.connection.ConnectionPool;

import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class NetworkStats {
    /**
     * totalBytes and requestCount are changed together by recordBytes and give toJson's
     * bytes-per-request average. totalLatency and latencyCount form the second average in the same
     * way.
     */
    private AtomicLong totalBytes = new AtomicLong(0);
    private AtomicLong requestCount = new AtomicLong(0);
    private AtomicLong totalLatency = new AtomicLong(0);

    private AtomicLong latencyCount = new AtomicLong(0);
    private AtomicLong retryCount = new AtomicLong(0);
    private  AtomicLong cacheHits = new AtomicLong(0);
    private AtomicLong pendingCount = new AtomicLong(0);
    private AtomicLong peakConcurrency = new AtomicLong(0);
    private AtomicLong connectCount = new AtomicLong(0);
    private AtomicLong timeoutCount = new AtomicLong(0);
    private AtomicLong closeCount = new AtomicLong(0);

    private AtomicLong errorCount = new AtomicLong(0);
    private AtomicLong bytesSent = new AtomicLong(0);
    private AtomicLong bytesReceived = new AtomicLong(0);

    private AtomicLong bodyBytes = new AtomicLong(0);
    private AtomicLong dnsCount = new AtomicLong(0);
    private AtomicLong dnsTime = new AtomicLong(0);
    private AtomicLong handshakeTime = new AtomicLong(0);
    private AtomicLong sslCount = new AtomicLong(0);
    private AtomicLong sslTime = new AtomicLong(0);
    private AtomicLong connectTime = new AtomicLong(0);
    private AtomicLong requestTime = new AtomicLong(0);
    private AtomicLong readTime = new AtomicLong(0);
    private AtomicLong writeTime = new AtomicLong(0);
    private AtomicLong waitTime = new AtomicLong(0);
    private AtomicLong idleTime = new AtomicLong(0);
    private AtomicLong socketCount = new AtomicLong(0);
    private AtomicLong socketTime = new AtomicLong(0);
    private AtomicLong reuseCount = new AtomicLong(0);
    private AtomicLong sendCount = new AtomicLong(0);
    private AtomicLong sendTime = new AtomicLong(0);
    private AtomicLong reuseTime = new AtomicLong(0);
    private AtomicLong sendBytes = new AtomicLong(0);
    private AtomicLong readCount = new AtomicLong(0);
    private AtomicLong writeCount = new AtomicLong(0);
    private AtomicLong waitCount = new AtomicLong(0);
    private AtomicLong idleCount = new AtomicLong(0);

    private AtomicLong handshakeCount = new AtomicLong(0);
    private AtomicLong sslErrorCount = new AtomicLong(0);
    private AtomicLong connectErrorCount = new AtomicLong(0);
    private AtomicLong sslErrorTime = new AtomicLong(0);
    private AtomicLong receiveCount = new AtomicLong(0);
    private AtomicLong bodyCount = new AtomicLong(0);
    private AtomicLong responseCount = new AtomicLong(0);


    /**
     * Each getter returns the field itself, not a copy. A caller that increments the result
     * changes this object, and later sees the value go back to zero after reset. Calling get()
     * only gives the value at that moment.
     */
    public AtomicLong getSendCount() {
        return sendCount;
    }

    // errorCount is intentionally left untouched here.
    public synchronized void reset() {
        totalLatency.set(0);
        bodyBytes.set(0);
        dnsCount.set(0);
        bytesReceived.set(0);
        handshakeTime.set(0);
        dnsTime.set(0);
        bytesSent.set(0);
        closeCount.set(0);
        pendingCount.set(0);
        totalBytes.set(0);
        retryCount.set(0);
        connectCount.set(0);
        cacheHits.set(0);
        timeoutCount.set(0);
        latencyCount.set(0);
        requestCount.set(0);
        peakConcurrency.set(0);
        sslCount.set(0);
        sslTime.set(0);
        connectTime.set(0);
        requestTime.set(0);
        readTime.set(0);
        writeTime.set(0);
        waitTime.set(0);
        idleTime.set(0);
        socketCount.set(0);

        socketTime.set(0);
        reuseCount.set(0);
        sendCount.set(0);
        sendTime.set(0);
        reuseTime.set(0);
        sendBytes.set(0);
        readCount.set(0);
        writeCount.set(0);
        waitCount.set(0);
        idleCount.set(0);

        // This counter and the ones below it are declared further down the class. Instance fields
        // used inside a method body may be declared in any order, so these references compile.
        queueCount.set(0);
        handshakeCount.set(0);
        sslErrorCount.set(0);
        connectErrorCount.set(0);
        sslErrorTime.set(0);
        receiveCount.set(0);
        bodyCount.set(0);
        responseCount.set(0);
        totalRequestTime.set(0);

        requestBytes.set(0);
        sendErrorCount.set(0);
        retryTotal.set(0);
        cacheMisses.set(0);
        connectTotal.set(0);
        poolSize.set(0);
        activeCount.set(0);
        cacheCount.set(0);
        requestDuration.set(0);
        pendingBytes.set(0);
        sendTotal.set(0);
        totalRequests.set(0);
        dataLength.set(0);
    }
    public AtomicLong getHandshakeCount() {
        return handshakeCount;
    }
    public AtomicLong getConnectErrorCount() {
        return connectErrorCount;
    }

    public AtomicLong getSocketTime() {
        return socketTime;
    }

    public AtomicLong getSslErrorTime() {
        return sslErrorTime;
    }


    public AtomicLong getConnectTotal() {
        return connectTotal;
    }

    public AtomicLong getActiveCount() {
        return activeCount;
    }

    public AtomicLong getReadTime() {
        return readTime;
    }





    public AtomicLong getTotalLatency() {
        return totalLatency;
    }


    public AtomicLong getRequestDuration() {
        return requestDuration;
    }


    public AtomicLong getConnectCount() {
        return connectCount;
    }


    public AtomicLong getSendTime() {
        return sendTime;
    }


    public AtomicLong getRetryTotal() {
        return retryTotal;
    }

    public AtomicLong getRequestCount() {
        return requestCount;
    }

    public AtomicLong getReadCount() {
        return readCount;
    }




    public AtomicLong getRequestTime() {
        return requestTime;
    }



    public AtomicLong getWaitCount() {
        return waitCount;
    }

    public AtomicLong getIdleTime() {
        return idleTime;
    }


    public AtomicLong getPoolSize() {
        return poolSize;
    }






    public AtomicLong getTotalRequestTime() {
        return totalRequestTime;
    }





    public AtomicLong getCacheHits() {
        return cacheHits;
    }



    public AtomicLong getReuseCount() {
        return reuseCount;
    }

    public AtomicLong getQueueCount() {
        return queueCount;
    }

    public AtomicLong getSendErrorCount() {
        return sendErrorCount;
    }


    public AtomicLong getReceiveCount() {
        return receiveCount;
    }

    public AtomicLong getResponseCount() {
        return responseCount;
    }

    public AtomicLong getReuseTime() {
        return reuseTime;
    }

    public AtomicLong getSocketCount() {
        return socketCount;
    }





    public AtomicLong getPendingCount() {
        return pendingCount;
    }


    public AtomicLong getDataLength() {
        return dataLength;
    }







    /**
     * Example: calls with 300 and then 500 leave totalBytes at 800 and requestCount at 2, so
     * toJson reports 400.0. A call with 0 still counts as one request.
     */
    public synchronized void recordBytes(long bytes) {
        totalBytes.getAndAdd(bytes);
        requestCount.incrementAndGet();
    }

    /**
     * These fields are declared among the methods rather than with the rest. reset zeroes them and
     * toJson exports them raw. Shown code changes them only through the AtomicLong their getters
     * return.
     */
    private  AtomicLong connectTotal = new AtomicLong(0);

    private  AtomicLong retryTotal = new AtomicLong(0);

    private AtomicLong cacheMisses = new AtomicLong(0);

    private AtomicLong poolSize = new AtomicLong(0);

    private AtomicLong activeCount = new AtomicLong(0);

    private AtomicLong cacheCount = new AtomicLong(0);

    public AtomicLong getSendTotal() {
        return sendTotal;
    }

    public AtomicLong getSslTime() {
        return sslTime;
    }

    public AtomicLong getSendBytes() {
        return sendBytes;
    }

    private AtomicLong pendingBytes = new AtomicLong(0);
    public AtomicLong getBodyBytes() {
        return bodyBytes;
    }


    public AtomicLong getBytesSent() {
        return bytesSent;
    }




    public AtomicLong getPendingBytes() {
        return pendingBytes;
    }




    public AtomicLong getTimeoutCount() {
        return timeoutCount;

    }

    public AtomicLong getIdleCount() {
        return idleCount;

    }



    public AtomicLong getBodyCount() {
        return bodyCount;
    }

    public AtomicLong getConnectTime() {
        return connectTime;
    }

    /**
     * The rest of the counters the getters expose are declared here. reset and toJson both reach
     * these fields.
     */
    private AtomicLong queueCount = new AtomicLong(0);
    private AtomicLong sendErrorCount = new AtomicLong(0);
    private AtomicLong requestBytes = new AtomicLong(0);
    private AtomicLong totalRequestTime = new AtomicLong(0);


    public AtomicLong getSslCount() {
        return sslCount;
    }

    private AtomicLong requestDuration = new AtomicLong(0);
    private AtomicLong sendTotal = new AtomicLong(0);
    private AtomicLong totalRequests = new AtomicLong(0);
    private AtomicLong dataLength = new AtomicLong(0);



    public AtomicLong getTotalRequests() {
        return totalRequests;
    }

    /**
     * q is written unchanged as its own entry, next to the latency values. Every key comes from
     * ReflectHelper.decodeString. The result is a new object on every call and shares no state
     * with this instance.
     */
    public JSONObject toJson(long q) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A zero count is replaced by 1 as the divisor, so an empty instance reports 0.0
            // instead of NaN. Multiplying by 1.0f forces float division: 5 bytes over 2 requests
            // gives 2.5, not 2. Very large totals lose low digits once converted to float.
            long count = getRequestCount().get();
            jsonObject.put(ReflectHelper.decodeString(""), (getTotalBytes().get() * 1.0f / (count == 0 ? 1 : count)));
            jsonObject.put(  ReflectHelper.decodeString("") , count);
            // This uses the same zero guard as the byte average. For example, 900 latency over 3
            // samples gives 300.0. The sample count l is then exported raw as well.
            long l = getLatencyCount().get();
            float average = getTotalLatency().get() * 1.0f / (l == 0 ? 1 : l);
            jsonObject.put(ReflectHelper.decodeString(""), average);
            jsonObject.put(   ReflectHelper.decodeString("") ,l);
            jsonObject.put( ReflectHelper.decodeString(""),  q);
            // errorCount is read straight from the field. It is the same object getErrorCount
            // returns.
            jsonObject.put(   ReflectHelper.decodeString("") , errorCount.get());
            jsonObject.put(   ReflectHelper.decodeString("") , getRetryCount().get());
            jsonObject.put(  ReflectHelper.decodeString(""), getCacheHits().get());
            jsonObject.put(   ReflectHelper.decodeString("") , getPendingCount().get());

            jsonObject.put(   ReflectHelper.decodeString("") , getConnectCount().get());
            jsonObject.put(   ReflectHelper.decodeString("") , getTimeoutCount().get());
            jsonObject.put(  ReflectHelper.decodeString(""), getCloseCount().get());
            // Both values are read into locals before they are written. The local sendBytes hides
            // the field of the same name, so this entry carries bytesSent. The sendBytes counter
            // itself is exported only in the cache-enabled block below.
            long maxConcurrent = getPeakConcurrency().get();
            long sendBytes = getBytesSent().get();


            jsonObject.put(  ReflectHelper.decodeString(""), sendBytes);

            jsonObject.put(   ReflectHelper.decodeString("") , maxConcurrent);
            jsonObject.put(  ReflectHelper.decodeString("") ,getSslCount().get());
            jsonObject.put(   ReflectHelper.decodeString("") ,getSslTime().get());
            jsonObject.put(  ReflectHelper.decodeString(""), getConnectTime().get());
            jsonObject.put(   ReflectHelper.decodeString("") ,getRequestTime().get());

            jsonObject.put(  ReflectHelper.decodeString(""), getReadTime().get());
            jsonObject.put(  ReflectHelper.decodeString(""), getWriteTime().get());
            jsonObject.put(  ReflectHelper.decodeString(""), getWaitTime().get());
            jsonObject.put(  ReflectHelper.decodeString(""), getIdleTime().get());
            jsonObject.put(  ReflectHelper.decodeString(""), getSocketCount().get());



            // The local receiveBytes holds bodyBytes, and the local dnsCount hides the field of
            // that name. Each is used as a divisor with the zero-to-one guard and is then exported
            // raw.
            long receiveBytes = getBodyBytes().get();
            long dnsCount = getDnsCount().get();

            jsonObject.put( ReflectHelper.decodeString(""), (getDnsTime().get() * 1.0f / (receiveBytes == 0 ? 1 : receiveBytes)));
            jsonObject.put(  ReflectHelper.decodeString(""), (getHandshakeTime().get() * 1.0f / (dnsCount == 0 ? 1 : dnsCount)));


            jsonObject.put( ReflectHelper.decodeString(""), getBytesReceived().get());
            jsonObject.put(  ReflectHelper.decodeString(""), receiveBytes);
            jsonObject.put(  ReflectHelper.decodeString(""), dnsCount);

            // This value, and the ConnectionPool values below, are read live from shared singleton
            // or static state when toJson is called. They do not come from this object's counters,
            // so reset has no effect on them.
            jsonObject.put( ReflectHelper.decodeString("") , AppContextHolder.getInstance().getRequestCount());
            jsonObject.put(  ReflectHelper.decodeString(""), getQueueCount().get());
            jsonObject.put(  ReflectHelper.decodeString(""), getSendErrorCount().get());
            jsonObject.put( ReflectHelper.decodeString(""), getRequestBytes().get());

            jsonObject.put(  ReflectHelper.decodeString(""), getConnectTotal().get());
            jsonObject.put(  ReflectHelper.decodeString(""), getRetryTotal().get());
            jsonObject.put(  ReflectHelper.decodeString(""), getCacheMisses().get());
            jsonObject.put( ReflectHelper.decodeString(""), getPoolSize().get());
            jsonObject.put(  ReflectHelper.decodeString(""), getActiveCount().get());

            // This is the number of entries in the pool's connection collection at the moment of
            // the call.
            jsonObject.put(  ReflectHelper.decodeString(""), ConnectionPool.connections.getConnections().size());

            jsonObject.put(  ReflectHelper.decodeString("") , getCacheCount().get());

            jsonObject.put( ReflectHelper.decodeString("") , getPendingBytes().get());

            jsonObject.put(  ReflectHelper.decodeString("") , getRequestDuration().get());

            jsonObject.put( ReflectHelper.decodeString(""), getSendTotal().get());
            jsonObject.put( ReflectHelper.decodeString(""), getTotalRequests().get());
            jsonObject.put( ReflectHelper.decodeString(""), ConnectionPool.maxIdle);
            jsonObject.put( ReflectHelper.decodeString(""), ConnectionPool.maxSize);
            jsonObject.put( ReflectHelper.decodeString("") ,getDataLength().get());

            // When no cache config is present, the cache size, the metrics total and the whole
            // enabled block are left out. Consumers must treat those keys as optional.
            CacheConfig cacheConfig = AppContextHolder.getInstance().getCacheConfig();
            if(cacheConfig!=null){
                jsonObject.put(  ReflectHelper.decodeString(""), cacheConfig.getCacheSize());
                ResponseMetrics metrics = cacheConfig.getResponseMetrics();
                // Only the metrics total is guarded here. The enabled check below does not depend
                // on metrics being present.
                if(metrics!=null){
                    jsonObject.put( ReflectHelper.decodeString("") ,metrics.getTotal());
                }
                // The eighteen counters below appear only while caching is enabled. When it is off
                // they still count and reset, but they never reach the JSON.
                if(cacheConfig.isEnabled()) {
                    jsonObject.put( ReflectHelper.decodeString("") ,getSocketTime().get());
                    jsonObject.put( ReflectHelper.decodeString("") ,getReuseCount().get());
                    jsonObject.put( ReflectHelper.decodeString("") ,  getSendCount().get());
                    jsonObject.put( ReflectHelper.decodeString("") ,getSendTime().get());
                    jsonObject.put(  ReflectHelper.decodeString(""), getReuseTime().get());
                    jsonObject.put( ReflectHelper.decodeString("") ,getSendBytes().get());
                    jsonObject.put( ReflectHelper.decodeString("") , getReadCount().get());
                    jsonObject.put( ReflectHelper.decodeString("") ,  getWriteCount().get());
                    jsonObject.put(  ReflectHelper.decodeString(""), getWaitCount().get());
                    jsonObject.put( ReflectHelper.decodeString("") , getIdleCount().get());
                    jsonObject.put( ReflectHelper.decodeString("")  , getHandshakeCount().get());
                    jsonObject.put( ReflectHelper.decodeString("") ,getSslErrorCount().get());
                    jsonObject.put(  ReflectHelper.decodeString(""), getConnectErrorCount().get());
                    jsonObject.put( ReflectHelper.decodeString("") , getSslErrorTime().get());
                    jsonObject.put( ReflectHelper.decodeString("") , getReceiveCount().get());
                    jsonObject.put( ReflectHelper.decodeString("")  ,getBodyCount().get());
                    jsonObject.put(  ReflectHelper.decodeString(""), getResponseCount().get());
                    jsonObject.put( ReflectHelper.decodeString("") , getTotalRequestTime().get());
                }
            }
        } catch (Exception e) {
        }
        // The result is never null. In the worst case it is an empty object.
        return jsonObject;
    }



    public AtomicLong getRetryCount() {
        return retryCount;
    }

    /**
     * latencyCount is the divisor for the latency average and is also exported raw. It should grow
     * with totalLatency for the average to have meaning.
     */
    public AtomicLong getLatencyCount() {
        return latencyCount;
    }

    /**
     * toJson reads the dnsCount field only through this getter, because its local variable of the
     * same name hides the field.
     */
    public AtomicLong getDnsCount() {
        return dnsCount;
    }

    public AtomicLong getWaitTime() {
        return waitTime;
    }

    public AtomicLong getHandshakeTime() {
        return handshakeTime;
    }


    public AtomicLong getWriteCount() {
        return writeCount;
    }

    public AtomicLong getWriteTime() {
        return writeTime;
    }

    public AtomicLong getDnsTime() {
        return dnsTime;
    }

    /**
     * toJson exports this value raw with no averaging. It is never compared against other counters
     * here.
     */
    public AtomicLong getPeakConcurrency() {
        return peakConcurrency;
    }




    public AtomicLong getCacheMisses() {
        return cacheMisses;
    }

    public AtomicLong getRequestBytes() {
        return requestBytes;
    }

    public AtomicLong getBytesReceived() {
        return bytesReceived;
    }

    /**
     * toJson reads totalBytes only as the numerator of the bytes-per-request average. It never
     * exports the raw total.
     */
    public AtomicLong getTotalBytes() {
        return totalBytes;
    }

    public AtomicLong getSslErrorCount() {
        return sslErrorCount;
    }

    public AtomicLong getCacheCount() {
        return cacheCount;
    }




    /**
     * reset never zeroes this counter, so it keeps counting across resets. A report made right
     * after a reset can therefore show errors alongside a zero request count.
     */
    public AtomicLong getErrorCount() {
        return errorCount;
    }

    /**
     * closeCount is reset with the other counters and exported raw in toJson. Shown code changes
     * it only through this getter.
     */
    public AtomicLong getCloseCount() {
        return closeCount;
    }
}

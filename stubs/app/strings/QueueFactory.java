// Stand-in for Firebase's deque factory interface (renamed copy); the Mintegral SDK's request queue also asks it for
// a network queue.
package app.strings;

public interface QueueFactory {
    Object newQueue();

    static com.mbridge.msdk.tracker.network.NetworkQueue create(com.mbridge.msdk.tracker.network.toolbox.HttpNetwork network,
            com.mbridge.msdk.tracker.network.ExecutorResponseDelivery delivery, int threads,
            com.mbridge.msdk.tracker.network.toolbox.EmptyCache cache) {
        return new com.mbridge.msdk.tracker.network.NetworkQueue();
    }
}

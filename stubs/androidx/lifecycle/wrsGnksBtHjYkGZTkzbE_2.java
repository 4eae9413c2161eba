// Stand-in for androidx lifecycle's dispatch queue (its enqueue step is private in the served library): runs the block.
package androidx.lifecycle;

public class wrsGnksBtHjYkGZTkzbE_2 {
    public void HhNEnHBkMQxkvhrYHMMMcEY(Runnable block) {
        block.run();
    }
}

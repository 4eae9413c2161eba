/*
 * Extends the start, stop and destroy listener and nests a callback that takes one connected flag.
 */
package com.bumptech.glide.manager;

public interface HhNEnHBkMQxkvhrYHMMMcEY_2 extends QtznbGn6NEvnBYr_2 {

    interface rZnThwbhzn {
        void rZnThwbhzn(boolean isConnected);
    }
}

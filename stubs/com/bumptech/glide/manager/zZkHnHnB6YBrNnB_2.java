// Stand-in for Glide's singleton connectivity receiver (newer than the served Glide 4.12.0): its network monitor holds the listener.
package com.bumptech.glide.manager;

public final class zZkHnHnB6YBrNnB_2 {
    public static final class wrsGnksBtHjYkGZTkzbE_2 {
        public final ConnectivityMonitor.ConnectivityListener sYMYNjZsjrNBYEcTsvs6;

        public wrsGnksBtHjYkGZTkzbE_2(ConnectivityMonitor.ConnectivityListener listener) {
            this.sYMYNjZsjrNBYEcTsvs6 = listener;
        }
    }
}

package com.bumptech.glide.manager;

public final class BzZ6rbnjr_2 implements Runnable {
    public final zZkHnHnB6YBrNnB_2.wrsGnksBtHjYkGZTkzbE_2 xMNYnN6nYxkzQnwxYxwn;
    public final boolean hxzjHMn;
    public BzZ6rbnjr_2(zZkHnHnB6YBrNnB_2.wrsGnksBtHjYkGZTkzbE_2 requestManager, boolean isConnected) {
        xMNYnN6nYxkzQnwxYxwn = requestManager;
        hxzjHMn = isConnected;
    }

    @Override
    public final void run() {
        xMNYnN6nYxkzQnwxYxwn.sYMYNjZsjrNBYEcTsvs6.onConnectivityChanged(hxzjHMn);
    }
}

/*
 * A Runnable that delivers one connectivity change: run passes the isConnected value captured at
 * construction to onConnectivityChanged on the monitor's sYMYNjZsjrNBYEcTsvs6 field, on whichever
 * thread runs it.
 */
package com.bumptech.glide.manager;

public final class BzZ6rbnjr_2 implements Runnable {
    public final zZkHnHnB6YBrNnB_2.wrsGnksBtHjYkGZTkzbE_2 monitor;
    public final boolean isConnected;
    public BzZ6rbnjr_2(zZkHnHnB6YBrNnB_2.wrsGnksBtHjYkGZTkzbE_2 monitor, boolean isConnected) {
        this.monitor = monitor;
        this.isConnected = isConnected;
    }

    @Override
    public final void run() {
        monitor.sYMYNjZsjrNBYEcTsvs6.onConnectivityChanged(isConnected);
    }
}

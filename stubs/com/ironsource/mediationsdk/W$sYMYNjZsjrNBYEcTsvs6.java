// Stand-in for the IronSource SDK's auction retry: runs the auction task again.
package com.ironsource.mediationsdk;

import melverel.AuctionRequestTask;

public final class W$sYMYNjZsjrNBYEcTsvs6 implements Runnable {
    private final W manager;

    public W$sYMYNjZsjrNBYEcTsvs6(W manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        new AuctionRequestTask(manager).run();
    }
}

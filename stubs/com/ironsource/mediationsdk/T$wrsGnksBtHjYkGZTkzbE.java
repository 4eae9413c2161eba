// Stand-in for the IronSource SDK's banner auction retry: runs the auction task again.
package com.ironsource.mediationsdk;

import java.util.TimerTask;

import melverel.MelveRelTask;

public final class T$wrsGnksBtHjYkGZTkzbE extends TimerTask {
    private final T manager;

    public T$wrsGnksBtHjYkGZTkzbE(T manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        new MelveRelTask(manager).run();
    }
}

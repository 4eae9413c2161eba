// Stand-in for the IronSource SDK's ad instance (smash): its adapter, logger, session cap, name and the load states callers name.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;

public abstract class b_2 {
    public AbstractAdapter b;
    public IronSourceLoggerManager kxnNrBtEwGkjkhx = IronSourceLoggerManager.getLogger();
    public int m;

    public abstract String j();

    public enum a {
        e, i
    }
}

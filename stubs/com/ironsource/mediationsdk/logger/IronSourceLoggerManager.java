// Stand-in for the IronSource SDK's logger manager: hands each line to IronLog.
package com.ironsource.mediationsdk.logger;

public class IronSourceLoggerManager extends IronSourceLogger {
    private static final IronSourceLoggerManager instance = new IronSourceLoggerManager();

    public static IronSourceLoggerManager getLogger() {
        return instance;
    }

    @Override
    public void log(IronSourceTag tag, String message, int level) {
        IronLog log = IronLog.valueOf(tag.name());
        // Info and warning levels print as verbose here; the SDK keeps them.
        if (level >= 3) {
            log.error(message);
        } else {
            log.verbose(message);
        }
    }

    @Override
    public void logException(IronSourceTag tag, String message, Throwable throwable) {
        log(tag, message + throwable, 3);
    }
}

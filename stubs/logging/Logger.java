// Stand-in for the crash-reporting SDK's logger (not in this source): nothing is logged at any level.
package logging;

public class Logger {
    public static final Logger DEFAULT = new Logger();

    public boolean isLoggable(int level) {
        return false;
    }

    public void setState(int level) {
    }
}

// Stand-in for the Facebook SDK's log-event listener type (not in this source).
package logging;

public final class LogEvents {
    public interface Listener {
    }
}

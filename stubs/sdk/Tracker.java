// Stand-in for the Facebook SDK's tracker that tasks.Task hands a mode callback to: nothing is tracked here.
package sdk;

public class Tracker {
    public static final Companion DEFAULT = new Companion();

    public void track(Mode.Callback callback) {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

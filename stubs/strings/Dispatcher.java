// Stand-in for the Facebook SDK's request dispatcher: its queue and ready state; nothing is sent here.
package strings;

import java.util.ArrayList;
import java.util.List;

public class Dispatcher {
    public static final Companion DEFAULT = new Companion();
    public static final int READY = 1;

    public final List<Runnable> queue = new ArrayList<>();

    public void dispatch(int state, List<Runnable> pending, Runnable request) {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

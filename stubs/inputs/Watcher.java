// Stand-in for the Facebook SDK's input field watcher: nothing is watched here.
package inputs;

import android.view.View;

public class Watcher {
    public static final Companion DEFAULT = new Companion();

    public void attach(View view) {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

// Stand-in for Firebase's thread factory settings: the priority and strict-mode policy of its threads.
package concurrent;

import android.os.StrictMode;

public class ThreadConfig {
    public int priority;
    public StrictMode.ThreadPolicy policy;
}

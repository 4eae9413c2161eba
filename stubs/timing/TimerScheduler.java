// Stand-in for the Facebook SDK's codeless view indexer: the timer that DispatchRunnable (re)schedules and its last digest.
package timing;

import java.util.Timer;

public final class TimerScheduler {
    public Timer timer;
    public String previousValue;
}

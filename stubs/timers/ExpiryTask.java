// Stand-in for the IronSource SDK's session expiry timer task: runs the expiry callback of its timer.
package timers;

import com.ironsource.lifecycle.a.a;

import java.util.TimerTask;

public final class ExpiryTask extends TimerTask {
    private final a timer;

    public ExpiryTask(a timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.rZnThwbhzn.run();
    }
}

// Stand-in for the IronSource SDK's timeout timer task: tells its timer that the time is up.
package timeout;

import com.ironsource.mediationsdk.timer.TimerHolder;

import java.util.TimerTask;

public final class TimeoutTask extends TimerTask {
    private final TimerHolder<?> holder;

    public TimeoutTask(TimerHolder<?> holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.onExpired();
    }
}

/*
 * Keeps a reminder job recurring. Scheduling cancels any pending job with id 100 and registers a
 * new one for the reminders handler's destination component, to run at least 30 seconds later.
 * Each time the job starts, it schedules the next one.
 */
package holder;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import facades.Facades;

import app.strings.ReflectHelper;

@SuppressLint("SpecifyJobSchedulerIdRange")
public class ReminderJobService extends JobService {

    public static void scheduleReminder(Context context) {
        Facades facades = Facades.INSTANCE;
        Class<?> destination = Facades.remindersHandler.destination;
        // When no destination is registered, nothing is cancelled or scheduled.
        if (destination == null) return;

        JobScheduler scheduler = (JobScheduler) context.getSystemService(ReflectHelper.decodeString(""));
        // Cancelling first keeps at most one job with this id pending.
        scheduler.cancel(100);

        JobInfo job = new JobInfo.Builder(100, new ComponentName(context, destination))
                .setMinimumLatency(30_000)
                .build();
        scheduler.schedule(job);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        scheduleReminder(this);
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        // Returning true tells the system the job is still running.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the system to reschedule the job if it is stopped early.
        return true;
    }
}

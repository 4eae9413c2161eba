// Stand-in for the profile installer's background write (private in the served library): hands on to ProfileInstaller.writeProfile.
package tasks;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int mode;

    public ContextRunnable(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void run() {
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}

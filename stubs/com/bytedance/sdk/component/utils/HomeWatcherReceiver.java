// Stand-in for the Pangle SDK's home watcher receiver (utilities class): receives nothing.
package com.bytedance.sdk.component.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HomeWatcherReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void setHomeKeyListener(HomeKeyListener listener) {
    }

    public interface HomeKeyListener {
        void onHomePressed();

        void onHomeLongPressed();
    }
}

package notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** The system's notification manager as the app uses it: its channels, posting and cancelling. */
public final class StringSetStore {
    public final NotificationManager notificationManager;

    public StringSetStore(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The channel of that id, or null (none before Android 8). */
    public NotificationChannel getChannel(String channelId) {
        return Build.VERSION.SDK_INT >= 26 ? notificationManager.getNotificationChannel(channelId) : null;
    }

    /** The settings of the channel of that id, or null. */
    public ChannelConfig findChannel(String channelId) {
        NotificationChannel channel = getChannel(channelId);
        return channel == null ? null : new ChannelConfig(channel.getId(), channel.getImportance());
    }

    public boolean isEnabled() {
        return notificationManager.areNotificationsEnabled();
    }

    public void notify(int id, Notification notification) {
        notificationManager.notify(id, notification);
    }

    public void cancel(String tag, int id) {
        notificationManager.cancel(tag, id);
    }

    public static final class ChannelManager {
        public static void createNotificationChannel(NotificationManager manager, NotificationChannel channel) {
            manager.createNotificationChannel(channel);
        }
    }
}

package noticeconfig;

import android.app.PendingIntent;

/**
 * Options of one posted notification: its id, channel, texts, importance and tap target.
 */
public final class Data {

    public final int notificationId;
    public final String channelId;
    public final CharSequence text;
    public final int importance;
    public final int priority;
    public final boolean ongoing;
    public final PendingIntent contentIntent;

    public Data(Builder builder) {
        notificationId = builder.notificationId;
        channelId = builder.channelId;
        text = builder.text;
        importance = builder.importance;
        priority = builder.priority;
        ongoing = builder.ongoing;
        contentIntent = builder.contentIntent;
    }

    public static final class Builder {
        /** Pushes share id 2: the close buttons and the app's start cancel it. */
        public int notificationId = 2;
        public String channelId = "";
        public CharSequence text = "";
        public int importance = 3;
        public int priority = 0;
        public boolean ongoing = false;
        public PendingIntent contentIntent;
    }
}

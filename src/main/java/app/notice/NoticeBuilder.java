/*
 * Builds one Android notification from a collapsed view, an expanded view and a Data record. The
 * builder takes its channel id, text, tap intent, priority and ongoing flag from Data. The
 * expanded view also serves as the heads-up view. Sound is turned off, and each build gets a group
 * key made from the current time.
 */
package app.notice;

import android.app.Notification;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.R;

import noticeconfig.Data;

public final class NoticeBuilder
{

    public final RemoteViews bigContentView;

    public final RemoteViews contentView;

    public final Data data;

    public NoticeBuilder(RemoteViews contentView, RemoteViews bigContentView, Data data)
    {
        this.contentView = contentView;
        this.bigContentView = bigContentView;
        this.data = data;
    }

    public final Notification build()
    {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(PhoneCleanFinderManagerPro.helper.getApplication(), data.channelId);
        builder.setSmallIcon(R.drawable.noticebar_logo);
        builder.setChannelId(data.channelId);
        builder.setContentText(data.text);
        builder.setContentIntent(data.contentIntent);
        builder.setPriority(data.priority);
        builder.setCustomContentView(contentView);
        builder.setCustomBigContentView(bigContentView);
        // Heads-up popups reuse the expanded layout, so no separate layout is needed.
        builder.setCustomHeadsUpContentView(bigContentView);
        // The group key is the current time in milliseconds, so a notification only bundles with
        // another built in the same millisecond.
        builder.setGroup(String.valueOf(System.currentTimeMillis()));
        if (data.ongoing)
        {
            builder.setOngoing(true);
        } else
        {
            builder.setOngoing(false);
        }
        // Null sound silences the notification itself; on newer platforms the channel's own sound
        // setting also applies.
        builder.setSound(null);
        return builder.build();
    }
}

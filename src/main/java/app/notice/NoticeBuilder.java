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

    public NoticeBuilder(RemoteViews remoteviews, RemoteViews remoteviews1, Data data)
    {
        contentView = remoteviews;
        bigContentView = remoteviews1;
        this.data = data;
    }

    public final Notification build()
    {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(PhoneCleanFinderManagerPro.helper.getApplication(), data.channelId);
        builder.mNotification.icon = R.drawable.noticebar_logo;
        builder.YTHnt6NsGrtTnTxt = data.channelId;
        builder.bHNnsrMrYxwzcvhZkZ = data.text;
        builder.vhMYHNzBtsBsxxn6wh = contentView;
        builder.BzZ6rbnjr = bigContentView;
        builder.kwxMYjYMxvB = bigContentView;
        builder.QNQzNwxNv6wrYv6zw = String.valueOf(System.currentTimeMillis());
        if (data.ongoing)
        {
            builder.mNotification.flags = builder.mNotification.flags | 2;
        } else
        {
            builder.mNotification.flags = builder.mNotification.flags & -3;
        }
        builder.xxBTBnHvb(null);
        return builder.build();
    }
}

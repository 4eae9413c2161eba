package app.notice;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;

import noticeconfig.Data;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;
import app.strings.ReflectHelper;
import androidx.core.content.ContextCompat;

public final class NoticePoster
{

    public static final Factory factory = new Factory();
    public static final NoticePoster instance;
    public final NotificationManagerCompat notificationStore;

    public NoticePoster()
    {
        notificationStore = NotificationManagerCompat.from(PhoneCleanFinderManagerPro.helper.getApplication());
    }

    // Applies the defaults selected by the bits of the mask i.
    public static void postNotificationDefault(NoticePoster instance, RemoteViews remoteviews, RemoteViews remoteviews1, Data data, int i)
    {
        instance.postNotification(remoteviews, (i & 2) != 0 ? ((RemoteViews) (null)) : remoteviews1, data, false, (i & 0x10) != 0);
    }

    public final void postNotification(RemoteViews remoteviews, RemoteViews remoteviews1, Data data)
    {
        postNotification(remoteviews, remoteviews1, data, false, true);
    }

    public final Notification createNotification(RemoteViews remoteviews, RemoteViews remoteviews1, Data data)
    {
        if (notificationStore.getNotificationChannel(data.channelId) == null)
        {
            NotificationManagerCompat stringsetstore = notificationStore;
            if (Build.VERSION.SDK_INT >= 26)
            {
                NotificationChannel notificationchannel = new NotificationChannel(data.channelId, data.channelId, data.importance);
                notificationchannel.enableLights(true);
                notificationchannel.setSound(null, null);
                notificationchannel.setShowBadge(false);
                notificationchannel.setLockscreenVisibility(0);
                notificationchannel.setBypassDnd(false);
                stringsetstore.createNotificationChannel(notificationchannel);
            }
        }
        return (new NoticeBuilder(remoteviews, remoteviews1, data)).build();
    }

    @SuppressLint({"MissingPermission"})
    public final void postNotification(RemoteViews remoteviews, RemoteViews remoteviews1, Data data, boolean flag, boolean flag1)
    {
        try
        {
            NotificationManagerCompat stringsetstore;
            Notification notification;
            if (remoteviews1 == null)
            {
                remoteviews1 = remoteviews;
            }
            stringsetstore = notificationStore;
            notification = createNotification(remoteviews, remoteviews1, data);
            if (flag1)
            {
                int i = data.notificationId;
                stringsetstore.cancel(null, i);
            }
            stringsetstore.notify(data.notificationId, notification);
            if (flag)
            {
                if (Build.VERSION.SDK_INT >= 33)
                {
                    if (ContextCompat.checkSelfPermission(PhoneCleanFinderManagerPro.helper.getApplication(), ReflectHelper.decodeString("")) == 0)
                    {
                        PhoneManagerProAnalytics.Companion companion = PhoneManagerProAnalytics.companion;
                        PhoneManagerProAnalytics.reportBackgroundEventImpl(PhoneManagerProAnalytics.instance,  ReflectHelper.decodeString(""), null);
                    }
                } else
                {
                    PhoneManagerProAnalytics.Companion companion1 = PhoneManagerProAnalytics.companion;
                    PhoneManagerProAnalytics.reportBackgroundEventImpl(PhoneManagerProAnalytics.instance, ReflectHelper.decodeString(""), null);
                }
            }
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }

    public final boolean areNotificationsEnabled(Context context, String s)
    {
        boolean flag = false;
        if (context != null)
        {
            boolean flag1 = notificationStore.areNotificationsEnabled();
            flag = false;
            if (flag1)
            {
                NotificationChannelCompat channelconfig = notificationStore.getNotificationChannelCompat(s);
                boolean flag2;
                if (channelconfig != null && channelconfig.getImportance() == 0)
                {
                    flag2 = true;
                } else
                {
                    flag2 = false;
                }
                if (!flag2)
                {
                    return true;
                }
            }
        }
        return flag;
    }

    static 
    {
        Holder holder = Holder.outerInstance;
        instance = Holder.innerInstance;
    }

    public static final class Factory
    {
    }


    public static final class Holder
    {
        public static final NoticePoster innerInstance = new NoticePoster();

        public static final Holder outerInstance = new Holder();

    }

}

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
import notifications.ChannelConfig;
import notifications.StringSetStore;
import app.strings.ReflectHelper;
import util.ColorUtil;

public final class NoticePoster
{

    public static final Factory factory = new Factory();
    public static final NoticePoster instance;
    public static final NoticePoster INSTANCE = Holder.innerInstance;
    public final StringSetStore notificationStore;
    public final StringSetStore notificationHelper;

    public NoticePoster()
    {
        notificationStore = new StringSetStore(PhoneCleanFinderManagerPro.helper.getApplication());
        notificationHelper = notificationStore;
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

    public final void post(RemoteViews remoteviews, RemoteViews remoteviews1, Data data)
    {
        postNotification(remoteviews, remoteviews1, data);
    }

    public final Notification createNotification(RemoteViews remoteviews, RemoteViews remoteviews1, Data data)
    {
        if (notificationStore.getChannel(data.channelId) == null)
        {
            ChannelConfig channelconfig = new ChannelConfig(data.channelId, data.importance);
            channelconfig.name = data.channelId;
            channelconfig.importance = data.importance;
            channelconfig.showBadge = false;
            channelconfig.bypassDnd = false;
            channelconfig.soundUri = null;
            channelconfig.audioAttributes = null;
            StringSetStore stringsetstore = notificationStore;
            if (Build.VERSION.SDK_INT >= 26)
            {
                ChannelConfig.Api api = null;
                NotificationChannel notificationchannel = ((ChannelConfig.Api) (api)).createChannel(channelconfig.channelId, channelconfig.name, channelconfig.importance);
                api.setDescription(notificationchannel, channelconfig.description);
                api.setGroupId(notificationchannel, channelconfig.group);
                api.setLightsEnabled(notificationchannel, true);
                api.setSound(notificationchannel, channelconfig.soundUri, channelconfig.audioAttributes);
                api.setShowBadge(notificationchannel, channelconfig.showBadge);
                api.setLockscreenVisibility(notificationchannel, 0);
                api.setVibrationPattern(notificationchannel, channelconfig.vibrationPattern);
                api.setBypassDnd(notificationchannel, channelconfig.bypassDnd);
                if (Build.VERSION.SDK_INT >= 30)
                {
                    String s = channelconfig.parentChannelId;
                    if (s != null)
                    {
                        String s1 = channelconfig.conversationId;
                        if (s1 != null)
                        {
                            ChannelConfig.ConversationApi.setConversationId(notificationchannel, s, s1);
                        }
                    }
                }
                StringSetStore.ChannelManager.createNotificationChannel(stringsetstore.notificationManager, notificationchannel);
            }
        }
        return (new NoticeBuilder(remoteviews, remoteviews1, data)).build();
    }

    @SuppressLint({"MissingPermission"})
    public final void postNotification(RemoteViews remoteviews, RemoteViews remoteviews1, Data data, boolean flag, boolean flag1)
    {
        try
        {
            StringSetStore stringsetstore;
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
                stringsetstore.notificationManager.cancel(null, i);
            }
            stringsetstore.notify(data.notificationId, notification);
            if (flag)
            {
                if (Build.VERSION.SDK_INT >= 33)
                {
                    if (ColorUtil.checkSelfPermission(PhoneCleanFinderManagerPro.helper.getApplication(), ReflectHelper.decodeString("")) == 0)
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
            boolean flag1 = notificationStore.isEnabled();
            flag = false;
            if (flag1)
            {
                ChannelConfig channelconfig = notificationStore.findChannel(s);
                boolean flag2;
                if (channelconfig != null && channelconfig.importance == 0)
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

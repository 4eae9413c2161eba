/*
 * Posts custom-view notifications through one shared poster. Before building, it registers the
 * Data channel with the store if the store does not know that id yet. It then builds through
 * NoticeBuilder, can cancel the current notification that has the same id, and notifies. It can
 * also report a background analytics event. The holder creates the single poster, and both static
 * fields point to it. Any Throwable raised while posting is printed and not passed on.
 */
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
    /**
     * INSTANCE and instance, which the static block sets, both read Holder.innerInstance, so every
     * caller shares one poster.
     */
    public static final NoticePoster INSTANCE = Holder.innerInstance;
    public final StringSetStore notificationStore;
    public final StringSetStore notificationHelper;

    public NoticePoster()
    {
        notificationStore = new StringSetStore(PhoneCleanFinderManagerPro.helper.getApplication());
        // notificationHelper is the same object as notificationStore, not a second store.
        notificationHelper = notificationStore;
    }

    // Applies the defaults selected by the bits of the mask.
    public static void postNotificationDefault(NoticePoster instance, RemoteViews contentView, RemoteViews bigContentView, Data data, int mask)
    {
        // Worked mask values: 0x12 drops the expanded view (bit 0x2), so the collapsed view is
        // used for both, and it cancels first (bit 0x10). A mask of 0 keeps both views and updates
        // in place. This path never reports analytics.
        instance.postNotification(contentView, (mask & 2) != 0 ? null : bigContentView, data, false, (mask & 0x10) != 0);
    }

    public final void postNotification(RemoteViews contentView, RemoteViews bigContentView, Data data)
    {
        // This convenience overload always cancels first and never reports analytics.
        postNotification(contentView, bigContentView, data, false, true);
    }

    public final void post(RemoteViews contentView, RemoteViews bigContentView, Data data)
    {
        postNotification(contentView, bigContentView, data);
    }

    public final Notification createNotification(RemoteViews contentView, RemoteViews bigContentView, Data data)
    {
        // A channel is created only for an id the store does not know, so an existing channel
        // keeps its current settings. The new channel's name equals its id, and it has no badge,
        // no Do Not Disturb bypass and no sound.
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
            // Below API 26 no channel object is made, and the notification goes out with only the
            // channel id set on the builder.
            if (Build.VERSION.SDK_INT >= 26)
            {
                ChannelConfig.Api api = null;
                NotificationChannel notificationchannel = api.createChannel(channelconfig.channelId, channelconfig.name, channelconfig.importance);
                api.setDescription(notificationchannel, channelconfig.description);
                api.setGroupId(notificationchannel, channelconfig.group);
                api.setLightsEnabled(notificationchannel, true);
                api.setSound(notificationchannel, channelconfig.soundUri, channelconfig.audioAttributes);
                api.setShowBadge(notificationchannel, channelconfig.showBadge);
                // Lockscreen visibility 0 is the value of Notification.VISIBILITY_PRIVATE.
                api.setLockscreenVisibility(notificationchannel, 0);
                api.setVibrationPattern(notificationchannel, channelconfig.vibrationPattern);
                api.setBypassDnd(notificationchannel, channelconfig.bypassDnd);
                // The conversation link is set only on API 30 and above, and only when both the
                // parent channel id and the conversation id are non-null.
                if (Build.VERSION.SDK_INT >= 30)
                {
                    String parentChannelId = channelconfig.parentChannelId;
                    if (parentChannelId != null)
                    {
                        String conversationId = channelconfig.conversationId;
                        if (conversationId != null)
                        {
                            ChannelConfig.ConversationApi.setConversationId(notificationchannel, parentChannelId, conversationId);
                        }
                    }
                }
                StringSetStore.ChannelManager.createNotificationChannel(stringsetstore.notificationManager, notificationchannel);
            }
        }
        return (new NoticeBuilder(contentView, bigContentView, data)).build();
    }

    @SuppressLint({"MissingPermission"})
    public final void postNotification(RemoteViews contentView, RemoteViews bigContentView, Data data, boolean reportPosted, boolean cancelFirst)
    {
        try
        {
            StringSetStore stringsetstore;
            Notification notification;
            // A missing expanded view falls back to the collapsed view, so the expanded and
            // heads-up layouts match the collapsed one.
            if (bigContentView == null)
            {
                bigContentView = contentView;
            }
            stringsetstore = notificationStore;
            notification = createNotification(contentView, bigContentView, data);
            // Cancelling the null-tag notification with this id first makes the next call post a
            // fresh notification instead of updating the shown one in place.
            if (cancelFirst)
            {
                stringsetstore.notificationManager.cancel(null, data.notificationId);
            }
            stringsetstore.notify(data.notificationId, notification);
            if (reportPosted)
            {
                // On API 33 and above the event is reported only when checkSelfPermission returns
                // 0, which is PERMISSION_GRANTED. Below API 33 it is always reported.
                if (Build.VERSION.SDK_INT >= 33)
                {
                    if (ColorUtil.checkSelfPermission(PhoneCleanFinderManagerPro.helper.getApplication(), ReflectHelper.decodeString("")) == 0)
                    {
                        PhoneManagerProAnalytics.reportBackgroundEventImpl(PhoneManagerProAnalytics.instance,  ReflectHelper.decodeString(""), null);
                    }
                } else
                {
                    PhoneManagerProAnalytics.reportBackgroundEventImpl(PhoneManagerProAnalytics.instance, ReflectHelper.decodeString(""), null);
                }
            }
        }
        catch (Throwable throwable)
        {
            // Failures in channel setup, building or notifying end here, so the caller cannot tell
            // whether anything was posted.
            throwable.printStackTrace();
        }
    }

    /**
     * Returns true only when the context is non-null, the store reports notifications as enabled,
     * and the channel is either unknown to the store or has an importance other than 0. For
     * example, a known channel with importance 0 gives false. The context is only checked for
     * null.
     */
    public final boolean areNotificationsEnabled(Context context, String channelId)
    {
        boolean flag = false;
        if (context != null)
        {
            boolean enabled = notificationStore.isEnabled();
            flag = false;
            if (enabled)
            {
                ChannelConfig channelconfig = notificationStore.findChannel(channelId);
                boolean channelBlocked;
                if (channelconfig != null && channelconfig.importance == 0)
                {
                    channelBlocked = true;
                } else
                {
                    channelBlocked = false;
                }
                if (!channelBlocked)
                {
                    return true;
                }
            }
        }
        return flag;
    }

    static 
    {
        // This block runs after the INSTANCE initializer. Both fields read Holder.innerInstance,
        // so the Holder class is loaded first and its poster is created once.
        instance = Holder.innerInstance;
    }

    public static final class Factory
    {
    }


    /**
     * The nested class's static initializer creates the single poster when NoticePoster's static
     * fields first read it.
     */
    public static final class Holder
    {
        public static final NoticePoster innerInstance = new NoticePoster();

        public static final Holder outerInstance = new Holder();

    }

}

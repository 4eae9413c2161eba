/*
 * Mutable channel settings plus static wrappers around NotificationChannel calls. Only channelId
 * is final. The constructor sets it and importance; the other fields keep Java defaults, except
 * that showBadge starts true and soundUri starts as the system's default notification sound. The
 * wrappers in Api need API 26 and the one in ConversationApi needs API 30, so callers have to
 * check the SDK level before calling them.
 */
package notifications;

import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;
import android.provider.Settings;

/** Settings of one notification channel, and the framework calls that make a channel of them. */
public final class ChannelConfig {
    public final String channelId;
    public CharSequence name;
    public int importance;
    public String description;
    public String group;
    public boolean showBadge = true;
    /**
     * Starts as the system's default notification sound rather than null, because a null sound
     * would make the channel silent.
     */
    public Uri soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
    public AudioAttributes audioAttributes;
    public long[] vibrationPattern;
    public boolean bypassDnd;
    /**
     * Used together with conversationId as the parent channel of a conversation channel.
     */
    public String parentChannelId;
    public String conversationId;

    /**
     * Only the id and importance are required; StringSetStore.findChannel builds one from a live
     * channel's id and importance alone.
     */
    public ChannelConfig(String channelId, int importance) {
        this.channelId = channelId;
        this.importance = importance;
    }

    /** Android 8 and later. */
    public static final class Api {
        /**
         * The name is what users see in the system settings, and once the channel exists the app
         * can no longer raise its importance.
         */
        public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
            return new NotificationChannel(id, name, importance);
        }

        public static void setDescription(NotificationChannel channel, String description) {
            channel.setDescription(description);
        }

        public static void setGroupId(NotificationChannel channel, String groupId) {
            channel.setGroup(groupId);
        }

        public static void setLightsEnabled(NotificationChannel channel, boolean lights) {
            channel.enableLights(lights);
        }

        /**
         * Sets the sound and its audio attributes in one call; a null uri makes the channel
         * silent.
         */
        public static void setSound(NotificationChannel channel, Uri sound, AudioAttributes attributes) {
            channel.setSound(sound, attributes);
        }

        public static void setShowBadge(NotificationChannel channel, boolean showBadge) {
            channel.setShowBadge(showBadge);
        }

        public static void setLockscreenVisibility(NotificationChannel channel, int visibility) {
            channel.setLockscreenVisibility(visibility);
        }

        public static void setVibrationPattern(NotificationChannel channel, long[] pattern) {
            channel.setVibrationPattern(pattern);
        }

        public static void setBypassDnd(NotificationChannel channel, boolean bypassDnd) {
            channel.setBypassDnd(bypassDnd);
        }
    }

    /** Android 11 and later. */
    public static final class ConversationApi {
        /**
         * Marks the channel as the conversation channel for conversationId under parentChannelId.
         */
        public static void setConversationId(NotificationChannel channel, String parentChannelId, String conversationId) {
            channel.setConversationId(parentChannelId, conversationId);
        }
    }
}

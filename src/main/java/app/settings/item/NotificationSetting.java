/*
 * Immutable value fixed to one notification-reminder entry, built from Android resource ids. The
 * no-argument constructor always sets the same icon, title and summary ids, and the fields are
 * final, so every instance equals every other.
 */
package app.settings.item;

import com.telvatro.phoneclean.R;

import strings.StringDecoder;
import app.text.CommonUtils;

public final class NotificationSetting {
    public final int iconRes;
    public final int titleRes;
    public final int summaryRes;

    public NotificationSetting() {
        this.iconRes = R.drawable.icon_settings_noti;
        this.titleRes = R.string.notification_reminder;
        this.summaryRes = R.string.notification_reminder_sub;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationSetting)) {
            return false;
        }
        NotificationSetting notificationSetting = (NotificationSetting) obj;
        if (this.iconRes != notificationSetting.iconRes) {
            return false;
        }
        // Equality needs all three ids to match; the icon is checked first so a mismatch there
        // returns early.
        return this.titleRes == notificationSetting.titleRes && this.summaryRes == notificationSetting.summaryRes;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination; for example, ids 1, 2 and 3 give
        // ((1*31)+2)*31+3 = 1026. Large resource ids simply wrap around in int arithmetic.
        return ((((0 + this.iconRes) * 31) + this.titleRes) * 31) + this.summaryRes;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decodeString(""));
        CommonUtils.appendIntWithText(stringBuilder, this.iconRes, "");
        CommonUtils.appendIntWithText(stringBuilder, this.titleRes, "");
        return CommonUtils.appendIntChar(stringBuilder, this.summaryRes, ')');
    }
}

/*
 * Holds two switches, both false at first, and three counts given at construction: the daily cap
 * for feature reminders, the daily cap for the install and uninstall monitor, and a padding value.
 * Two getters read the same enabled flag, so reminders and auto-opening the slider ad are switched
 * on and off together. Equality and the hash cover all five fields.
 */
package view.settings;

import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

public final class DisplaySettings
{

    /**
     * Neither flag is a constructor argument; both remain false until a caller sets the public
     * field.
     */
    public boolean enabled = false;
    public boolean popupAllowed = false;
    public int reminderDailyCap;
    public int appMonitorDailyCap;
    /**
     * Set only by the constructor, but it still counts in equality, the hash and the text form.
     */
    public int padding;

    public DisplaySettings(int reminderDailyCap, int appMonitorDailyCap, int p)
    {
        this.reminderDailyCap = reminderDailyCap;
        this.appMonitorDailyCap = appMonitorDailyCap;
        padding = p;
    }

    /** Whether the feature reminders run (and their settings show). */
    public final boolean getEnabled()
    {
        return enabled;
    }

    /**
     * Returns the same field as getEnabled, so this cannot differ from the reminder switch.
     */
    public final boolean getEnableAutoOpenSliderAd()
    {
        return enabled;
    }

    /** Whether a monitor may open its popup page rather than post a notification. */
    public final boolean getSuitable()
    {
        return popupAllowed;
    }

    /** Daily cap of the feature reminders (0: none). */
    public final int getValue()
    {
        return reminderDailyCap;
    }

    /** Daily cap of the install/uninstall monitor (0: none). */
    public final int getMaxCount()
    {
        return appMonitorDailyCap;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof DisplaySettings))
            return false;
        DisplaySettings info = (DisplaySettings) other;
        if (enabled != info.enabled)
            return false;
        if (popupAllowed != info.popupAllowed)
            return false;
        if (reminderDailyCap != info.reminderDailyCap)
            return false;
        if (appMonitorDailyCap != info.appMonitorDailyCap)
            return false;
        return padding == info.padding;
    }

    @Override
    public final int hashCode()
    {
        // booleans count as 1 or 0
        int result = enabled ? 1 : 0;
        result = 31 * result + (popupAllowed ? 1 : 0);
        result = 31 * result + reminderDailyCap;
        result = 31 * result + appMonitorDailyCap;
        result = 31 * result + padding;
        return result;
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(ReflectHelper.decodeString(""));
        LogUtils.appendBooleanWithText(sb, enabled, "");
        LogUtils.appendBooleanWithText(sb, popupAllowed, "");
        CommonUtils.appendIntWithText(sb, reminderDailyCap, "");
        CommonUtils.appendIntWithText(sb, appMonitorDailyCap, "");
        // The padding value closes the text, followed by ')', and appendIntChar supplies the
        // finished string.
        return CommonUtils.appendIntChar(sb, padding, ')');
    }

}

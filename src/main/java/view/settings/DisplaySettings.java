package view.settings;

import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

public final class DisplaySettings
{

    public boolean expanded = false;
    public boolean pinned = false;
    public int colorStart;
    public int colorEnd;
    public int padding;

    public DisplaySettings(int startColor, int endColor, int p)
    {
        colorStart = startColor;
        colorEnd = endColor;
        padding = p;
    }

    /** Whether the feature reminders run (and their settings show). */
    public final boolean getEnabled()
    {
        return expanded;
    }

    public final boolean getEnableAutoOpenSliderAd()
    {
        return expanded;
    }

    /** Whether a monitor may open its popup page rather than post a notification. */
    public final boolean getSuitable()
    {
        return pinned;
    }

    /** Daily cap of the feature reminders (0: none). */
    public final int getValue()
    {
        return colorStart;
    }

    /** Daily cap of the install/uninstall monitor (0: none). */
    public final int getMaxCount()
    {
        return colorEnd;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof DisplaySettings))
            return false;
        DisplaySettings info = (DisplaySettings) other;
        if (expanded != info.expanded)
            return false;
        if (pinned != info.pinned)
            return false;
        if (colorStart != info.colorStart)
            return false;
        if (colorEnd != info.colorEnd)
            return false;
        return padding == info.padding;
    }

    @Override
    public final int hashCode()
    {
        // booleans count as 1 or 0
        int result = expanded ? 1 : 0;
        result = 31 * result + (pinned ? 1 : 0);
        result = 31 * result + colorStart;
        result = 31 * result + colorEnd;
        result = 31 * result + padding;
        return result;
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(ReflectHelper.decodeString(""));
        LogUtils.appendBooleanWithText(sb, expanded, "");
        LogUtils.appendBooleanWithText(sb, pinned, "");
        CommonUtils.appendIntWithText(sb, colorStart, "");
        CommonUtils.appendIntWithText(sb, colorEnd, "");
        return CommonUtils.appendIntChar(sb, padding, ')');
    }

}

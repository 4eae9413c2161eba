/*
 * Records a range given as start and end indexes plus a limit, fixed at construction, together
 * with mutable flags, a retry count and a timestamp. A new state starts visible and active but not
 * enabled, with zero retries and a zero timestamp. Equality compares all eight fields, and the
 * hash folds them in the same order, so a change to any flag, the retry count or the timestamp
 * gives an unequal state.
 */
package junk.selection;

import app.strings.ReflectHelper;
import app.logging.LogUtils;
import app.text.CommonUtils;

public final class ScanState
{

    public final int startIndex;
    public final int endIndex;
    public final int limit;
    public boolean visible;
    public boolean enabled;
    public boolean active;
    public int retries;
    public long timestampMillis;

    /**
     * Only the range and the limit come from the caller; the other five fields start at fixed
     * defaults and are changed later through their public fields.
     */
    public ScanState(int start, int end, int limitValue)
    {
        startIndex = start;
        endIndex = end;
        limit = limitValue;
        visible = true;
        enabled = false;
        active = true;
        retries = 0;
        timestampMillis = 0L;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof ScanState))
            return false;
        ScanState that = (ScanState) other;
        if (startIndex != that.startIndex)
            return false;
        if (endIndex != that.endIndex)
            return false;
        if (limit != that.limit)
            return false;
        if (visible != that.visible)
            return false;
        if (enabled != that.enabled)
            return false;
        if (active != that.active)
            return false;
        if (retries != that.retries)
            return false;
        return timestampMillis == that.timestampMillis;
    }

    @Override
    public final int hashCode()
    {
        // booleans count as 1 or 0
        int result = startIndex;
        // Each step multiplies by 31 and adds the next field; for start 1, end 2 and limit 3 the
        // first steps give 1, then 33, then 1026, and later steps wrap around on int overflow.
        result = 31 * result + endIndex;
        result = 31 * result + limit;
        result = 31 * result + (visible ? 1 : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + retries;
        // Long.hashCode folds the 64-bit timestamp to an int by XORing its high and low halves, so
        // a zero timestamp adds 0.
        result = 31 * result + Long.hashCode(timestampMillis);
        return result;
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(ReflectHelper.decodeString(""));
        CommonUtils.appendIntWithText(sb, startIndex, "");
        CommonUtils.appendIntWithText(sb, endIndex, "");
        CommonUtils.appendIntWithText(sb, limit, "");
        LogUtils.appendBooleanWithText(sb, visible, "");
        LogUtils.appendBooleanWithText(sb, enabled, "");
        LogUtils.appendBooleanWithText(sb, active, "");
        CommonUtils.appendIntWithText(sb, retries, "");
        // The timestamp is appended as a raw number, followed by the closing parenthesis.
        sb.append(timestampMillis);
        sb.append(')');
        return sb.toString();
    }
}

/*
 * Immutable TimeSpan holding start time, end time and duration, with equality and hashing over
 * exactly those three values.
 */
package app.config;

import app.logging.BuilderHelper;
import app.strings.StringResolver;
import app.text.KeyBuilder;

public final class AutoValueTimeSpan extends TimeSpan {
    public final long duration;
    public final long endTime;
    public final long startTime;

    /**
     * Values are kept as passed; duration is not derived from or checked against endTime minus
     * startTime.
     */
    public AutoValueTimeSpan(long startTime, long endTime, long duration) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
    }

    @Override
    public final long getDuration() {
        return this.duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any TimeSpan implementation can compare equal, because the other object is read only
        // through its getters.
        if (obj instanceof TimeSpan) {
            TimeSpan other = (TimeSpan) obj;
            if (this.startTime != other.getStartTime() || this.endTime != other.getEndTime() || this.duration != other.getDuration()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long start = this.startTime;
        long end = this.endTime;
        long length = this.duration;
        // Each long is folded to an int by XORing its high and low halves, then mixed with
        // multiplier 1000003, so equal spans always hash alike.
        return (int) (length ^ (length >>> 32)) ^ ((((((int) (start ^ (start >>> 32))) ^ 1000003) * 1000003) ^ ((int) (end ^ (end >>> 32)))) * 1000003);
    }

    @Override
    public final long getEndTime() {
        return this.endTime;
    }

    @Override
    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringResolver.resolve(""));
        // Fields are appended in start, end, duration order.
        BuilderHelper.appendValue(sb, this.startTime, "");
        BuilderHelper.appendValue(sb, this.endTime, "");
        return KeyBuilder.appendAndBuild(sb, this.duration, "");
    }
}

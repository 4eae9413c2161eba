/*
 * Abstract AutoValue type describing a span by start, end and duration.
 */
package app.config;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TimeSpan {

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract long getDuration();
}

/*
 * Holds six immutable values, an optional weight plus a count, enabled flag, level, duration and
 * timestamp, served through the getters that Kind declares. The nested Builder gathers them in
 * boxed fields, and build checks the five required ones before calling the constructor. equals and
 * hashCode work field by field, and toString writes the fields in declaration order.
 */
package app.model;

import androidx.annotation.Nullable;

import app.logging.BuilderHelper;
import app.strings.ReflectHelper;
import app.text.KeyBuilder;
import app.text.CommonUtils;
import app.util.StringHelper;

public final class Measurement extends Message2.TrackModels.Track.Kind {
  /**
   * May be null, and it is the only value the Builder does not require.
   */
  public final Double weight;
  public final int count;
  public final boolean enabled;
  public final int level;
  public final long duration;
  public final long timestamp;

  public Measurement(Double weight, int count, boolean z, int level, long duration, long timestamp) {
    this.weight = weight;
    this.count = count;
    this.enabled = z;
    this.level = level;
    this.duration = duration;
    this.timestamp = timestamp;
  }

  @Override
  @Nullable
  public final Double getWeight() {
    return weight;
  }

  @Override
  public final int getCount() {
    return count;
  }

  @Override
  public final boolean isEnabled() {
    return enabled;
  }

  @Override
  public final int getLevel() {
    return level;
  }

  @Override
  public final long getDuration() {
    return duration;
  }

  @Override
  public final long getTimestamp() {
    return timestamp;
  }

  @Override
  public final String toString() {
    // Appends weight directly, then each other field through a helper given the builder, the value
    // and a text argument; the last helper also returns the finished string.
    StringBuilder sb = new StringBuilder();
    sb.append( ReflectHelper.decodeString( "" ) ).append( weight );
    sb.append( ReflectHelper.decodeString( "" ) );
    CommonUtils.appendInt( sb, count, "" );
    app.logging.LogUtils.appendBoolean( sb, enabled, "" );
    CommonUtils.appendInt( sb, level, "" );
    app.logging.LogUtils.appendLong( sb, duration, "" );
    return StringHelper.appendAndBuild( sb, timestamp, "" );
  }

  @Override
  public final boolean equals(Object o) {
    if ( o == this ) {
      return true;
    }
    // Accepts any Kind, not only a Measurement, and reads the other side through its getters;
    // weight is compared null-safely and the rest with ==.
    if ( o instanceof Message2.TrackModels.Track.Kind ) {
      Message2.TrackModels.Track.Kind that = ( Message2.TrackModels.Track.Kind ) o;
      return ( weight == null ? that.getWeight() == null : weight.equals( that.getWeight() ) ) &&
             ( count == that.getCount() ) &&
             ( enabled == that.isEnabled() ) &&
             ( level == that.getLevel() ) &&
             ( duration == that.getDuration() ) &&
             ( timestamp == that.getTimestamp() );
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply-and-XOR over the fields in declaration order; the flag contributes 1231 or 1237 and
    // each long is folded by XORing its high and low halves, matching Boolean.hashCode and
    // Long.hashCode, so field-equal objects hash alike.
    int h = 1000003;
    h ^= ( weight == null ? 0 : weight.hashCode() );
    h *= 1000003;
    h ^= count;
    h *= 1000003;
    h ^= enabled ? 1231 : 1237;
    h *= 1000003;
    h ^= level;
    h *= 1000003;
    long j = duration;
    h ^= ( int ) ( j ^ ( j >>> 32 ) );
    h *= 1000003;
    long j2 = timestamp;
    return h ^ ( int ) ( j2 ^ ( j2 >>> 32 ) );
  }

  public final static class Builder extends Message2.TrackModels.Track.Kind.Builder {
    /**
     * Boxed so that null marks a property that has not been set yet.
     */
    public Double weight;
    public Integer count;
    public Boolean enabled;
    public Integer level;
    public Long duration;
    public Long timestamp;

    public final Message2.TrackModels.Track.Kind build() {
      // collects the names of the properties that were never set
      String missing = "";
      if ( count == null ) {
        missing = CommonUtils.appendDecoded( "", KeyBuilder.newBuilder( "" ) );
      }
      if ( enabled == null ) {
        // Each check feeds the text gathered so far into the next key builder, so the result
        // accumulates across the checks.
        missing = CommonUtils.appendDecoded( "", KeyBuilder.newBuilder( missing ) );
      }
      if ( level == null ) {
        missing = CommonUtils.appendDecoded( "", KeyBuilder.newBuilder( missing ) );
      }
      if ( duration == null ) {
        missing = CommonUtils.appendDecoded( "", KeyBuilder.newBuilder( missing ) );
      }
      if ( timestamp == null ) {
        missing = CommonUtils.appendDecoded( "", KeyBuilder.newBuilder( missing ) );
      }
      // weight is never checked, so it may stay null; any other unset value makes build throw here
      // rather than fail on unboxing when the constructor is called.
      if ( !missing.isEmpty() ) {
        throw new IllegalStateException( app.logging.LogUtils.appendThree( "", new StringBuilder(), missing ) );
      }
      return new Measurement( weight, count, enabled, level, duration, timestamp );
    }
  }
}

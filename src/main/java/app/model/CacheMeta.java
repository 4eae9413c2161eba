/*
 * Immutable value of four properties (an int size limit, a name, a label and an enabled flag),
 * exposed through the getters of Detail.Section.Device, with a nested Builder that refuses to
 * construct until every property is set. equals reads the other side through Device getters, so
 * any Device implementation reporting the same four values compares equal, and hashCode covers the
 * same four values.
 */
package app.model;

import androidx.annotation.NonNull;

import app.model.ApiModels.Detail;

public final class CacheMeta extends Detail.Section.Device {
  public final int sizeLimit;
  public final String name;
  public final String label;
  public final boolean enabled;

  /**
   * name and label must be non-null, since equals and hashCode call methods on them.
   */
  public CacheMeta(
      int sizeLimit,
      String name,
      String label,
      boolean enabled) {
    this.sizeLimit = sizeLimit;
    this.name = name;
    this.label = label;
    this.enabled = enabled;
  }

  @NonNull
  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Detail.Section.Device) {
      Detail.Section.Device other = (Detail.Section.Device) o;
      return ((this.sizeLimit == other.getSizeLimit())
           && (this.name.equals(other.getName()))
           && (this.label.equals(other.getLabel()))
           && (this.enabled == other.isEnabled()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Same scheme as CacheEntry: multiply by 1000003, then XOR in the next field, with 1231 and
    // 1237 standing for true and false as in Boolean.hashCode.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= sizeLimit;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= label.hashCode();
    h$ *= 1000003;
    h$ ^= this.enabled ? 1231 : 1237;
    return h$;
  }

  @NonNull
  @Override
  public final String getLabel() {
    return label;
  }

  @Override
  public final boolean isEnabled() {
    return enabled;
  }

  @Override
  public final int getSizeLimit() {
    return sizeLimit;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder(EncodedStrings.ToStringPrefixes.decodeString(""));
    TextAppends.StringAppenders.appendInt(builder, sizeLimit, "");
    TextAppends.StringAppenders.appendString(builder, name, "");
    TextAppends.StringAppenders.appendString(builder, label, "");
    // StringBuilder.append(boolean) writes the literal text true or false.
    builder.append(enabled);
    builder.append(EncodedStrings.ToStringPrefixes.decodeString(""));
    return builder.toString();
  }

  /**
   * Boxed fields let null mark an unset property; assign them directly, then call build.
   */
  public static final class Builder extends Detail.Section.Device.Builder {
    public Integer sizeLimit;
    public String name;
    public String label;
    public Boolean enabled;

    // Collects an entry for every unset property and fails if any is missing.
    public final Detail.Section.Device build() {
      String missing = "";
      if (sizeLimit == null) {
        missing = TextAppends.StringAppenders.appendDecoded("", MissingFieldMessages.Builders.newBuilder(""));
      }
      if (name == null) {
        missing = TextAppends.StringAppenders.appendDecoded("", MissingFieldMessages.Builders.newBuilder(missing));
      }
      if (label == null) {
        missing = TextAppends.StringAppenders.appendDecoded("", MissingFieldMessages.Builders.newBuilder(missing));
      }
      if (enabled == null) {
        missing = TextAppends.StringAppenders.appendDecoded("", MissingFieldMessages.Builders.newBuilder(missing));
      }
      // A non-empty missing string ends in IllegalStateException, so the constructor below, which
      // unboxes sizeLimit and enabled, is reached only when missing is empty.
      if (!missing.isEmpty()) {
        throw new IllegalStateException(FieldPrinting.ObjectPrinter.buildMessage("", new StringBuilder(), missing));
      }
      return new CacheMeta(
          sizeLimit,
          name,
          label,
          enabled
      );
    }

  }

}

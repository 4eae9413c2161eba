/*
 * Immutable value of nine properties (an int index, string key, int size, two long timestamps, a
 * compressed flag, an int version, an ETag string and a URL string), exposed through the getters
 * of the Detail.Section.Profile type it extends. Instances come from the constructor directly or
 * from the nested Builder, which refuses to construct until every property is set. equals and
 * hashCode both cover all nine values, so the two stay consistent when fields change.
 */
package app.model;

import androidx.annotation.NonNull;

import app.model.ApiModels.Detail;

public final class CacheEntry extends Detail.Section.Profile {
  public final int pageIndex;
  public final String pageKey;
  public final int pageSize;
  public final long createdAt;
  public final long expiresAt;
  public final boolean compressed;
  public final int version;
  public final String etag;
  public final String url;

  /**
   * pageKey, etag and url must be non-null, because equals and hashCode call methods on them and
   * would throw NullPointerException otherwise.
   */
  public CacheEntry(
      int pageIndex,
      String pageKey,
      int pageSize,
      long createdAt,
      long expiresAt,
      boolean compressed,
      int version,
      String etag,
      String url) {
    this.pageIndex = pageIndex;
    this.pageKey = pageKey;
    this.pageSize = pageSize;
    this.createdAt = createdAt;
    this.expiresAt = expiresAt;
    this.compressed = compressed;
    this.version = version;
    this.etag = etag;
    this.url = url;
  }

  @Override
  public final long getExpiresAt() {
    return expiresAt;
  }

  @Override
  public final boolean isCompressed() {
    return compressed;
  }

  @Override
  public final long getCreatedAt() {
    return createdAt;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Profile, not only CacheEntry, by reading the other side through its getters; a
    // null string on the other side just yields false, since equals is called on this entry's own
    // strings.
    if (o instanceof Detail.Section.Profile) {
      Detail.Section.Profile other = (Detail.Section.Profile) o;
      return ((this.pageIndex == other.getPageIndex())
          && (this.pageKey.equals(other.getPageKey()))
          && (this.pageSize == other.getPageSize())
          && (this.createdAt == other.getCreatedAt())
          && (this.expiresAt == other.getExpiresAt())
          && (this.compressed == other.isCompressed())
          && (this.version == other.getVersion())
          && (this.etag.equals(other.getEtag()))
          && (this.url.equals(other.getUrl())));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies the running value by the prime 1000003 and then XORs in the next field,
    // so field order changes the result and the field set must stay the same as in equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.pageIndex;
    h$ *= 1000003;
    h$ ^= this.pageKey.hashCode();
    h$ *= 1000003;
    h$ ^= pageSize;
    h$ *= 1000003;
    // A long is folded into an int by XORing its upper and lower 32 bits, as Long.hashCode does;
    // for example 0x100000002 becomes 0x100000003, which casts to 3.
    h$ ^= (int) (this.createdAt ^ (this.createdAt >>> 32));
    h$ *= 1000003;
    h$ ^= (int) (this.expiresAt ^ (this.expiresAt >>> 32));
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h$ ^= this.compressed ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.version;
    h$ *= 1000003;
    h$ ^= this.etag.hashCode();
    h$ *= 1000003;
    h$ ^= this.url.hashCode();
    return h$;
  }

  @NonNull
  @Override
  public final int getPageIndex() {
    return pageIndex;
  }

  @NonNull
  @Override
  public final String getEtag() {
    return etag;
  }

  @Override
  public final int getPageSize() {
    return pageSize;
  }

  @Override
  public final String toString() {
    // Fields are appended in declaration order through shared helpers, and the URL goes last
    // through appendAndFinish, whose result is the returned text.
    StringBuilder builder = new StringBuilder(EncodedStrings.ToStringPrefixes.decodeString(""));
    TextAppends.StringAppenders.appendInt(builder, pageIndex, "");
    TextAppends.StringAppenders.appendString(builder, pageKey, "");
    TextAppends.StringAppenders.appendInt(builder, pageSize, "");
    FieldPrinting.ObjectPrinter.appendLong(builder, createdAt, "");
    FieldPrinting.ObjectPrinter.appendLong(builder, expiresAt, "");
    FieldPrinting.ObjectPrinter.appendBoolean(builder, compressed, "");
    TextAppends.StringAppenders.appendInt(builder, version, "");
    TextAppends.StringAppenders.appendString(builder, etag, "");
    return FieldPrinting.ObjectPrinter.appendAndFinish(builder, url, "");
  }

  @Override
  public final int getVersion() {
    return version;
  }

  @NonNull
  @Override
  public final String getPageKey() {
    return pageKey;
  }

  @NonNull
  @Override
  public final String getUrl() {
    return url;
  }

  /**
   * Mutable companion whose boxed public fields use null to mean not yet set; callers assign all
   * nine directly and then call build.
   */
  public static final class Builder extends Detail.Section.Profile.Builder {
    public Integer pageIndex;
    public String pageKey;
    public Integer pageSize;
    public Long createdAt;
    public Long expiresAt;
    public Boolean compressed;
    public Integer version;
    public String etag;
    public String url;

    // Collects an entry for every unset property and fails if any is missing.
    public final Detail.Section.Profile build() {
      String missing = "";
      if (pageIndex == null) {
        missing = TextAppends.StringAppenders.appendDecoded("", MissingFieldMessages.Builders.newBuilder(""));
      }
      if (pageKey == null) {
        missing = TextAppends.StringAppenders.appendDecoded("", MissingFieldMessages.Builders.newBuilder(missing));
      }
      if (pageSize == null) {
        missing = TextAppends.StringAppenders.appendDecoded("", MissingFieldMessages.Builders.newBuilder(missing));
      }
      if (createdAt == null) {
        missing = TextAppends.StringAppenders.appendDecoded("", MissingFieldMessages.Builders.newBuilder(missing));
      }
      if (expiresAt == null) {
        missing = TextAppends.StringAppenders.appendDecoded("", MissingFieldMessages.Builders.newBuilder(missing));
      }
      if (compressed == null) {
        missing = TextAppends.StringAppenders.appendDecoded("", MissingFieldMessages.Builders.newBuilder(missing));
      }
      if (version == null) {
        missing = TextAppends.StringAppenders.appendDecoded("", MissingFieldMessages.Builders.newBuilder(missing));
      }
      if (etag == null) {
        missing = TextAppends.StringAppenders.appendDecoded("", MissingFieldMessages.Builders.newBuilder(missing));
      }
      if (url == null) {
        missing = TextAppends.StringAppenders.appendDecoded("", MissingFieldMessages.Builders.newBuilder(missing));
      }
      // A non-empty missing string ends in IllegalStateException, so the constructor call below,
      // which unboxes the Integer, Long and Boolean fields, is reached only when missing is empty.
      if (!missing.isEmpty()) {
        throw new IllegalStateException(FieldPrinting.ObjectPrinter.buildMessage("", new StringBuilder(), missing));
      }
      // Values are copied into a new immutable entry, so later assignments to this builder do not
      // affect it.
      return new CacheEntry(
          pageIndex,
          pageKey,
          pageSize,
          createdAt,
          expiresAt,
          compressed,
          version,
          etag,
              url
      );
    }

  }

}

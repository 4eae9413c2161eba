/*
 * Holds one cached response's last-modified time, URL, optional etag, content length and status
 * code as an immutable value that can be compared with any CacheEntry. equals and hashCode use the
 * same five fields, so equal entries hash alike. The nested Builder collects fields one at a time
 * in nullable boxes. Its build method reports every unset required field together in one
 * IllegalStateException instead of failing on the first.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CacheEntryImpl
  extends ApiModels.Detail.Header2.Source.LogReporter.CacheModels.CacheEntry
{
  public final long contentLength;
  
  /**
   * May be null, since the Builder never requires it; equals, hashCode and toString all allow for
   * null.
   */
  public final String etag;
  
  public final long lastModified;
  
  public final int statusCode;
  
  public final String url;
  
  /**
   * Stores the values without checks; when built through the Builder, url is already known to be
   * non-null.
   */
  public CacheEntryImpl(long lastModified, String url, String etag, long contentLength, int statusCode)
  {
    this.lastModified = lastModified;
    this.url = url;
    this.etag = etag;
    this.contentLength = contentLength;
    this.statusCode = statusCode;
  }
  
  @Override
  public final boolean equals(Object object)
  {
    if (object == this) {
      return true;
    }
    // The match is by the abstract type and its getters, so an entry from another CacheEntry
    // implementation with the same five values is equal to this one.
    if ((object instanceof ApiModels.Detail.Header2.Source.LogReporter.CacheModels.CacheEntry))
    {
      ApiModels.Detail.Header2.Source.LogReporter.CacheModels.CacheEntry other = (ApiModels.Detail.Header2.Source.LogReporter.CacheModels.CacheEntry)object;
      if ((lastModified == other.getLastModified()) && (url.equals(other.getUrl())))
      {
        String str = etag;
        // A null etag matches only another null etag, never an empty or other string.
        if (str == null ? other.getEtag() == null : str.equals(other.getEtag()))
        {
          int i;
          if (contentLength == other.getContentLength()) {
            i = 1;
          } else {
            i = 0;
          }
          if ((i != 0) && (statusCode == other.getStatusCode())) {
            return true;
          }
        }
      }
      return false;
    }
    return false;
  }
  
  @Override
  public final long getContentLength()
  {
    return contentLength;
  }
  
  @Override
  @Nullable
  public final String getEtag()
  {
    return etag;
  }
  
  @Override
  public final long getLastModified()
  {
    return lastModified;
  }
  
  @Override
  public final int getStatusCode()
  {
    return statusCode;
  }
  
  @Override
  @NonNull
  public final String getUrl()
  {
    return url;
  }
  
  @Override
  public final int hashCode()
  {
    long l1 = lastModified;
    long l2 = contentLength;
    String str = etag;
    int i;
    if (str == null) {
      i = 0;
    } else {
      i = str.hashCode();
    }
    // Each long is folded to an int by xoring its high and low halves, so 0x1_00000002 becomes 3.
    // 0xF4243 equals 1000003, the same multiplier used between fields, and a null etag contributes
    // 0.
    return (((((int)(l1 ^ l1 >>> 32) ^ 0xF4243) * 1000003 ^ url.hashCode()) * 1000003 ^ i) * 1000003 ^ (int)(l2 ^ l2 >>> 32)) * 1000003 ^ statusCode;
  }
  
  @Override
  public final String toString()
  {
    // Fields are passed to the appending helpers in constructor order, and the last helper returns
    // the finished String.
    StringBuilder builder = new StringBuilder();
    builder.append(ModelStrings.ToStringPrefixes.prefix(""));
    ValuePrinting.ObjectPrinter.appendLong(builder, lastModified, "");
    TextAppending.StringAppenders.appendPair(builder, url, "");
    TextAppending.StringAppenders.appendPair(builder, etag, "");
    ValuePrinting.ObjectPrinter.appendLong(builder, contentLength, "");
    return TextAppending.StringAppenders.appendIntAndDecoded(builder, statusCode, "");
  }
  
  public static final class Builder
    extends ApiModels.Detail.Header2.Source.LogReporter.CacheModels.CacheEntry.Builder
  {
    /**
     * Boxed types let null mean unset; etag is the only field build does not check.
     */
    public String etag;
    public Long lastModified;
    public Long length;
    public String url;
    public Integer status;
    
    public final ApiModels.Detail.Header2.Source.LogReporter.CacheModels.CacheEntry build()
    {
      // Accumulates a message for every required property that was not set
      String missing = "";
      // The first check starts from an empty message, and each later check extends the text so
      // far, so all missing fields are reported together.
      if (lastModified == null) {
        missing = TextAppending.StringAppenders.appendDecoded("", Messages.MissingFieldMessages.newBuilder(""));
      }
      if (url == null) {
        missing = TextAppending.StringAppenders.appendDecoded("", Messages.MissingFieldMessages.newBuilder(missing));
      }
      if (length == null) {
        missing = TextAppending.StringAppenders.appendDecoded("", Messages.MissingFieldMessages.newBuilder(missing));
      }
      if (status == null) {
        missing = TextAppending.StringAppenders.appendDecoded("", Messages.MissingFieldMessages.newBuilder(missing));
      }
      // Unboxing lastModified, length or status while null would throw NullPointerException, so
      // construction happens only after every required check passed.
      if (missing.isEmpty()) {
        return new CacheEntryImpl(lastModified, url, etag, length, status);
      }
      throw new IllegalStateException(ValuePrinting.ObjectPrinter.appendThree("", new StringBuilder(), missing));
    }
  }
}

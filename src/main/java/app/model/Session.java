/*
 * Immutable session with a name, a url and a timestamp, read through SessionBase getters. equals
 * accepts any SessionBase and compares through its getters, so another SessionBase implementation
 * with the same three values is equal. hashCode mixes the same three fields. SessionBuilder
 * collects the fields, and build throws IllegalStateException listing every unset one instead of
 * creating a Session.
 */
package app.model;

import androidx.annotation.NonNull;

import app.core.data.session.model.SessionBase;
import app.log.TextBuilders;
import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.text.CommonUtils;
import app.text.MiscUtils;

public final class Session extends SessionBase {
  public final String name;
  public final String url;
  public final long timestamp;

  public Session(
      String name,
      String url,
      long timestamp) {
    this.name = name;
    this.url = url;
    this.timestamp = timestamp;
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
    if (o instanceof SessionBase) {
      SessionBase that = (SessionBase) o;
      // Relies on name and url being non-null, which build guarantees; the constructor itself does
      // not check them.
      return this.name.equals(that.getName())
          && this.url.equals(that.getUrl())
          && this.timestamp == that.getTimestamp();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply by 1000003, then XOR in each field. The timestamp is folded to an int by XOR of its
    // high and low 32 bits, so 0x100000002 gives 1 ^ 2 = 3.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((timestamp >>> 32) ^ timestamp);
    return h$;
  }

  @NonNull
  @Override
  public final long getTimestamp() {
    return timestamp;
  }

  @NonNull
  @Override
  public final String getUrl() {
    return url;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(ReflectHelper.decodeString(""));
    CommonUtils.appendPair(builder, name, "");
    CommonUtils.appendPair(builder, url, "");
    return MiscUtils.appendLongTail(builder, timestamp, "");
  }

  public static final class SessionBuilder extends SessionBase.SessionBuilderBase {
    public String name;
    public String url;
    public Long timestamp;

    /**
     * Each unset field's label is added to the accumulated string, so one exception reports all
     * missing fields. timestamp is a boxed Long so that "unset" can be told apart from zero.
     */
    public final SessionBase build() {
      // Collects the unset properties before building
      String missing = "";
      if (name == null) {
        missing = CommonUtils.appendTo("", TextBuilders.builderOf(""));
      }
      if (url == null) {
        missing = CommonUtils.appendTo("", TextBuilders.builderOf(missing));
      }
      if (timestamp == null) {
        missing = CommonUtils.appendTo("", TextBuilders.builderOf(missing));
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(LogUtils.joinMessage("", new StringBuilder(), missing));
      }
      // timestamp unboxes to long here without a NullPointerException, because a null value
      // already threw above.
      return new Session(
          name,
          url,
          timestamp);
    }
  }

}

/*
 * Immutable record implementing the ApiModels getters, with a Builder that gathers values field by
 * field and checks them before constructing. Six fields are required, while detail and meta may be
 * null. The constructor checks nothing itself, so Builder.build is where the required fields are
 * enforced. equals, hashCode and toString all cover the same eight fields in declaration order.
 */
package app.model;

import static builder.BuilderFactory.builderFor;
import static format.FieldAppender.appendField;
import static format.FieldAppender.appendInt;
import static format.FieldAppender.appendMessage;
import static message.MessageFormatter.formatMessage;
import static text.EncodedStrings.prefix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RecordValue extends ApiModels {
  public final String key;
  public final String label;
  public final int priority;
  public final String path;
  public final String source;
  public final String category;
  @Nullable public final Detail detail;
  @Nullable public final Extra meta;

  public RecordValue(
      String key,
      String label,
      int priority,
      String path,
      String source,
      String category,
      @Nullable Detail detail,
      @Nullable Extra meta) {
    // No null checks here; equals and hashCode call methods on key, label, path, source and
    // category directly, so those must be non-null when this is built by hand.
    this.key = key;
    this.label = label;
    this.priority = priority;
    this.path = path;
    this.source = source;
    this.category = category;
    this.detail = detail;
    this.meta = meta;
  }

  @NonNull
  @Override
  public final String getLabel() {
    return label;
  }

  @NonNull
  @Override
  public final String getKey() {
    return key;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the ApiModels getters, so another ApiModels implementation with
    // equal values matches; only detail and meta are compared null-safely, and two nulls count as
    // equal.
    if (o instanceof ApiModels) {
      ApiModels that = (ApiModels) o;
      return this.key.equals(that.getKey())
          && this.label.equals(that.getLabel())
          && this.priority == that.getPriority()
          && this.path.equals(that.getPath())
          && this.source.equals(that.getSource())
          && this.category.equals(that.getCategory())
          && (this.detail == null ? that.getDetail() == null : this.detail.equals(that.getDetail()))
          && (this.meta == null ? that.getMeta() == null : this.meta.equals(that.getMeta()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= label.hashCode();
    h$ *= 1000003;
    h$ ^= priority;
    h$ *= 1000003;
    h$ ^= path.hashCode();
    h$ *= 1000003;
    h$ ^= source.hashCode();
    h$ *= 1000003;
    h$ ^= category.hashCode();
    h$ *= 1000003;
    // A null detail or meta contributes 0 before the next multiply by 1000003; priority is XORed
    // in as its raw int.
    h$ ^= (detail == null) ? 0 : detail.hashCode();
    h$ *= 1000003;
    h$ ^= (meta == null) ? 0 : meta.hashCode();
    return h$;
  }

  @NonNull
  @Override
  public final String getSource() {
    return source;
  }

  @NonNull
  @Override
  public final String getPath() {
    return path;
  }

  @NonNull
  @Override
  public final String getCategory() {
    return category;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(prefix(""));
    appendField(sb, key, "");
    appendField(sb, label, "");
    appendInt(sb, priority, "");
    appendField(sb, path, "");
    appendField(sb, source, "");
    appendField(sb, category, "");
    // detail and meta go through StringBuilder.append(Object), which writes the text null for a
    // null reference instead of throwing.
    return sb.append(detail).append(prefix("")).append(meta).append(prefix("")).toString();
  }

  @Nullable
  @Override
  public final Detail getDetail() {
    return detail;
  }

  @Nullable
  @Override
  public final Extra getMeta() {
    return meta;
  }

  @Override
  public final int getPriority() {
    return priority;
  }

  public static final class Builder extends ApiModels.Builder {
    public String key;
    public String label;
    /**
     * Boxed so that null can mean the priority was never set, which build checks.
     */
    public Integer priority;
    public String path;
    public String source;
    public String category;
    @Nullable public Detail detail;
    @Nullable public Extra meta;

    public Builder() {}

    /**
     * Copies every getter of an existing ApiModels so a caller can change some fields and build
     * again; priority is autoboxed from the int getter.
     */
    public Builder(ApiModels source) {
      this.key = source.getKey();
      this.label = source.getLabel();
      this.priority = source.getPriority();
      this.path = source.getPath();
      this.source = source.getSource();
      this.category = source.getCategory();
      this.detail = source.getDetail();
      this.meta = source.getMeta();
    }

    public final ApiModels build() {
      // Each required field that is still null adds to missing, and all six are checked before
      // throwing, so one exception reports every absent field instead of only the first.
      String missing = "";
      if (this.key == null) {
        missing = appendMessage("", builderFor(missing));
      }
      if (this.label == null) {
        missing = appendMessage("", builderFor(missing));
      }
      if (this.priority == null) {
        missing = appendMessage("", builderFor(missing));
      }
      if (this.path == null) {
        missing = appendMessage("", builderFor(missing));
      }
      if (this.source == null) {
        missing = appendMessage("", builderFor(missing));
      }
      if (this.category == null) {
        missing = appendMessage("", builderFor(missing));
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(formatMessage("", new StringBuilder(), missing));
      }
      // Unboxing priority cannot fail here because the null case has already thrown; detail and
      // meta pass through even when null.
      return new RecordValue(
          key, label, priority, path, source, category, detail, meta);
    }
  }
}

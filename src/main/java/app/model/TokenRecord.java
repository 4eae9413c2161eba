/*
 * Holds an immutable record with a required key and value, plus optional label, note, tag and hint
 * strings. The nested Builder checks that key and value were set and then calls the public
 * constructor, which always leaves extra null. equals and hashCode read any Platform through its
 * getters, so a TokenRecord matches another Platform holding the same seven values.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.Records.Group.Platform;
import codec.StringCodec;
import app.model.TextFormat;
import join.TextJoin;
import text.TextAppend;

public final class TokenRecord extends Platform {

    public final String key;
    public final String value;
    @Nullable
    public final String label;
    @Nullable
    public final RecordValue extra;
    @Nullable
    public final String note;
    @Nullable
    public final String tag;
    @Nullable
    public final String hint;

    /**
     * key and value are not checked here; only Builder.build rejects them when null. Callers of
     * this constructor must therefore pass non-null values, since equals and hashCode call methods
     * on both.
     */
    public TokenRecord(
            String key,
            String value,
            @Nullable String label,
            @Nullable String note,
            @Nullable String tag,
            @Nullable String hint) {
        this.key = key;
        this.value = value;
        this.label = label;
        // No value is ever supplied for this property.
        this.extra = null;
        this.note = note;
        this.tag = tag;
        this.hint = hint;
    }

    @Override
    @NonNull
    public String getKey() {
        return key;
    }

    @Override
    @NonNull
    public String getValue() {
        return value;
    }

    @Override
    @Nullable
    public String getLabel() {
        return label;
    }

    @Override
    @Nullable
    public RecordValue getExtra() {
        return extra;
    }

    @Override
    @Nullable
    public String getNote() {
        return note;
    }

    @Override
    @Nullable
    public String getTag() {
        return tag;
    }

    @Override
    @Nullable
    public String getHint() {
        return hint;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringCodec.decode(""));
        TextAppend.appendWith(builder, key, "");
        TextAppend.appendWith(builder, value, "");
        TextAppend.appendWith(builder, label, "");
        // extra is appended directly rather than through TextAppend.appendWith; because the
        // constructor sets it to null, StringBuilder writes the text null here.
        builder.append(extra);
        builder.append(StringCodec.decode(""));
        TextAppend.appendWith(builder, note, "");
        TextAppend.appendWith(builder, tag, "");
        // hint goes last through TextJoin.appendLast, whose result is the returned text.
        return TextJoin.appendLast(builder, hint, "");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Because extra is always null here, a Platform whose getExtra returns non-null never
        // equals a TokenRecord.
        if (o instanceof Platform) {
            Platform that = (Platform) o;
            return (this.key.equals(that.getKey()))
                    && (this.value.equals(that.getValue()))
                    && ((this.label == null) ? (that.getLabel() == null) : this.label.equals(that.getLabel()))
                    && ((this.extra == null) ? (that.getExtra() == null) : this.extra.equals(that.getExtra()))
                    && ((this.note == null) ? (that.getNote() == null) : this.note.equals(that.getNote()))
                    && ((this.tag == null) ? (that.getTag() == null) : this.tag.equals(that.getTag()))
                    && ((this.hint == null) ? (that.getHint() == null) : this.hint.equals(that.getHint()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme in the property order of equals; the
        // always-null extra only adds a multiply step and contributes 0 to the XOR.
        int h = 1;
        h *= 1000003;
        h ^= key.hashCode();
        h *= 1000003;
        h ^= value.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (extra == null) ? 0 : extra.hashCode();
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        h *= 1000003;
        h ^= (tag == null) ? 0 : tag.hashCode();
        h *= 1000003;
        h ^= (hint == null) ? 0 : hint.hashCode();
        return h;
    }

    /**
     * Has no field for extra, matching the constructor that never takes one; all fields start
     * null.
     */
    public static final class Builder extends Platform.Builder {
        public String label;
        public String key;
        public String note;
        public String value;
        public String tag;
        public String hint;

		public Platform build() {
			// Collects the required properties that were left unset.
			String missing = "";
            // Only key and value are required; the four optional strings pass through to the
            // constructor even when null.
            if (key == null) missing = TextAppend.appendStringPair("", TextFormat.newBuilder(missing));
            if (value == null) missing = TextAppend.appendStringPair("", TextFormat.newBuilder(missing));
            if (!missing.isEmpty()) {
                throw new IllegalStateException(TextJoin.prefixWith("", new StringBuilder(), missing));
            }
            return new TokenRecord(key, value, label, note, tag, hint);
        }

    }

}

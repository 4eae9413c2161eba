/*
 * Holds one immutable page of credential items: a required source and count, plus optional item
 * and extra lists and a flag. Pages are made only through the nested Builder, whose build checks
 * that source and count were set before calling the private constructor. toBuilder copies an
 * existing page back into a Builder so it can be changed. Equality and hashing go through the Base
 * getters, so a page equals any Base holding the same five values.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.Records.Credential;
import app.model.Records.Group.Entry.Base;
import codec.StringCodec;
import app.model.TextFormat;
import join.TextJoin;
import text.TextAppend;

public final class ListPage extends Base {
    /**
     * Never null on a built page, since build rejects a missing source; equals and hashCode call
     * it without a null check.
     */
    public final SourceValue source;
    public final int count;
    /**
     * items, extras and flag may each be null; equals treats two nulls as equal and hashCode
     * counts a null as 0.
     */
    public final ReadOnlyList<Credential> items;
    public final ReadOnlyList<Credential> extras;
    public final Boolean flag;

    /**
     * Private, so pages come only from Builder.build after its required-property check.
     */
    private ListPage(SourceValue source, ReadOnlyList<Credential> items, ReadOnlyList<Credential> extras, Boolean flag, int count) {
        this.source = source;
        this.items = items;
        this.extras = extras;
        this.flag = flag;
        this.count = count;
    }

    @Override
    @NonNull
    public SourceValue getSource() {
        return source;
    }

    @Override
    @Nullable
    public ReadOnlyList<Credential> getItems() {
        return items;
    }

    @Override
    @Nullable
    public ReadOnlyList<Credential> getExtras() {
        return extras;
    }

    @Override
    @Nullable
    public Boolean getFlag() {
        return flag;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return TextAppend.appendIntWith(new StringBuilder()
                .append(StringCodec.decode(""))
                .append(source)
                .append(StringCodec.decode(""))
                .append(items)
                .append(StringCodec.decode(""))
                .append(extras)
                .append(StringCodec.decode(""))
                .append(flag)
                .append(StringCodec.decode("")),
                count, "");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Base, not only ListPage, and reads the other side through its getters, so
        // another Base implementation with equal values compares equal.
        if (o instanceof Base) {
            Base that = (Base) o;
            return (this.source.equals(that.getSource()))
                    && ((this.items == null) ? (that.getItems() == null) : this.items.equals(that.getItems()))
                    && ((this.extras == null) ? (that.getExtras() == null) : this.extras.equals(that.getExtras()))
                    && ((this.flag == null) ? (that.getFlag() == null) : this.flag.equals(that.getFlag()))
                    && (this.count == that.getCount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each property's hash, in the same order as equals. For
        // a source hash s, the first steps give 1000003 ^ s, and int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= source.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        h *= 1000003;
        h ^= (extras == null) ? 0 : extras.hashCode();
        h *= 1000003;
        h ^= (flag == null) ? 0 : flag.hashCode();
        h *= 1000003;
        h ^= count;
        return h;
    }

    @Override
    public Base.Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder extends Base.Builder {
        public SourceValue source;
        /**
         * Boxed so that an unset count stays null and build can report it, where an int would
         * silently be 0.
         */
        public Integer count;
        public ReadOnlyList<Credential> items;
        public ReadOnlyList<Credential> extras;
        public Boolean flag;

        public Builder() {
        }

        /**
         * Copies all five properties from any Base, so a page can be changed and rebuilt.
         */
        public Builder(Base source) {
            this.source = source.getSource();
            this.items = source.getItems();
            this.extras = source.getExtras();
            this.flag = source.getFlag();
            count = source.getCount();
        }

        public Base.Builder setCount(int value) {
            count = value;
            return this;
        }

        public Base build() {
			// Collects the required properties that were left unset.
			String missing = "";
            // Only source and count are required; when the collected text is non-empty, build
            // throws IllegalStateException instead of constructing a page.
            if (source == null) missing = TextAppend.appendStringPair("", TextFormat.newBuilder(missing));
            if (count == null) missing = TextAppend.appendStringPair("", TextFormat.newBuilder(missing));
            if (!missing.isEmpty()) {
                throw new IllegalStateException(TextJoin.prefixWith("", new StringBuilder(), missing));
            }
            return new ListPage(source, items, extras, flag, count);
        }

    }

}

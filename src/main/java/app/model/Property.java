/*
 * Holds an immutable attribute item of three strings, name, value and type, returned by the
 * overridden getters of the Item type it extends. Its Builder requires all three to be set before
 * constructing and throws IllegalStateException with the collected messages otherwise. equals and
 * hashCode use all three fields, so equality holds against any Item with matching getter values.
 */
package app.model;

import androidx.annotation.NonNull;
import app.log.TextBuilders;
import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

public final class Property extends Message2.Attribute.Item {
    public final String name;
    public final String type;
    public final String value;

    /**
     * Arguments arrive as name, value, type, and Builder.build passes them in that order. Nothing
     * here checks for null.
     */
    public Property(String str, String str2, String str3) {
        this.name = str;
        this.value = str2;
        this.type = str3;
    }

    @Override
    @NonNull
    public final String getName() {
        return this.name;
    }

    @Override
    @NonNull
    public final String getValue() {
        return this.value;
    }

    @Override
    @NonNull
    public final String getType() {
        return this.type;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ReflectHelper.decodeString(""));
        CommonUtils.appendPair(sb, this.name, "");
        CommonUtils.appendPair(sb, this.value, "");
        return LogUtils.appendTwo(sb, this.type, "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Message2.Attribute.Item)) {
            return false;
        }
        Message2.Attribute.Item property = (Message2.Attribute.Item) obj;
        // All three fields are dereferenced without null checks, so each must be non-null, as
        // Builder.build guarantees.
        if (this.name.equals(property.getName()) && this.value.equals(property.getValue()) && this.type.equals(property.getType())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same xor and multiply-by-1000003 folding as Node, with type added last and not
        // multiplied. Overflow wraps silently.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode()) * 1000003) ^ this.type.hashCode();
    }

    public static final class Builder extends Message2.Attribute.Item.Builder {
        public String name;
        public String type;
        public String value;

        // Fails with the collected messages when a required field is unset.
        public final Message2.Attribute.Item build() {
            // Unlike Node, every field is required here. Each missing one appends its message onto
            // str.
            String str = "";
            if (this.name == null) {
                str = CommonUtils.appendDecoded("", TextBuilders.newBuilder(""));
            }
            if (this.value == null) {
                str = CommonUtils.appendDecoded("", TextBuilders.newBuilder(str));
            }
            if (this.type == null) {
                str = CommonUtils.appendDecoded("", TextBuilders.newBuilder(str));
            }
            if (str.isEmpty()) {
                // Reached only when all three fields are set.
                return new Property(this.name, this.value, this.type);
            }
            throw new IllegalStateException(LogUtils.appendThree("", new StringBuilder(), str));
        }
    }
}

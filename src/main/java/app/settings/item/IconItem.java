/*
 * Holds one drawable resource id as an immutable value; its equality, hash and text form all come
 * from that single id.
 */
package app.settings.item;

import strings.StringDecoder;
import app.text.CommonUtils;

public final class IconItem {
    public final int iconRes;

    public IconItem(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconItem)) {
            return false;
        }
        // Two items are equal exactly when their ids match, so separate instances built from the
        // same id are interchangeable.
        return this.iconRes == ((IconItem) obj).iconRes;
    }

    @Override
    public final int hashCode() {
        return 0 + this.iconRes;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decodeString(""));
        return CommonUtils.appendIntChar(stringBuilder, this.iconRes, ')');
    }
}

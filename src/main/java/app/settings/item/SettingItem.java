/*
 * Describes one row of a settings list: icon, title and summary resource ids, a row type and a
 * mutable checked flag. Equality and hashing cover all five fields, including the flag. toString
 * appends the fields in declaration order and closes with a parenthesis.
 */
package app.settings.item;

import com.telvatro.phoneclean.ui.app.setting.adapter.data.ItemType;

import app.logging.LogUtils;
import strings.StringDecoder;
import app.text.CommonUtils;

public final class SettingItem {
    public final int iconRes;
    public final int titleRes;
    public final int summaryRes;
    /**
     * This is the only mutable field. Because equals and hashCode read it, toggling an item that
     * is a key in a hash-based set or map leaves it in the wrong bucket.
     */
    public boolean checked;
    public final ItemType type;

    public SettingItem(int iconRes, int titleRes, int summaryRes, boolean checked, ItemType type) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.summaryRes = summaryRes;
        this.checked = checked;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingItem)) {
            return false;
        }
        SettingItem settingItem = (SettingItem) obj;
        if (this.iconRes != settingItem.iconRes) {
            return false;
        }
        if (this.titleRes != settingItem.titleRes) {
            return false;
        }
        if (this.summaryRes != settingItem.summaryRes) {
            return false;
        }
        if (this.checked != settingItem.checked) {
            return false;
        }
        // The type is compared by reference, not with equals.
        return this.type == settingItem.type;
    }

    @Override
    public final int hashCode() {
        // The flag adds 1 when checked and 0 otherwise. The type must be non-null here, because
        // its hashCode is called directly.
        return (((((((this.iconRes * 31) + this.titleRes) * 31) + this.summaryRes) * 31) + (this.checked ? 1 : 0)) * 31) + this.type.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decodeString(""));
        CommonUtils.appendIntWithText(stringBuilder, this.iconRes, "");
        CommonUtils.appendIntWithText(stringBuilder, this.titleRes, "");
        CommonUtils.appendIntWithText(stringBuilder, this.summaryRes, "");
        LogUtils.appendBoolean(stringBuilder, this.checked, "");
        return stringBuilder.append(this.type)
                .append(')')
                .toString();
    }
}

/*
 * Immutable row holding icon and title resource ids plus a settings type. Equality and hash code
 * use only the type, so two rows with the same type but different icons count as equal.
 */
package model;

import com.telvatro.phoneclean.ui.home.about.adapter.data.HomeAboutSettingsType;

/** One row of the About hub; rows are told apart by their settings type. */
public final class HomeAboutItem {
    public final int iconRes;
    public final int titleRes;
    public final HomeAboutSettingsType settingsType;

    public HomeAboutItem(int iconRes, int titleRes, HomeAboutSettingsType settingsType) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.settingsType = settingsType;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof HomeAboutItem && ((HomeAboutItem) obj).settingsType == settingsType);
    }

    @Override
    public int hashCode() {
        // A null type hashes to 0, and two rows with null types are equal.
        return settingsType == null ? 0 : settingsType.hashCode();
    }
}

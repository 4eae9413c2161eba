/*
 * Immutable value describing one running app by its icon, display label and package name, compared
 * field by field.
 */
package app.processlist;

import android.graphics.drawable.Drawable;

import app.io.Intrinsics;
import app.log.Keys;
import app.strings.ReflectHelper;

public final class RunningApp {
    public final Drawable icon;
    public final CharSequence name;
    public final String packageName;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RunningApp)) {
            return false;
        }
        RunningApp runningApp = (RunningApp) obj;
        // The icon is part of equality, so two entries for the same package compare equal only if
        // their Drawables do.
        return Intrinsics.areEqual(this.icon, runningApp.icon) && Intrinsics.areEqual(this.name, runningApp.name) && Intrinsics.areEqual(this.packageName, runningApp.packageName);
    }

    public int hashCode() {
        // Combines the three field hashes as (icon * 31 + name) * 31 + packageName. It calls
        // hashCode on each field directly, so all three fields must be non-null.
        return (((this.icon.hashCode() * 31) + this.name.hashCode()) * 31) + this.packageName.hashCode();
    }

    public RunningApp(Drawable icon, CharSequence name, String packageName) {
        this.icon = icon;
        this.name = name;
        this.packageName = packageName;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ReflectHelper.decodeString(""));
        sb.append(this.icon);
        sb.append(ReflectHelper.decodeString(""));
        sb.append(this.name);
        sb.append(ReflectHelper.decodeString(""));
        return Keys.TextBuilders.appendCharAndReturn(sb, this.packageName, ')');
    }
}

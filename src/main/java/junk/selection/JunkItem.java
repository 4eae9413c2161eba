/*
 * Pairs a scanned file with the id of the header group it is listed under and a selection flag
 * that starts true. Equality and the hash both include the mutable selection flag, so toggling it
 * makes an item unequal to its earlier self. The permission check combines the header id with the
 * running Android version.
 */
package junk.selection;

import android.os.Build;

import com.telvatro.phoneclean.ui.home.main.newjunk.adapter.data.JunkHeaderID;
import com.telvatro.phoneclean.utils.scanfiles.ScanFile;

import app.io.Checks;
import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

public final class JunkItem
{

    public final ScanFile file;
    public final int headerId;
    public boolean selected;

    public JunkItem(ScanFile file, int headerId)
    {
        this.file = file;
        this.headerId = headerId;
        // New items start selected, so a fresh scan result counts as chosen until the user clears
        // it.
        selected = true;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof JunkItem))
            return false;
        JunkItem that = (JunkItem) other;
        ScanFile thatFile = that.file;
        // File equality is delegated to Checks.areEqual, while hashCode calls file.hashCode()
        // directly and so needs a non-null file.
        if (!Checks.areEqual(file, thatFile))
            return false;
        if (headerId != that.headerId)
            return false;
        return selected == that.selected;
    }

    @Override
    public final int hashCode()
    {
        // booleans count as 1 or 0
        return (selected ? 1 : 0)
                + (((file.hashCode() * 31) + headerId) * 31);
    }

    public final boolean isHeaderNeedingPermission()
    {
        // True only for the permission-required header, and only on API level 30 (Android 11) or
        // newer; older devices get false for that same header.
        return (headerId == JunkHeaderID.PERMISSION_REQUIRED.id)
                && (Build.VERSION.SDK_INT >= 30);
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(ReflectHelper.decodeString(""));
        sb.append(file);
        sb.append(ReflectHelper.decodeString(""));
        // The header id follows the file text, and the selection flag comes last, closed by ')'.
        CommonUtils.appendIntWithText(sb, headerId,
                "");
        return LogUtils.appendBooleanChar(sb, selected, ')');
    }
}

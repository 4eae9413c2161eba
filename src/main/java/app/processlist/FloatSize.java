/*
 * Immutable pair of float width and height with value equality, used as the type of the view
 * model's size LiveData.
 */
package app.processlist;

import app.log.Keys;
import app.strings.ReflectHelper;

public final class FloatSize {
    public final float width;
    public final float height;

    public int hashCode() {
        return (Float.floatToIntBits(this.width) * 31) + Float.floatToIntBits(this.height);
    }

    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ReflectHelper.decodeString(""));
        Keys.TextBuilders.appendFloat(sb, this.width, "");
        sb.append(this.height);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatSize)) {
            return false;
        }
        FloatSize floatSize = (FloatSize) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
        // floatToIntBits in hashCode, so equal objects always hash alike.
        return Float.compare(this.width, floatSize.width) == 0 && Float.compare(this.height, floatSize.height) == 0;
    }
}

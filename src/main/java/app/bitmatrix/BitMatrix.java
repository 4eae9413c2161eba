/*
 * Stores a two-dimensional grid of bits packed into a flat int array, row after row, with each row
 * padded to a whole number of 32-bit words. Cells are read and written by column and row through
 * get and set, and setRegion fills a rectangle. clone, equals, hashCode and toString work on the
 * same packed layout. Every method finds a cell's word from the shared width, height and rowStride
 * fields.
 */
package app.bitmatrix;

import java.util.Arrays;

import app.strings.ReflectHelper;

public final class BitMatrix implements Cloneable {
    public final int width;
    public final int height;
    /**
     * Ints per row; each row starts at index rowStride * row in bits.
     */
    public final int rowStride;
    public final int[] bits;

    public BitMatrix(int width, int height) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException(ReflectHelper.decodeString(""));
        }
        this.width = width;
        this.height = height;
        // Rounds the width up to whole 32-bit words: width 32 gives 1, width 33 gives 2, and width
        // 40 gives 2 with 24 padding bits per row.
        this.rowStride = (width + 31) / 32;
        this.bits = new int[(this.rowStride * height)];
    }

    /**
     * Uses the given array as the backing store without copying or checking it, so its length must
     * be at least rowStride * height.
     */
    public BitMatrix(int width, int height, int rowStride, int[] bits) {
        this.width = width;
        this.height = height;
        this.rowStride = rowStride;
        this.bits = bits;
    }

    /**
     * The first argument is the column and the second the row. The cell sits in word row *
     * rowStride + column / 32 at bit column & 31, so column 33 on row 1 of a 40-wide matrix is bit
     * 1 of word 3. No range check is made.
     */
    public final boolean get(int i, int i2) {
        return ((this.bits[(i / 32) + (this.rowStride * i2)] >>> (i & 31)) & 1) != 0;
    }

    public final void set(int i, int i2) {
        int[] iArr = this.bits;
        int i3 = (this.rowStride * i2) + (i / 32);
        iArr[i3] = iArr[i3] | (1 << (i & 31));
    }

    /**
     * Fills the rectangle whose top-left cell is column i, row i2; the width and height parameters
     * hide the fields, which are reached through this.
     */
    public final void setRegion(int i, int i2, int width, int height) {
        if (i2 < 0 || i < 0) {
            throw new IllegalArgumentException(ReflectHelper.decodeString(""));
        } else if (height <= 0 || width <= 0) {
            throw new IllegalArgumentException(ReflectHelper.decodeString(""));
        } else {
            int i3 = width + i;
            int i4 = height + i2;
            // End bounds are exclusive, so a region may reach exactly the matrix edge: left 2 with
            // width 3 covers columns 2 to 4.
            if (i4 > this.height || i3 > this.width) {
                throw new IllegalArgumentException(ReflectHelper.decodeString(""));
            }
            while (i2 < i4) {
                int i5 = this.rowStride * i2;
                for (int i6 = i; i6 < i3; i6++) {
                    int[] iArr = this.bits;
                    int i7 = (i6 / 32) + i5;
                    iArr[i7] = iArr[i7] | (1 << (i6 & 31));
                }
                i2++;
            }
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Copies the bit array so the clone can change without touching this matrix.
        return new BitMatrix(this.width, this.height, this.rowStride, (int[]) this.bits.clone());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitMatrix)) {
            return false;
        }
        BitMatrix other = (BitMatrix) obj;
        if (this.width != other.width || this.height != other.height || this.rowStride != other.rowStride || !Arrays.equals(this.bits, other.bits)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the dimensions with the array hash, so equal matrices get equal hashes as equals
        // requires.
        return (((((((this.width * 31) + this.width) * 31) + this.height) * 31) + this.rowStride) * 31) + Arrays.hashCode(this.bits);
    }

    @Override
    public final String toString() {
        String setMark = ReflectHelper.decodeString("");
        int height = this.height;
        StringBuilder sb = new StringBuilder((this.width + 1) * height);
        for (int i = 0; i < this.height; i++) {
            for (int i2 = 0; i2 < this.width; i2++) {
                // Each cell prints the decoded mark when set or two spaces when clear, one text
                // line per row.
                sb.append(get(i2, i) ? setMark : "  ");
            }
            sb.append("\n");
        }
        return sb.toString();
    }
}

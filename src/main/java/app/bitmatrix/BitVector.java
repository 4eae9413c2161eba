/*
 * Holds a growable sequence of bits packed into int words, filled from the low bit of word 0
 * upward, with size counting the bits in use. Appends go through appendBit, which grows the array
 * via ensureCapacity before writing, and appendBits and appendVector build on it. get reads any
 * bit index directly.
 */
package app.bitmatrix;

import java.util.Arrays;

import app.strings.ReflectHelper;

public final class BitVector implements Cloneable {
    /**
     * Count of bits appended; bit n lives in words[n / 32] at position n & 31.
     */
    public int size;
    public int[] words;

    public BitVector() {
        this.size = 0;
        this.words = new int[1];
    }

    /**
     * Wraps the given array as is; size should not exceed 32 times its length.
     */
    public BitVector(int[] words, int size) {
        this.words = words;
        this.size = size;
    }

    /**
     * Appends the low numBits bits of value, most significant first: value 5 with numBits 3
     * appends 1, 0, 1. A numBits of zero appends nothing.
     */
    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException(ReflectHelper.decodeString(""));
        }
        ensureCapacity(this.size + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            boolean bit = true;
            if (((value >> (numBitsLeft - 1)) & 1) != 1) {
                bit = false;
            }
            appendBit(bit);
        }
    }

    public final int sizeInBytes() {
        // Rounds up to whole bytes: 9 bits give 2, 0 bits give 0.
        return (this.size + 7) / 8;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new BitVector((int[]) this.words.clone(), this.size);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BitVector)) {
            return false;
        }
        BitVector other = (BitVector) o;
        if (this.size != other.size || !Arrays.equals(this.words, other.words)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.size * 31) + Arrays.hashCode(this.words);
    }

    public final boolean get(int i) {
        return ((this.words[i / 32] & (1 << (i & 31))) != 0);
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] iArr = this.words;
            int i = this.size;
            // Only set bits are written; clear bits rely on new words starting at zero.
            iArr[i / 32] = (1 << (i & 31)) | iArr[i / 32];
        }
        this.size++;
    }

    public final void ensureCapacity(int size) {
        // words.length << 5 is the capacity in bits; growth allocates exactly enough words for the
        // request and copies the old ones over.
        if (size > (this.words.length << 5)) {
            int[] newWords = new int[((size + 31) / 32)];
            System.arraycopy(this.words, 0, newWords, 0, this.words.length);
            this.words = newWords;
        }
    }

    public final void appendVector(BitVector other) {
        int i = other.size;
        ensureCapacity(this.size + i);
        for (int i2 = 0; i2 < i; i2++) {
            appendBit(other.get(i2));
        }
    }

    @Override
    public final String toString() {
        int i = this.size;
        StringBuilder sb = new StringBuilder((i / 8) + i + 1);
        for (int i2 = 0; i2 < this.size; i2++) {
            // A space starts every group of 8 bits, so 10 bits print as a space, 8 marks, a space,
            // and 2 marks.
            if ((i2 & 7) == 0) {
                sb.append(' ');
            }
            sb.append(get(i2) ? 'X' : '.');
        }
        return sb.toString();
    }
}

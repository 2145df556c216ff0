/*
 * Keeps a growable list of bits packed 32 to an int, with bit i in word i / 32 at position i mod
 * 32, and size counting the bits in use. append grows the words through ensureCapacity and then
 * sets the new bit. appendBits feeds the low bits of a value through append, highest first. equals
 * and hashCode compare the size and the whole word array.
 */
package app.bits;

import java.util.Arrays;

public final class BitArray
implements Cloneable {

    public int[] bits;
    public int size;

    public BitArray() {
        this.size = 0;
        this.bits = new int[1];
    }

    public BitArray(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    public final void append(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] bitArr = this.bits;
            int pos = this.size;
            // For pos 37: word 37 / 32 = 1 and bit 37 & 31 = 5, so word 1 gets the mask 1 << 5
            // ORed in.
            bitArr[pos / 32] = (1 << (pos & 0x1F)) | bitArr[pos / 32]; 
        }
        this.size++;
    }

    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.size + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; --numBitsLeft) {
            // Value 0b101 with numBits 3 appends true, false, true; bits above numBits are
            // ignored.
            boolean bit = ((value >> (numBitsLeft - 1)) & 0x01) == 1;
            append(bit);
        }
    }

    public final void ensureCapacity(int size) {
        int[] bitsTemp;
        if (size > this.bits.length << 5) {
            // Rounds up to whole words, so 33 bits need (33 + 31) / 32 = 2 words; the old words
            // are copied and the new ones start at zero.
            bitsTemp = new int[(size + 31) / 32];
            System.arraycopy(this.bits, 0, bitsTemp, 0, this.bits.length);
            this.bits = bitsTemp;
        }
    }

    @Override
    public final Object clone() {
        return new BitArray((int[]) this.bits.clone(), this.size);
    }

    public final boolean isSet(int i) {
        return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitArray)) {
            return false;
        }
        BitArray bitarr = (BitArray) obj;
        return this.size == bitarr.size && Arrays.equals(this.bits, bitarr.bits);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bits) + (31 * this.size);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder((1 + this.size) + (this.size / 8));
        for (int i = 0; i < size; i++) {
            // A space goes before bits 0, 8, 16 and so on, so the text starts with a space
            // whenever size is not zero.
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(isSet(i) ? 'X' : '.');
        }
        return result.toString();
    }
}

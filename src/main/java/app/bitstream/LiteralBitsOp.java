/*
 * A fixed bit field that appends its value in width bits and ignores the input array. toString
 * prints the field as zero-padded binary.
 */
package app.bitstream;

import app.bits.BitArray;

public final class LiteralBitsOp extends BitOp {
    public final short value;
    public final short width;

    public LiteralBitsOp(BitOp parent, int value, int width) {
        super(parent);

        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public void write(BitArray array, byte[] input) {
        array.appendBits(value, width);
    }

    @Override
    public String toString() {
        // A sentinel bit at position width keeps the leading zeros. For value 5 and width 5 this
        // gives 100101, and substring(1) leaves 00101.
        String bin = Integer.toBinaryString(1 << width | ((1 << width) - 1 & value) | (1 << width));
        return String.format("<%s>", bin.substring(1));
    }

}

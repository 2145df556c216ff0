/*
 * A copy run that writes raw bytes from the input, each preceded by a header of the 5-bit marker
 * 31 plus a length. Runs of up to 62 bytes get a 5-bit length at byte 0 and again at byte 31.
 * Longer runs get one 16-bit length of length minus 31.
 */
package app.bitstream;

import app.bits.BitArray;

public final class CopyRangeOp extends BitOp {
    public final short start;
    public final short length;

    public CopyRangeOp(BitOp parent, int start, int length) {
        super(parent);

        // Both values are stored as shorts, so they must fit in a short.
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public void write(BitArray array, byte[] input) {
        for (int i = 0; i < length; i++) {
            // For example, length 40 writes 31 and 31, then 31 bytes, then 31 and 9, then 9 bytes.
            // Length 31 never reaches i == 31.
            if (i == 0 || i == 31 && length <= 62) {
                array.appendBits(31, 5);

                if (length > 62) {
                    // 16-bit length
                    array.appendBits(length - 31, 16);
                } else {
                    // 5-bit length
                    array.appendBits(i == 0 ? Math.min(length, 31) : length - 31, 5);
                }
            }
            array.appendBits(input[start + i], 8);
        }
    }

    @Override
    public String toString() {
        // The end is inclusive: start 10 with length 4 prints <10::13>.
        return "<" + start + "::" + (start + length - 1) + ">";
    }

}

package app.bitstream;

import app.bits.a_2;

public final class LiteralBitsOp extends BitOp {
    public final short value;
    public final short width;

    public LiteralBitsOp(BitOp parent, int value, int width) {
        super(parent);

        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public void write(a_2 array, byte[] input) {
        array.b(value, width);
    }

    @Override
    public String toString() {
        String bin = Integer.toBinaryString(1 << width | ((1 << width) - 1 & value) | (1 << width));
        return String.format("<%s>", bin.substring(1));
    }

}

package app.bitstream;

import app.bits.BitArray;

/**
 * A bit write operation that is chained to the operation before it.
 */
public abstract class BitOp {
    /**
     * Empty bit write operation (for initializing).
     */
    public static final LiteralBitsOp EMPTY = new LiteralBitsOp(null, 0, 0);

    /**
     * Operation that this operation depends on.
     */
    public final BitOp parent;

    /**
     * Create bit operation that depends on some other operation.
     *
     * @param parent parent operation.
     */
    public BitOp(BitOp parent) {
        this.parent = parent;
    }

    /**
     * Writes this operation's bits to the bit array.
     *
     * @param array array we'll use to write our bitstream
     * @param input original input. Some operations (like copy) might reference
     *              the original byte array
     */
    public abstract void write(BitArray array, byte[] input);
}

package app.bitstream;

public final class CostNode {
    /**
     * Initial node with zero cost.
     */
    public static final CostNode INITIAL = new CostNode(BitOp.EMPTY, 0, 0, 0);

    /**
     * Weight metrics for this cost node.
     */
    public final int bits;
    /**
     * Number of bytes in the pending copy run.
     */
    public final int bytes;

    /**
     * Compression mode for this cost node.
     */
    public final int mode;

    /**
     * Operation (or operation chain) this node represents.
     */
    public final BitOp op;

    public CostNode(BitOp op, int mode, int bytes, int bits) {
        super();

        this.op = op;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    /**
     * Adds one byte to the pending copy run.
     *
     * @param position current position
     */
    public CostNode advance(int position) {
        BitOp op = this.op;
        int bits = this.bits;
        int mode = this.mode;

        if (mode == 4 || mode == 2) {
            int[] switchCost = Codec.SWITCH_TABLE[mode];
            op = new LiteralBitsOp(op, switchCost[0] & 0xffff, switchCost[0] >> 16);
            bits += switchCost[0] >> 16;
            mode = 0;
        }

        /*
         * Bits required to encode next byte: 18 when a new run header starts,
         * 9 when the length field widens, otherwise 8.
         */
        int moreBits;
        if (this.bytes == 0) {
            moreBits = 18;
        } else if (this.bytes == 31) {
            moreBits = 18;
        } else if (this.bytes == 62) {
            moreBits = 9;
        } else {
            moreBits = 8;
        }
        CostNode newNode = new CostNode(op, mode, bytes + 1, bits + moreBits);

        if (newNode.bytes == 2078) {
            // close the run at 2078 bytes.
            return newNode.closeCopy(position + 1);
        }

        return newNode;
    }

    /**
     * Convert the range construct into an operation.
     *
     * @param position current byte offset
     */
    public CostNode closeCopy(int position) {
        if (this.bytes == 0) {
            return this;
        }

        BitOp copyOp = new CopyRangeOp(this.op, position - this.bytes, this.bytes);

        return new CostNode(copyOp, this.mode, 0, this.bits);
    }

    public boolean cheaperThan(CostNode other) {
        int bits = this.bits + (Codec.SWITCH_TABLE[this.mode][other.mode] >> 16);
        if (other.bytes > 0 && (this.bytes == 0 || this.bytes > other.bytes)) {
            bits += 10;
        }
        return bits <= other.bits;
    }

    /**
     * Create a new node with a literal end.
     *
     * @param newMode new Node compression mode (for next literal)
     * @param value   literal byte to encode
     */
    public CostNode addLiteral(int newMode, int value) {
        BitOp newOp = this.op;
        int newBits = this.bits;

        if (newMode != this.mode) {
            int switchCost = Codec.SWITCH_TABLE[this.mode][newMode];
            newOp = new LiteralBitsOp(newOp, switchCost & 0xffff, switchCost >> 16);
            newBits += switchCost >> 16;
        }

        // mode 2 uses 4-bit codes, the others 5-bit codes.
        int fixed = newMode == 2 ? 4 : 5;
        newOp = new LiteralBitsOp(newOp, value, fixed);

        return new CostNode(newOp, newMode, 0, newBits + fixed);
    }

    /**
     * Create a new node that appends a code from the shift table and a 5-bit value.
     * @param value index into the shift table
     * @param extra 5-bit value
     */
    public CostNode addDistance(int value, int extra) {
        // mode 2 uses 4-bit codes, the others 5-bit codes.
        int fixed = this.mode == 2 ? 4 : 5;
        int prefix = Codec.SHIFT_TABLE[this.mode][value];

        BitOp newOp = new LiteralBitsOp(this.op, prefix, fixed);
        newOp = new LiteralBitsOp(newOp, extra, 5);

        return new CostNode(newOp, this.mode, 0, this.bits + fixed + 5);
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", Codec.MODE_NAMES[this.mode], this.bits, this.bytes);
    }
}

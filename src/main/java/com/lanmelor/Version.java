package com.lanmelor;

/**
 * Written from its callers (DataBlock): a Data Matrix symbol version as its data blocks are cut:
 * the version number (24 is the 144x144 symbol, where only the first eight blocks carry the last
 * data codeword) and its error correction blocks.
 */
public final class Version {

    public final int dimension;
    public final ECBlocks ecBlocks;

    public Version(int dimension, ECBlocks ecBlocks) {
        this.dimension = dimension;
        this.ecBlocks = ecBlocks;
    }

    public int getDimension() {
        return dimension;
    }

    public ECBlocks getECBlocks() {
        return ecBlocks;
    }

    /** The error correction codewords each block carries, and the groups of blocks. */
    public static final class ECBlocks {
        public final int ecCodewordsPerBlock;
        public final ECBlock[] blockArray;

        public ECBlocks(int ecCodewordsPerBlock, ECBlock... blockArray) {
            this.ecCodewordsPerBlock = ecCodewordsPerBlock;
            this.blockArray = blockArray;
        }

        public int getEcCodewordsPerBlock() {
            return ecCodewordsPerBlock;
        }

        public ECBlock[] getBlockArray() {
            return blockArray;
        }
    }

    /** count blocks of dataCodewords data codewords each. */
    public static final class ECBlock {
        public final int count;
        public final int dataCodewords;

        public ECBlock(int count, int dataCodewords) {
            this.count = count;
            this.dataCodewords = dataCodewords;
        }

        public int getCount() {
            return count;
        }

        public int getDataCodewords() {
            return dataCodewords;
        }
    }
}

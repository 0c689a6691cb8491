/*
 * Scores a byte buffer by how many of its three-symbol sequences appear in a sorted table.
 * encode() sets the separator and runs decodeSymbols(), which maps each unread byte through
 * symbolTable and feeds nonzero results to update(). It then turns the match ratio into a score.
 */
package com.lanmelor;

public class BitModel {
    public int[] knownSequences;
    public byte[] symbolTable;
    public int sequence;
    /**
     * Read offset into the reader's data; encode() never resets it, so a second call continues
     * after the bytes already consumed.
     */
    public int position = 0;
    public int matchCount;
    public byte separator;
    public int totalCount;

    public void decodeSymbols(BitReader context) {
        boolean mixedDecoding = false;
        while (true) {
            int refSymbol = -1;
            if (this.position < context.length) {
                byte[] bArr = context.data;
                int i = this.position;
                this.position = i + 1;
                // Masking with 255 turns the signed byte into an index from 0 to 255, so
                // symbolTable needs 256 entries.
                refSymbol = bArr[i] & 255;
            }
            if (refSymbol < 0) {
                return;
            }
            byte symbol = this.symbolTable[refSymbol];
            if (symbol != 0) {
                // repeated separators are counted only once
                if (symbol != this.separator || !mixedDecoding) {
                    update(symbol);
                }
                if (symbol == this.separator) {
                    mixedDecoding = true;
                } else {
                    mixedDecoding = false;
                }
            }
        }
    }

    public BitModel(int[] probs, byte[] table) {
        this.knownSequences = probs;
        this.symbolTable = table;
        this.sequence = 0;
        this.matchCount = 0;
        this.totalCount = 0;
    }

    public int encode(BitReader ctx, byte refSymbol) {
        this.separator = refSymbol;
        decodeSymbols(ctx);
        // This extra update guarantees totalCount is at least 1 before the division below.
        update(this.separator);
        double p = (double) this.matchCount / this.totalCount;
        if (p > 0.33d) {
            return 98;
        }
        // Example: 10 matches out of 100 updates give p = 0.1 and a score of 30.
        return (int) (300.0d * p);
    }

    public void update(int symbol) {
        int[] hash = this.knownSequences;
        // Example: sequence 0x000102 and symbol 0x03 give 0x010203; the mask drops the oldest
        // byte.
        this.sequence = ((this.sequence << 8) + (symbol & 255)) & 16777215;
        int hash2 = this.sequence;
        this.totalCount++;
        // binary search of the last three symbols in the sorted table
        int low = 0 + (hash[32] > hash2 ? 0 : 32);
        int low2 = low + (hash[low + 16] > hash2 ? 0 : 16);
        int low3 = low2 + (hash[low2 + 8] > hash2 ? 0 : 8);
        int low4 = low3 + (hash[low3 + 4] > hash2 ? 0 : 4);
        int low5 = low4 + (hash[low4 + 2] > hash2 ? 0 : 2);
        int low6 = low5 + (hash[low5 + 1] > hash2 ? 0 : 1);
        int low7 = low6 + (hash[low6] > hash2 ? -1 : 0);
        // low7 is the last index whose value is not above the sequence, or -1, so equality there
        // means the sequence is in the table; the probes reach index 63, so the table needs at
        // least 64 ascending entries.
        if ((low7 >= 0 && hash[low7] == hash2 ? low7 : -1) >= 0) {
            this.matchCount++;
        }
    }
}

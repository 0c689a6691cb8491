/*
 * Immutable step in a cost search over ways to encode a byte array as bits. Each node holds the
 * chain of operations so far, a mode, the length of an open byte run and the total bit count.
 * advance, advanceSegment and withMode each return a new node with the added cost. canTransitionTo
 * lets a caller compare nodes, and encode replays the final chain into a BitArray.
 */
package com.lanmelor;

import java.util.Deque;
import java.util.LinkedList;

public final class ParseNode {

    public final ChainNode operation;
    public final int mode;
    public final int runLength;
    public final int bits;

    public ParseNode(ChainNode operation, int mode, int runLength, int bits) {
        this.operation = operation;
        this.mode = mode;
        this.runLength = runLength;
        this.bits = bits;
    }

    public ParseNode advance(int position) {
        ChainNode newOperation = operation;
        int newMode = mode;
        int newBits = bits;

        if (mode == 4 || mode == 2) {
            // Modes 4 and 2 first switch to mode 0; the table entry packs the value to write in
            // its low 16 bits and its bit count in the high bits.
            int costValue = NodeTables.costTable[mode][0];
            newOperation = newOperation.withRange(costValue & 0xFFFF, costValue >> 16);
            newBits += costValue >> 16;
            newMode = 0;
        }

        // Run lengths 0 and 31 carry a larger header cost, 62 one extra bit
        int extraBits = 8;
        // Example: the first byte of a run (runLength 0) costs 18 bits, later bytes cost 8 each,
        // and the byte at runLength 62 costs 9.
        if (runLength == 0 || runLength == 31) {
            extraBits = 18;
        } else if (runLength == 62) {
            extraBits = 9;
        }

        ParseNode updatedNode = new ParseNode(
                newOperation,
                newMode,
                runLength + 1,
                newBits + extraBits
        );

        // At 2078 bytes the run is closed at once, so no run grows past that length.
        if (updatedNode.runLength == 2078) {
            return updatedNode.endRun(position + 1);
        }

        return updatedNode;
    }

    public ParseNode advanceSegment(int symbolState, int segmentCost) {
        ChainNode newOperation = operation;
        int newMode = mode;
        int costBits;

        if (newMode == 2) {
            costBits = 4;
        } else {
            costBits = 5;
        }

        // The transitionTable value for symbolState is written in costBits bits, then segmentCost
        // in 5 bits; the mode is kept and the result has runLength 0.
        int[] transitionCosts = NodeTables.transitionTable[newMode];
        newOperation = newOperation.withRange(transitionCosts[symbolState], costBits);
        newOperation = newOperation.withRange(segmentCost, 5);

        return new ParseNode(
                newOperation,
                mode,
                0,
                bits + costBits + 5
        );
    }

    public boolean canTransitionTo(ParseNode target) {
        int transitionCost = bits + (NodeTables.costTable[mode][target.mode] >> 16);

        // Example: with bits 20, a transition cost of 5, a target runLength of 3 and this node's
        // runLength 0, the cost is 35, so the check passes only if target.bits is at least 35.
        if (target.runLength > 0 && (runLength == 0 || runLength > target.runLength)) {
            transitionCost += 10;
        }

        return transitionCost <= target.bits;
    }

    public ParseNode endRun(int position) {
        if (runLength == 0) {
            return this;
        }

        // Example: position 10 with runLength 3 records a run starting at 7 with length 3.
        ChainNode updatedOperation = operation.withOffset(position - runLength, runLength);
        return new ParseNode(updatedOperation, mode, 0, bits);
    }

    public ParseNode withMode(int newMode, int value) {
        int newBits = bits;
        ChainNode newOperation = operation;
        int currentMode = mode;

        if (newMode != currentMode) {
            int costValue = NodeTables.costTable[currentMode][newMode];
            newOperation = newOperation.withRange(costValue & 0xFFFF, costValue >> 16);
            newBits += costValue >> 16;
        }

        int encodingBits = 5;
        if (newMode == 2) {
            encodingBits = 4;
        }

        newOperation = newOperation.withRange(value, encodingBits);
        ParseNode newNode = new ParseNode(
                newOperation,
                newMode,
                0,
                newBits + encodingBits
        );

        return newNode;
    }

    public BitArray encode(byte[] data) {
        Deque<ChainNode> nodes = new LinkedList<>();
        // Any open run is closed at the end of the data before the chain is replayed.
        ChainNode current = endRun(data.length).operation;

        // Walk back to the root so the operations are applied in order
        while (current != null) {
            // Each node links to its parent, so prepending during the walk puts the root first.
            nodes.addFirst(current);
            current = current.getParent();
        }

        BitArray result = new BitArray();

        for (ChainNode node : nodes) {
            node.apply(result, data);
        }

        return result;
    }

    public int getMode() {
        return mode;
    }

    public ChainNode getOperation() {
        return operation;
    }

    @Override
    public String toString() {
        Object[] args = new Object[]{
                NodeTables.modeNames[mode],
                bits,
                runLength
        };
        return String.format("%s bits=%d bytes=%d", args);
    }

    public int getRunLength() {
        return runLength;
    }

    public int getBits() {
        return bits;
    }

    public static final ParseNode START = new ParseNode(ChainNode.ROOT, 0, 0, 0);
}

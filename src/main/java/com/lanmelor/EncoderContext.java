package com.lanmelor;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

/**
 * State of one Data Matrix encoding run: the message and the read position in it, the codewords
 * written so far, the mode an encoder asked to switch to, and the smallest symbol that holds the
 * codewords.
 */
public final class EncoderContext {
    public final String msg;
    public final StringBuilder codewords;
    public SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    public Dimension minSize;
    public Dimension maxSize;
    public SymbolInfo symbolInfo;
    public int pos;
    /**
     * The mode an encoder asked for, or -1 when none did.
     */
    public int newEncoding = -1;

    public EncoderContext(String msg) {
        this.msg = msg;
        this.codewords = new StringBuilder(msg.length());
    }

    public void setSymbolShape(SymbolShapeHint shape) {
        this.shape = shape;
    }

    public void setSizeLimits(Dimension minSize, Dimension maxSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    public String getMessage() {
        return msg;
    }

    public char getCurrentChar() {
        return msg.charAt(pos);
    }

    public boolean hasMoreChars() {
        return pos < msg.length();
    }

    public int getRemainingCharacters() {
        return msg.length() - pos;
    }

    public StringBuilder getBuilder() {
        return codewords;
    }

    public void writeChar(char codeword) {
        codewords.append(codeword);
    }

    public void appendCodewords(String more) {
        codewords.append(more);
    }

    public int getCodewordCount() {
        return codewords.length();
    }

    public int getNewEncoding() {
        return newEncoding;
    }

    public void setEncodingMode(int encoding) {
        this.newEncoding = encoding;
    }

    public void clearNewEncoding() {
        this.newEncoding = -1;
    }

    public SymbolInfo getSymbolInfo() {
        return symbolInfo;
    }

    /**
     * Picks the smallest symbol that holds the codewords written so far.
     */
    public void finish() {
        setLimit(getCodewordCount());
    }

    /**
     * Picks the smallest symbol that holds count codewords, unless the current one already does.
     */
    public void setLimit(int count) {
        if (symbolInfo == null || count > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(count, shape, minSize, maxSize, true);
        }
    }

    /**
     * Forgets the chosen symbol, so the next finish or setLimit picks again.
     */
    public void rollback() {
        symbolInfo = null;
    }
}

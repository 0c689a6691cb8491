/*
 * Collects the names of the locals whose slots fall in [startIndex, startIndex + count) into a
 * comma list, and flags whether any name differs from the placeholder argN expected at its
 * position.
 */
package com.lanmelor;

public class ArgumentNameCollector {

    public final int startIndex;
    public final int count;
    public final StringBuilder names;
    public int nextArg;
    public boolean hasRealNames;

    public ArgumentNameCollector(int startIndex, int count) {
        this.startIndex = startIndex;
        this.count = count;
        this.names = new StringBuilder();
        this.nextArg = 0;
        this.hasRealNames = count == 0;
    }

    public void collect(String varName, int slot) {
        // Slots outside the range are ignored and do not advance nextArg.
        if (slot < startIndex || slot >= startIndex + count) return;

        String expectedPlaceholder = "arg" + nextArg;
        if (!varName.equals(expectedPlaceholder)) {
            hasRealNames = true;
        }
        names.append(',').append(varName);
        nextArg++;
    }

    public String getParameterNames() {
        // Drops the leading comma, so ",a,b" becomes "a,b".
        return names.length() != 0 ? names.substring(1) : "";
    }
}

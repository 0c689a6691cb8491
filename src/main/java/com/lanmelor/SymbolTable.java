package com.lanmelor;

/** Written from its callers. */

public class SymbolTable {
    public String addSymbol(char[] arg0, int arg1, int arg2, int arg3) {
        return null;
    }

}

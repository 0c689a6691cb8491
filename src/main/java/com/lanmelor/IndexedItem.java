/*
 * Pairs a name with an index and orders items by the index alone; one constructor takes the name
 * as given, the other reads it from the factory's key.
 */
package com.lanmelor;

import java.io.InputStream;

public class IndexedItem implements Comparable<Object> {

    public String name;
    public int index;

    public IndexedItem(BitReader assetLoader, BaseFactory cslFileReader, int num, String name, String codeType) {
        this.index = num;
        InputStream stream = assetLoader.inputStream;

        this.name = name;
    }

    public IndexedItem(BitReader assetLoader, BaseFactory cslFileReader, int num) {
        this.index = num;
        InputStream stream = assetLoader.inputStream;

        this.name = cslFileReader.getKey();

        // The recognizer's alias is read as well, but not kept.
        cslFileReader.getAlias();
    }

    /**
     * Compares only the indexes, e.g. 3 against 5 gives -1 and equal indexes give 0; an argument
     * that is not an IndexedItem fails the cast.
     */
    public int compareTo(Object obj) {
        int thisIndex = this.index;
        int anotherIndex = ((IndexedItem)obj).index;
        return thisIndex > anotherIndex ? 1 : (thisIndex < anotherIndex ? -1 : 0);
    }
}

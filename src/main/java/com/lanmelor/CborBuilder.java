/*
 * Fluent builder that appends CBOR elements to one list and nests child builders for arrays and
 * maps. Each begin call first adds the new container to this list, then returns a builder over
 * that container whose parent is this builder; end hands back the parent, so begin and end calls
 * must pair up to return to the outer level. Indefinite containers are flagged so that end appends
 * a BREAK item. tag applies to whichever item was added most recently.
 */
package com.lanmelor;

public class CborBuilder<T extends AbstractBuilder<?>> extends AbstractBuilder<T> {
    public final BaseList list;

    public CborBuilder(T parent, BaseList list) {
        super(parent);
        this.list = list;
    }

    public CborBuilder<CborBuilder<T>> beginArray() {
        BaseList baseList = new BaseList();
        add(baseList);
        return new CborBuilder<>(this, baseList);
    }

    /**
     * Maps are filled through an ArrayBuilder rather than a CborBuilder, unlike arrays.
     */
    public ArrayBuilder<CborBuilder<T>> beginMap() {
        CborMap cborMap = new CborMap();
        add(cborMap);
        return new ArrayBuilder<>(this, cborMap);
    }

    public T end() {
        if (this.list.isFlagged()) {
            add(SpecialItem.BREAK);
        }
        return getParent();
    }

    /**
     * Fails when nothing has been added yet, for example when tag is called right after beginArray
     * on the new child builder.
     */
    public CborBuilder<T> tag(long tagNumber) {
        CborElement lastItem = this.list.getLastItem();
        if (lastItem != null) {
            lastItem.getTag().setNumber(tagNumber);
            return this;
        }
        throw new IllegalStateException("Can't add a tag before adding an item");
    }

    public CborBuilder<CborBuilder<T>> beginIndefiniteArray() {
        BaseList baseList = new BaseList();
        baseList.setFlagged(true);
        add(baseList);
        return new CborBuilder<>(this, baseList);
    }

    public ArrayBuilder<CborBuilder<T>> beginIndefiniteMap() {
        CborMap cborMap = new CborMap();
        cborMap.setFlagged(true);
        add(cborMap);
        return new ArrayBuilder<>(this, cborMap);
    }

    public CborBuilder<T> addDouble(double d) {
        return add(createDouble(d));
    }

    public CborBuilder<T> addBoolean(boolean z) {
        return add(createBoolean(z));
    }

    public CborBuilder<T> addBytes(byte[] bytes) {
        return add(createBytes(bytes));
    }

    /**
     * Every typed add method funnels through here, appending to this builder's own list and
     * returning this builder for chaining.
     */
    public CborBuilder<T> add(CborElement b) {
        this.list.add(b);
        return this;
    }

    public CborBuilder<T> addString(String str) {
        return add(createString(str));
    }

    public CborBuilder<T> addLong(long j) {
        return add(createLong(j));
    }

    public CborBuilder<T> addFloat(float f) {
        return add(createFloat(f));
    }
}

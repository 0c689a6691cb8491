/*
 * Mutable key whose kind decides which fields identify it: an id, a sequence number, or one to
 * three strings. setId and setKeys fill the fields and precompute a non-negative cachedHash, and
 * matches compares only the fields that this key's kind uses. next lets keys be linked together.
 */
package com.lanmelor;

public final class TypedKey {
    public int cachedHash;
    public TypedKey next;
    public int type;
    public int kind;
    public int id;
    public long sequence;
    public String firstKey;
    public String secondKey;
    public String thirdKey;

    public TypedKey() {
    }

    /**
     * Copies every key field and the hash from key but gives the copy type s; next is not copied.
     */
    public TypedKey(int s, TypedKey key) {
        this.type = s;
        this.kind = key.kind;
        this.id = key.id;
        this.sequence = key.sequence;
        this.firstKey = key.firstKey;
        this.secondKey = key.secondKey;
        this.thirdKey = key.thirdKey;
        this.cachedHash = key.cachedHash;
    }

    public void setId(int id) {
        this.kind = 3;
        this.id = id;
        // The mask clears the sign bit so the hash is never negative; e.g. id 5 gives 8.
        this.cachedHash = 0x7FFFFFFF & (3 + id);
    }

    public boolean matches(TypedKey key) {
        // Dispatches on this key's kind only; the other key's kind is not compared.
        switch (this.kind) {
            case 3:
            case 4:
                return key.id == id;
            case 5:
            case 6:
                return key.sequence == sequence;
            case 1:
            case 7:
            case 8:
            case 13:
                return key.firstKey.equals(firstKey);
            case 15:
                return key.sequence == sequence;
            case 12:
                return key.firstKey.equals(firstKey) && key.secondKey.equals(secondKey);
            default:
                return key.firstKey.equals(firstKey) && key.secondKey.equals(
                        secondKey) && key.thirdKey.equals(thirdKey);
        }
    }

    public void setKeys(int kind, String firstKey, String secondKey, String thirdKey) {
        this.kind = kind;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.thirdKey = thirdKey;
        if (kind == 1 || kind == 7 || kind == 8 || kind == 13) {
            // E.g. kind 1 with firstKey "a" (hashCode 97) gives 98.
            cachedHash = (kind + firstKey.hashCode()) & 0x7FFFFFFF;
        } else if (kind == 12) {
            cachedHash = (kind + (firstKey.hashCode() * secondKey.hashCode())) & 0x7FFFFFFF;
        } else {
            cachedHash = (kind + (firstKey.hashCode() * secondKey.hashCode()
                    * thirdKey.hashCode())) & 0x7FFFFFFF;
        }
    }
}

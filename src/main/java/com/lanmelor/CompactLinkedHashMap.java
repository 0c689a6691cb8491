/*
 * Keeps map entries in insertion order by threading a doubly linked list through the links array,
 * indexed like the base map's entry slots. The overridden hooks keep that list in step: the
 * insertion hook appends the new index at the tail, the removal hook unlinks a slot and relinks
 * the last slot's neighbours to it, and the resize hook grows links with the base storage. The
 * iteration hooks turn the -2 end marker into -1. The allocation hook creates links and resets
 * head and tail, so it must run before any call to link.
 */
package com.lanmelor;

import com.google.common.collect.l0;

import java.util.Arrays;

/**
 * Insertion-ordered map that keeps a doubly linked list over its entries in {@link #links}:
 * the high 32 bits of each slot hold the predecessor, the low 32 bits the successor,
 * and -2 marks either end of the list.
 */
@NonnullByDefault3
@GwtCompatible(emulated = true, serializable = true)
public class CompactLinkedHashMap<K> extends l0<K>
{
    public static final int ABSENT = -2;

    @MarkerAnnotation3
    public transient long[] links;

    public transient int head;

    public transient int tail;

    public CompactLinkedHashMap()
    {
        this(3);
    }

    public CompactLinkedHashMap(int expectedSize)
    {
        this(expectedSize, 1.0F);
    }

    public CompactLinkedHashMap(int expectedSize, float loadFactor)
    {
        super(expectedSize, loadFactor);
    }

    /**
     * Sizes storage from map's apIObıapIObݛı(), then walks map from ho8mkĉho8mk͜ĉ() through
     * PJkMGğPJkMGݛğ until -1, passing each index's tt2oĐtt2oࣵĐ and m6p4xĒm6p4xాĒ values to
     * PfFYjĢPfFYjИĢ.
     */
    public CompactLinkedHashMap(l0<K> map)
    {
        tiapRėtiapRೞė(map.apIObıapIObݛı(), 1.0F);
        for(int i = map.ho8mkĉho8mk͜ĉ(); i != -1; i = map.PJkMGğPJkMGݛğ(i)) {
            PfFYjĢPfFYjИĢ(map.tt2oĐtt2oࣵĐ(i), map.m6p4xĒm6p4xాĒ(i));
        }
    }

    public static <K> CompactLinkedHashMap<K> create() {
        return new CompactLinkedHashMap<>();
    }

    public static <K> CompactLinkedHashMap<K> createWithExpectedSize(int expectedSize)
    {
        return new CompactLinkedHashMap<>(expectedSize);
    }

    @Override
    public int PJkMGğPJkMGݛğ(int index)
    {
        int successor = getSuccessor(index);
        // Turns the -2 list end into -1, the stop value for loops like the copy constructor's.
        return successor == -2 ? -1 : successor;
    }

    @Override
    public int DfhPAġDfhPAԝġ(int oldNextIndex, int removedIndex)
    {
        // With apIObıapIObݛı() at 4, (4, 1) gives 1 and (2, 1) gives 2.
        return oldNextIndex == apIObıapIObݛı() ? removedIndex : oldNextIndex;
    }

    @Override
    public int ho8mkĉho8mk͜ĉ()
    {
        int val = head;
        return val == -2 ? -1 : val;
    }

    @Override
    public void BfwkOQĀBfwkOQबĀ()
    {
        // Only head and tail are reset; old links contents stay until overwritten.
        super.BfwkOQĀBfwkOQबĀ();
        head = -2;
        tail = -2;
    }

    /**
     * A -2 on either side updates head or tail instead of the array: link(-2, 5) makes 5 the head
     * and stores -2 as its predecessor.
     */
    public final void link(int prev, int curr)
    {
        if (prev == -2) {
            head = curr;
        }
        else
        {
            setSuccessor(prev, curr);
        }

        if (curr == -2) {
            tail = prev;
        }
        else
        {
            setPredecessor(curr, prev);
        }
    }

    public final void setSuccessor(int prev, int curr)
    {
        long[] pl = links;
        // Keeps the high half and masks curr to 32 bits, so -2 is stored as 0xFFFFFFFE and read
        // back as -2 by the int cast in getSuccessor.
        pl[prev] = 0xFFFFFFFF00000000L & pl[prev] | (long)curr & 0xFFFFFFFFL;
    }

    public final void setPredecessor(int curr, int prev)
    {
        long[] pl = links;
        // For prev -2 the shift gives 0xFFFFFFFE00000000, with the low half zero, so the OR leaves
        // the successor intact.
        pl[curr] = (0xFFFFFFFFL & pl[curr]) | (long)prev << 32;
    }

    public final int getSuccessor(int prev)
    {
        return (int)links[prev];
    }

    public final int getPredecessor(int curr)
    {
        return (int)(links[curr] >>> 32);
    }

    @Override
    public void R2Hj8ěR2Hj8ॷě(int srcIndex)
    {
        // lastIndex is taken before the super call can change apIObıapIObݛı().
        int lastIndex = apIObıapIObݛı() - 1;
        link(getPredecessor(srcIndex), getSuccessor(srcIndex));
        // Example: list 0→1→2, removing 0 with lastIndex 2: head becomes 1, then 1's successor and
        // 0's predecessor are set, then 0's successor becomes -2 and tail 0, giving 1→0.
        if (srcIndex < lastIndex) {
            link(getPredecessor(lastIndex), srcIndex);
            link(srcIndex, getSuccessor(lastIndex));
        }

        // The super call comes last, after lastIndex's neighbours have been read.
        super.R2Hj8ěR2Hj8ॷě(srcIndex);
    }

    @Override
    public void RDyN0ĪRDyN0ࠝĪ(int newCapacity)
    {
        super.RDyN0ĪRDyN0ࠝĪ(newCapacity);
        long[] pl = links;
        int previousSize = pl.length;
        links = Arrays.copyOf(pl, newCapacity);
        // New slots get -1L, so both halves read -1 until linked.
        Arrays.fill(this.links, previousSize, newCapacity, -1L);
    }

    @Override
    public void tMOnQĘtMOnQɱĘ(int entryIndex, @NullableAnnotation K key, int value, int hash)
    {
        super.tMOnQĘtMOnQɱĘ(entryIndex, key, value, hash);
        // On an empty map tail is -2, so this makes entryIndex the head; the next call makes it
        // the tail.
        link(tail, entryIndex);
        link(entryIndex, -2);
    }

    @Override
    public void tiapRėtiapRೞė(int expectedSize, float loadFactor)
    {
        super.tiapRėtiapRೞė(expectedSize, loadFactor);
        head = -2;
        tail = -2;
        links = new long[expectedSize];
        Arrays.fill(links, -1L);
    }
}

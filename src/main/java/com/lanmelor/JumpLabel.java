package com.lanmelor;

import com.alibaba.fastjson.asm.ByteVector;
import com.alibaba.fastjson.asm.MethodWriter;

/** A label whose forward references are patched into the code once its position is known. */
public class JumpLabel {

    /** Constant bit mask, to extract the type of a label reference. */
    public static final int REFERENCE_TYPE_MASK = 0xF0000000;

    /** Constant bit mask, to extract the code index of a label reference. */
    public static final int REFERENCE_VALUE_MASK = 0x0FFFFFFF;

    /** Reference type of a forward reference stored in 2 bytes. */
    public static final int SHORT_REFERENCE_FLAG = 0x10000000;

    /** Reference type of a forward reference stored in 4 bytes. */
    public static final int WIDE_REFERENCE_FLAG = 0x20000000;

    /**
     * Pairs of (source offset, reference info) of the unresolved forward references.
     */
    public int[] forwardReferences;

    /** Flags; bit 0x0002 is set once the position is resolved. */
    public int flags;

    /** Instruction position. */
    public int position;

    public int index;

    public int offset;

    /** Number of used entries in {@link #forwardReferences}. */
    public int referenceCount;

    public JumpLabel sibling;

    public JumpLabel next;

    /**
     * Adds a forward reference to this label, growing the reference array when it is full.
     *
     * @param sourceInsnBytecodeOffset the bytecode offset of the source of the reference.
     * @param referenceHandle the handle of the reference.
     * @param referenceType the type of the reference.
     */
    public final void addForwardReference(
            final int sourceInsnBytecodeOffset,
            final int referenceHandle,
            final int referenceType) {
        if (forwardReferences == null) {
            forwardReferences = new int[6];
        }
        int lastElementIndex = referenceCount;
        if (lastElementIndex >= forwardReferences.length) {
            int[] newValues = new int[forwardReferences.length + 6];
            System.arraycopy(forwardReferences, 0, newValues, 0, forwardReferences.length);
            forwardReferences = newValues;
        }
        forwardReferences[lastElementIndex++] = sourceInsnBytecodeOffset;

        int referenceInfo = referenceHandle | referenceType;
        forwardReferences[lastElementIndex] = referenceInfo;
        referenceCount = lastElementIndex + 1;
    }

    /**
     * Records a reference to this label, or sets the relative offset on {@code label} at once
     * when the position is already resolved.
     */
    public void resolve(MethodWriter methodWriter, final ByteVector label, final int sourceInsnBytecodeOffset, final boolean growWide) {
        if ((flags & 0x0002) == 0) {
            if (growWide) {
                addForwardReference(
                        sourceInsnBytecodeOffset,
                        label.length,
                        WIDE_REFERENCE_FLAG);
                label.putInt(-1);
            } else {
                addForwardReference(
                        sourceInsnBytecodeOffset,
                        label.length,
                        SHORT_REFERENCE_FLAG);
                label.putShort(-1);
            }
        }

        else {
            if (growWide) {
                label.putInt(position - sourceInsnBytecodeOffset);
            } else {
                label.putShort(position - sourceInsnBytecodeOffset);
            }
        }
    }

    /**
     * Resolves the position of this label and writes the relative offsets of all recorded
     * forward references into {@code code}.
     *
     * @param bytecodeOffset the resolved position of this label.
     * @param code the code to patch.
     */
    public void patchReferences(MethodWriter methodWriter, int bytecodeOffset, final byte[] code) {
        flags |= 0x0002;
        position = bytecodeOffset;

        for (int i = 0; i < referenceCount; ) {
            int sourceInsnBytecodeOffset = forwardReferences[i++];
            int referenceInfo = forwardReferences[i++];
            int reference = referenceInfo & REFERENCE_VALUE_MASK;
            int relativeOffset = bytecodeOffset - sourceInsnBytecodeOffset;

            if ((referenceInfo & REFERENCE_TYPE_MASK) == SHORT_REFERENCE_FLAG) {
                code[reference++] = (byte) (relativeOffset >>> 8);
                code[reference] = (byte) relativeOffset;
            }
            else {
                code[reference++] = (byte) (relativeOffset >>> 24);
                code[reference++] = (byte) (relativeOffset >>> 16);
                code[reference++] = (byte) (relativeOffset >>> 8);
                code[reference] = (byte) relativeOffset;
            }
        }
    }


}

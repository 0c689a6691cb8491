/*
 * Parses JVM type and method descriptors into JvmType values. Primitives map to shared constants,
 * while array and object types keep a reference into the parsed char array plus an offset and
 * length. The public entry points turn a string into chars and call the private getType(char[],
 * int), which reads one type at a given position. getArgumentTypes walks a method descriptor with
 * it, and getClassName, getDescriptor and getInternalName render a value back to text from its
 * stored slice.
 */
package com.lanmelor;

public class JvmType {
    private static final int SORT_VOID = 0;
    private static final int SORT_BOOLEAN = 1;
    private static final int SORT_CHAR = 2;
    private static final int SORT_BYTE = 3;
    private static final int SORT_SHORT = 4;
    private static final int SORT_INT = 5;
    private static final int SORT_FLOAT = 6;
    private static final int SORT_LONG = 7;
    private static final int SORT_DOUBLE = 8;
    private static final int SORT_ARRAY = 9;

    private static final int SORT_OBJECT = 10;
    /**
     * Primitive constants carry no buffer; getDescriptor takes their single descriptor character
     * from the top 8 bits of offset instead.
     */
    public static final JvmType VOID_TYPE = new JvmType(SORT_VOID, (char[]) null, 1443168256, 1);
    public static final JvmType BOOLEAN_TYPE = new JvmType(SORT_BOOLEAN, (char[]) null, 1509950721, 1);
    public static final JvmType CHAR_TYPE = new JvmType(SORT_CHAR, (char[]) null, 1124075009, 1);
    public static final JvmType BYTE_TYPE = new JvmType(SORT_BYTE, (char[]) null, 1107297537, 1);
    public static final JvmType SHORT_TYPE = new JvmType(SORT_SHORT, (char[]) null, 1392510721, 1);
    public static final JvmType INT_TYPE = new JvmType(SORT_INT, (char[]) null, 1224736769, 1);
    public static final JvmType FLOAT_TYPE = new JvmType(SORT_FLOAT, (char[]) null, 1174536705, 1);
    public static final JvmType LONG_TYPE = new JvmType(SORT_LONG, (char[]) null, 1241579778, 1);
    public static final JvmType DOUBLE_TYPE = new JvmType(SORT_DOUBLE, (char[]) null, 1141048066, 1);
    public final int sort;
    public final char[] buf;
    public final int offset;
    public final int length;

    public JvmType(final int sort, final char[] buf, final int offset, final int len) {
        this.sort = sort;
        this.buf = buf;
        this.offset = offset;
        this.length = len;
    }

    public static JvmType[] getArgumentTypes(final String methodDescriptor) {
        char[] buf = methodDescriptor.toCharArray();
        // Scanning starts at 1 to skip the opening '(' of the method descriptor.
        int off = 1;
        int size = 0;
        // The first pass only counts arguments so the result array can be sized; it stops only at
        // ')'.
        while (true) {
            char car = buf[off++];
            if (car == ')') {
                break;
            }
            if (car == 'L') {
                while (buf[off++] != ';') {
                }
                ++size;
            } else if (car != '[') {
                ++size;
            }
        }

        JvmType[] args = new JvmType[size];
        off = 1;
        size = 0;
        while (buf[off] != ')') {
            args[size] = getType(buf, off);
            // Object types store only the name between 'L' and ';', so 2 is added back. For
            // "(I[JLjava/lang/String;)V" the offsets go 1, 2, 4 and then 22, which reaches ')'.
            off += (args[size]).length + (args[size].sort == 10 ? 2 : 0);
            ++size;
        }
        return args;
    }

    // Returns (argument slots << 2) | return value slots; the slot count starts at 1.
    public static int getArgumentsAndReturnSizes(final String desc) {
        // The slot count starts at 1, reserving a slot for the receiver; longs and doubles take
        // two slots and everything else takes one.
        int size = 1;
        int off = 1;

        while (true) {
            char car;
            if ((car = desc.charAt(off++)) == ')') {
                car = desc.charAt(off);
                // The return part is 0 for void, 2 for long or double and 1 otherwise. For
                // "(JI)V", size is 1+2+1=4, giving 16, and "(D)J" gives 3<<2|2 = 14.
                return size << 2 | (car == 'V' ? 0 : (car != 'D' && car != 'J' ? 1 : 2));
            }

            if (car == 'L') {
                while (desc.charAt(off++) != ';') {
                }
                ++size;
            } else if (car == '[') {
                while ((car = desc.charAt(off)) == '[') {
                    ++off;
                }
                if (car == 'D' || car == 'J') {
                    --size;
                }
            } else if (car != 'D' && car != 'J') {
                ++size;
            } else {
                size += 2;
            }
        }
    }

    public static JvmType getType(String typeDescriptor) {
        return getType(typeDescriptor.toCharArray(), 0);
    }

    public String getClassName() {
        switch (this.sort) {
            case 0:
                return "void";
            case 1:
                return "boolean";
            case 2:
                return "char";
            case 3:
                return "byte";
            case 4:
                return "short";
            case 5:
                return "int";
            case 6:
                return "float";
            case 7:
                return "long";
            case 8:
                return "double";
            case 9:
                // The element type starts right after the leading brackets, so "[[I" has two
                // dimensions, resolves to int and yields "int[][]".
                StringBuilder sb = new StringBuilder(getType(this.buf, this.offset + this.getDimensions()).getClassName());
                for (int i = this.getDimensions(); i > 0; --i) {
                    sb.append("[]");
                }
                return sb.toString();
            default:
                // Object names are stored in internal form, so slashes become dots.
                return (new String(this.buf, this.offset, this.length)).replace('/', '.');
        }
    }

    /**
     * Reads the single type that begins at off; any character other than the listed primitives and
     * '[' is taken as the 'L' of an object type.
     */
    private static JvmType getType(final char[] buf, final int off) {
        switch (buf[off]) {
            case 'B':
                return BYTE_TYPE;
            case 'C':
                return CHAR_TYPE;
            case 'D':
                return DOUBLE_TYPE;
            case 'F':
                return FLOAT_TYPE;
            case 'I':
                return INT_TYPE;
            case 'J':
                return LONG_TYPE;
            case 'S':
                return SHORT_TYPE;
            case 'V':
                return VOID_TYPE;
            case 'Z':
                return BOOLEAN_TYPE;
            case '[':
                int end;
                int len;
                // len first counts the leading brackets and then indexes the element character.
                for (len = 1; buf[off + len] == '['; ++len) {
                }

                // For an object element, len is moved to its ';' so the slice covers the whole
                // class name.
                if (buf[off + len] == 'L') {
                    do {
                        ++len;
                    } while (buf[off + len] != ';');
                }

                // The slice keeps the full array descriptor: "[I" has length 2 and
                // "[Ljava/lang/String;" has length 19.
                return new JvmType(SORT_ARRAY, buf, off, len + 1);
            default:
                for (end = 1; buf[off + end] != ';'; ++end) {
                }
                // The offset and length skip the 'L' and exclude the ';', leaving only the
                // internal name, such as java/lang/String.
                return new JvmType(SORT_OBJECT, buf, off + 1, end - 1);

        }
    }

    /**
     * Counts the leading '[' characters from offset. It starts at 1 because the first character is
     * assumed to be '[', so it fits array types only.
     */
    public final int getDimensions() {
        int i;
        for (i = 1; this.buf[this.offset + i] == '['; ++i) {
        }
        return i;
    }


    public String getInternalName() {
        return new String(this.buf, this.offset, this.length);
    }

    public String getDescriptor() {
        if (this.buf == null) {
            // For primitives, the descriptor is the one character unpacked from offset.
            return String.valueOf((char) (this.offset >>> 24));
        }
        // Objects need the 'L' and ';' that their slice leaves out, while arrays already hold a
        // complete descriptor.
        if (this.sort == SORT_OBJECT) {
            return "L" + new String(this.buf, this.offset, this.length) + ";";
        }
        return new String(this.buf, this.offset, this.length);
    }

}

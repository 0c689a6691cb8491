package com.lanmelor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds a whole class file in memory, indexes its constant pool and replays methods and local
 * variable names to a ClassVisitor.
 */
public class ClassFileReader {

    /**
     * The content of the class file.
     */
    public final byte[] data;

    /**
     * The start index of each constant pool item in {@link #data}, plus one.
     */
    public final int[] constantPoolOffsets;

    /**
     * The maximum size of the UTF8 entries in the constant pool, used as the size of the char buffer.
     */
    public final int maxStringLength;

    /**
     * The start offset in {@link #data} of the class header, just after the constant pool.
     */
    public final int headerOffset;

    /**
     * The cache for strings extracted from the constant pool.
     */
    public final String[] stringCache;

    /**
     * Whether to look up the RuntimeVisibleAnnotations attribute of the class.
     */
    public boolean readParameterNames;

    public ClassFileReader(InputStream is, boolean readParameterNames) throws IOException {
        this.readParameterNames = readParameterNames;
        // The stream is read to its end and closed by this constructor.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        try {
            while ((len = is.read(buffer)) != -1) {
                if (len > 0) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }
            }
        } finally {
            is.close();
        }
        data = byteArrayOutputStream.toByteArray();
        // parses the constant pool
        this.constantPoolOffsets = new int[readUnsignedShort(8)];
        // The pool count at offset 8 follows the 4-byte magic and two 2-byte version fields; slot
        // 0 is never filled, so parsing starts at index 1 and offset 10.
        int cpIndex = constantPoolOffsets.length;
        stringCache = new String[cpIndex];
        int cpOffset = 10;
        int maxStringLength = 0;
        for (int i = 1; i < cpIndex; ++i) {
            // Stored offsets skip the 1-byte tag and point at the entry body; unfilled slots stay
            // 0.
            constantPoolOffsets[i] = cpOffset + 1;
            int cpInfoSize;
            switch (data[cpOffset]) {
                case 1:
                    // Tag byte plus 2-byte length plus the bytes; this bounds the char count,
                    // since no byte decodes to more than one char. A 10-byte string gives 13.
                    cpInfoSize = 3 + readUnsignedShort(cpOffset + 1);
                    if (cpInfoSize > maxStringLength) {
                        maxStringLength = cpInfoSize;
                    }
                    break;
                case 3:
                case 4:
                    cpInfoSize = 5;
                    break;
                case 5:
                case 6:
                    cpInfoSize = 9;
                    // Long and Double entries take two pool slots, so the next index is skipped.
                    ++i;
                    break;
                case 7:
                case 8:
                case 16:
                case 19:
                case 20:
                    cpInfoSize = 3;
                    break;
                case 15:
                    cpInfoSize = 4;
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 17:
                case 18:
                    cpInfoSize = 5;
                    break;
                default:
                    // Unknown tags are taken as 3 bytes long.
                    cpInfoSize = 3;
                    break;
            }
            cpOffset += cpInfoSize;
        }
        this.maxStringLength = maxStringLength;
        // the class header information starts just after the constant pool
        this.headerOffset = cpOffset;
    }

    /**
     * Visits one interface per counted annotation when readParameterNames is set, then every
     * method in file order.
     */
    public void accept(ClassVisitor classVisitor) {
        char[] c = new char[maxStringLength];
        int u = 0;
        if (readParameterNames) {
            // v stays 2 bytes before each class attribute, so v + 2 is its name index and v + 4
            // its length.
            int v = skipMembers();
            u = 0;
            for (int i = readUnsignedShort(v); i > 0; --i) {
                String attrName = readString(v + 2, c);
                if ("RuntimeVisibleAnnotations".equals(attrName)) {
                    // The attribute body starts here; its first 2 bytes are the annotation count.
                    u = v + 8;
                    break;
                }
                v += 6 + readInt(v + 4);
            }
        }

        int v = headerOffset;
        // The interfaces count follows access flags, this class and super class, 2 bytes each.
        int interfacesCount = readUnsignedShort(v + 6);
        v += 8;
        for (int i = 0; i < interfacesCount; ++i) {
            v += 2;
        }
        int fieldsCount = readUnsignedShort(v);
        v += 2;
        // Kept so the second pass can return to the first field; the fields count is the 2 bytes
        // before it.
        int fieldsStart = v;
        while (fieldsCount > 0) {
            int attributesCount = readUnsignedShort(v + 6);
            v += 8;
            while (attributesCount > 0) {
                v += 6 + readInt(v + 2);
                --attributesCount;
            }
            --fieldsCount;
        }
        int methodsCount = readUnsignedShort(v);
        v += 2;
        while (methodsCount > 0) {
            int attributesCount = readUnsignedShort(v + 6);
            v += 8;
            while (attributesCount > 0) {
                v += 6 + readInt(v + 2);
                --attributesCount;
            }
            --methodsCount;
        }
        int attributesCount = readUnsignedShort(v);
        v += 2;
        while (attributesCount > 0) {
            v += 6 + readInt(v + 2);
            --attributesCount;
        }
        // visits the type of each counted annotation
        if (u != 0) {
            int q = u;
            int parametersCount = readUnsignedShort(q);
            q += 2;
            while (parametersCount > 0) {
                String parameterName = readString(q, c);
                classVisitor.visitInterface(parameterName);
                q = skipAnnotation(q);
                --parametersCount;
            }
        }
        // skips the fields again and visits the methods
        v = fieldsStart;
        
        for (int i = readUnsignedShort(v - 2); i > 0; --i) {
            int j = readUnsignedShort(v + 6);
            v += 8;
            while (j > 0) {
                v += 6 + readInt(v + 2);
                --j;
            }
        }
        int i = readUnsignedShort(v);
        v += 2;
        while (i > 0) {
            // readMethod returns the offset just past the method it read.
            v = readMethod(classVisitor, c, v);
            --i;
        }
    }

    /**
     * Reads an UTF8 string in {@link #data}.
     *
     * @param utfOffset the start offset of the UTF8 string to be read.
     * @param utfLen    the length of the UTF8 string to be read.
     * @param buf       buffer to be used to read the string. This buffer must be sufficiently large.
     *                  It is not automatically resized.
     * @return the String corresponding to the specified UTF8 string.
     */
    public final String readUtf(int utfOffset, int utfLen, char[] buf) {
        // st counts continuation bytes still expected; their high bits are not checked. C3 A9
        // gives (0x03 << 6) | 0x29 = 0xE9.
        int endoffset = utfOffset + utfLen;
        byte[] b = this.data;
        int strLen = 0;
        int c;
        int st = 0;
        int cc = 0;
        while (utfOffset < endoffset) {
            c = b[utfOffset++];
            switch (st) {
                case 0:
                    c = c & 0xFF;
                    if (c < 0x80) { // 0xxxxxxx
                        buf[strLen++] = (char) c;
                    } else if (c < 0xE0 && c > 0xBF) { // 110x xxxx 10xx xxxx
                        cc = c & 0x1F;
                        st = 1;
                    } else { // 1110 xxxx 10xx xxxx 10xx xxxx
                        cc = c & 0x0F;
                        st = 2;
                    }
                    break;

                case 1:
                    buf[strLen++] = (char) ((cc << 6) | (c & 0x3F));
                    st = 0;
                    break;

                case 2:
                    cc = (cc << 6) | (c & 0x3F);
                    st = 1;
                    break;
            }
        }
        return new String(buf, 0, strLen);
    }

    /**
     * Reads an unsigned short value in {@link #data} at the given offset.
     *
     * @param offset the start index of the value to be read.
     * @return the read value.
     */
    public final int readUnsignedShort(final int offset) {
        byte[] classBuffer = this.data;
        // Big-endian and masked so bytes above 0x7F do not sign-extend; bytes 01 02 give 258.
        return ((classBuffer[offset] & 0xFF) << 8) | (classBuffer[offset + 1] & 0xFF);
    }

    /**
     * Returns the offset of the class attributes count, after the fields and methods.
     */
    public final int skipMembers() {
        // skips the header
        int v = this.headerOffset;
        int interfacesCount = this.readUnsignedShort(v + 6);

        // Leaves v on the fields count.
        v += 8 + interfacesCount * 2;
        // skips fields and methods
        int i = this.readUnsignedShort(v);
        int j;
        // v is kept 2 bytes before each member, so its attributes count is at v + 8 and each
        // attribute length at v + 4.
        while (i > 0) {
            j = readUnsignedShort(v + 8);
            v += 8;
            while (j > 0) {
                v += 6 + this.readInt(v + 4);
                j -= 1;
            }
            i -= 1;
        }
        // Steps from just before the methods count onto it; the later +2 lands on the class
        // attributes count.
        v += 2;
        for (i = readUnsignedShort(v); i > 0; --i) {
            j = readUnsignedShort(v + 8);
            v += 8;
            while (j > 0) {
                v += 6 + readInt(v + 4);
                --j;
            }
        }
        v += 2;
        return v;
    }

    public final String readString(final int offset, char[] buf) {
        // The 2 bytes at offset are a pool index that must name a UTF8 entry; results are cached
        // per index, so repeat calls return the same String without using buf.
        int item = readUnsignedShort(offset);
        String s = stringCache[item];
        if (s != null) {
            return s;
        }
        int cpInfoOffset = constantPoolOffsets[item];
        // The stored offset points past the tag at the 2-byte length, with the bytes after it.
        int length = readUnsignedShort(cpInfoOffset);
        return stringCache[item] = readUtf(cpInfoOffset + 2, length, buf);
    }

    /**
     * Returns the offset just past the annotation at v: its type index, then its element-value
     * pairs, each a name index and a value.
     */
    public final int skipAnnotation(int v) {
        int pairs = readUnsignedShort(v + 2);
        v += 4;
        while (pairs > 0) {
            v = skipElementValue(v + 2);
            --pairs;
        }
        return v;
    }

    /**
     * Returns the offset just past the element value at v, whose first byte is its tag.
     */
    public final int skipElementValue(int v) {
        switch (data[v]) {
            case 'e': // enum: type and constant name indexes
                return v + 5;
            case '@':
                return skipAnnotation(v + 1);
            case '[':
                int values = readUnsignedShort(v + 1);
                v += 3;
                while (values > 0) {
                    v = skipElementValue(v);
                    --values;
                }
                return v;
            default: // a constant or a class: one pool index
                return v + 3;
        }
    }

    /**
     * Reads a signed int value in {@link #data} at the given offset.
     *
     * @param offset the start index of the value to be read.
     * @return the read value.
     */
    public final int readInt(final int offset) {
        byte[] classBuffer = this.data;
        return ((classBuffer[offset] & 0xFF) << 24)
            | ((classBuffer[offset + 1] & 0xFF) << 16)
            | ((classBuffer[offset + 2] & 0xFF) << 8)
            | (classBuffer[offset + 3] & 0xFF);
    }

    /**
     * u is the start of a method entry; returns the offset after its last attribute. If several
     * Code attributes exist, the last one is used.
     */
    public final int readMethod(ClassVisitor cv, final char[] c, int u) {
        int access = this.readUnsignedShort(u);
        String name = this.readString(u + 2, c);
        String desc = this.readString(u + 4, c);
        // reads the method attributes
        int j = this.readUnsignedShort(u + 6);
        u += 8;
        int code = 0;

        while (j > 0) {
            String attrName = this.readString(u, c);
            int attrSize = this.readInt(u + 2);
            u += 6;
            if (attrName.equals("Code")) {
                code = u;
            }
            u += attrSize;
            --j;
        }
        // visits the method's code, if any
        MethodVisitor mv = cv.visitMethod(access, name, desc);
        // With a null visitor or no Code attribute, nothing beyond visitMethod is called for this
        // method.
        if (mv != null && code != 0) {
            // The Code body holds max_stack and max_locals, 2 bytes each, then the 4-byte code
            // length, then the bytecode at +8.
            int codeLength = this.readInt(code + 4);
            code += 8;
            int exceptionTable = code + codeLength;
            int exceptionCount = this.readUnsignedShort(exceptionTable);
            int v = exceptionTable + 2;
            // skips the exception table entries
            while (exceptionCount > 0) {
                // Each exception table entry is four 2-byte fields.
                v += 8;
                --exceptionCount;
            }
            int codeAttributesCount = this.readUnsignedShort(v);
            v += 2;
            int varTable = 0;
            int varTypeTable = 0;
            while (codeAttributesCount > 0) {
                String attrName = this.readString(v, c);
                if (attrName.equals("LocalVariableTable")) {
                    // Adding 6 skips the name index and 4-byte length to the table body.
                    varTable = v + 6;
                } else if (attrName.equals("LocalVariableTypeTable")) {
                    varTypeTable = v + 6;
                }
                v += 6 + this.readInt(v + 2);
                --codeAttributesCount;
            }
            if (varTable != 0) {
                if (varTypeTable != 0) {
                    int typeTableSize = this.readUnsignedShort(varTypeTable) * 3;
                    varTypeTable += 2;
                    int[] typeTable = new int[typeTableSize];
                    while (typeTableSize > 0) {
                        typeTable[--typeTableSize] = varTypeTable + 6;
                        typeTable[--typeTableSize] = this.readUnsignedShort(varTypeTable + 8);
                        typeTable[--typeTableSize] = this.readUnsignedShort(varTypeTable);
                        varTypeTable += 10;
                    }
                }
                // each entry: start_pc, length, name, descriptor, index
                int varCount = this.readUnsignedShort(varTable);
                varTable += 2;
                while (varCount > 0) {
                    // Variables are passed in table order with their slot index; start_pc and
                    // length are not passed on.
                    int index = this.readUnsignedShort(varTable + 8);
                    mv.visitLocalVariable(this.readString(varTable + 4, c), index);
                    varTable += 10;
                    --varCount;
                }
            }
        }

        return u;
    }

}

/*
 * One link in a chain of nodes that locates a value in a JSON tree, with a null parent marking the
 * root. appendTo recurses up the parent chain first, so the text reads from root to leaf. The root
 * writes "$", Integer keys become "[n]", and other keys follow a dot and are escaped when needed.
 * toString and getPath produce the same string.
 */
package com.lanmelor;

public class JsonPathNode {
    public final JsonPathNode parent;
    public final Object name;
    public final Object key;
    public final int index;

    public JsonPathNode(JsonPathNode parent, Object name, Object key, int separator, int i) {
        this.parent = parent;
        this.name = name;
        this.key = key;
        this.index = separator;
    }

    public void appendTo(StringBuilder buf) {
        if (parent == null) {
            buf.append('$');
            return;
        }

        // Example: the keys "a", 0 and "b" under the root give "$.a[0].b".
        parent.appendTo(buf);
        // A null key is written as the word null after a dot.
        if (key == null) {
            buf.append(".null");
            return;
        }
        if (!(key instanceof Integer)) {
            buf.append('.');
            String literal = key.toString();
            // keys containing characters other than ASCII letters and digits get escaped
            boolean isUseBracketNotation = false;
            for (int i = 0; i < literal.length(); i++) {
                char ch = literal.charAt(i);
                // Characters above 0x80 also count as plain, so keys in non-Latin scripts are
                // written unescaped; 0x80 itself does not count as plain.
                if ((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')
                        || (ch >  0x80)
                ) {
                } else {
                    isUseBracketNotation = true;
                    break;
                }
            }
            if (isUseBracketNotation) {
                for (int i = 0; i < literal.length(); i++) {
                    char ch = literal.charAt(i);

                    // A backslash or double quote gets three backslashes before it and any other
                    // special character gets two, so the key a-b comes out as a, two backslashes,
                    // -, b.
                    if (ch == '\\') {
                        buf.append('\\');
                        buf.append('\\');
                        buf.append('\\');
                    } else if ((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || (ch > 0x80)) {

                    } else if (ch == '"') {
                        buf.append('\\');
                        buf.append('\\');
                        buf.append('\\');
                    } else {
                        buf.append('\\');
                        buf.append('\\');
                    }

                    buf.append(ch);
                }
            } else {
                buf.append(literal);
            }
        } else {
            buf.append('[');
            buf.append(((Integer) key).intValue());
            buf.append(']');
        }
    }

    @Override
    public String toString() {
        if (parent == null) {
            return "$";
        }

        StringBuilder buf = new StringBuilder();
        appendTo(buf);
        return buf.toString();
    }

    public Object getKey() {
        return key;
    }

    public Object getName() {
        return name;
    }

    public JsonPathNode getParent() {
        return parent;
    }

    public String getPath() {
        return this.toString();
    }
}

package org.geometerplus.zlibrary.core.encodings;

/**
 * Reader engine stand-in: one text encoding as the encodings list names it (its group, its
 * lower-case name and the name shown to the user).
 */
public class Encoding {
    public final String family;
    public final String name;
    public final String displayName;

    public Encoding(String family, String name, String displayName) {
        this.family = family;
        this.name = name;
        this.displayName = displayName;
    }
}

/*
 * Holds a table indexed by character code, in which each non-null row gives the replacement
 * characters for that character.
 */
package com.lanmelor;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

@GwtCompatible
@PlatformCompatible
public final class ReplacementTable {
    public final char[][] replacements;
    public static final char[][] EMPTY_REPLACEMENTS = (char[][]) Array.newInstance(char.class, 0, 0);

    public ReplacementTable(char[][] replacements) {
        this.replacements = replacements;
    }

    /**
     * Builds a table sized to the largest key plus one, so lookups index directly by char, and
     * characters without a mapping keep a null row. Example: {'<' -> "&lt;"} gives 61 rows, with
     * only row 60 set.
     */
    @MarkerAnnotation3
    public static char[][] buildReplacementArray(Map<Character, String> map) {
        Preconditions.checkNotNull(map);
        if (map.isEmpty()) {
            // An empty map returns one shared zero-length constant instead of allocating a new
            // array.
            return EMPTY_REPLACEMENTS;
        } else {
            char max = Collections.max(map.keySet());
            char[][] replacements = new char[max + 1][];
            Iterator<Character> keys = map.keySet().iterator();

            while(keys.hasNext()) {
                Character c = keys.next();
                replacements[c] = map.get(c).toCharArray();
            }

            return replacements;
        }
    }

    public static ReplacementTable create(Map<Character, String> map) {
        return new ReplacementTable(buildReplacementArray(map));
    }

    public char[][] getReplacements() {
        // Returns the stored array itself, so any change a caller makes is seen by this table.
        return this.replacements;
    }
}

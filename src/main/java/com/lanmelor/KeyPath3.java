/*
 * Holds a slash-separated path as an ordered list of non-empty segments, grown and shrunk from the
 * end like a stack. The string constructor splits the input into segments, and toString shows them
 * in brackets, so "/a//b/" becomes "[a][b]". equals and hashCode both ignore letter case, so "A/b"
 * and "a/B" are interchangeable as map keys.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

public class KeyPath3  {
    public ArrayList<String> segments = new ArrayList<String>();

    public KeyPath3(){}

    public KeyPath3(String p) {
        if (p == null){
            return;
        }

        // "/" has no special meaning as a regex, so this splits on every slash literally.
        String[] arr = p.split("/");
        if (arr == null){
            return;
        }

        for (String str : arr) {
            // Empty pieces from leading, trailing or doubled slashes are dropped, so "//x//" gives
            // the single segment "x".
            if (str.length() > 0) {
                segments.add(str);
            }
        }
    }

    public KeyPath3(List<String> p){
        // The given list must be non-null, because addAll throws on null.
        segments.addAll(p);
    }

    public KeyPath3 copy(){
        // The copy gets its own list, so adding or removing segments on either path leaves the
        // other unchanged.
        KeyPath3 p = new KeyPath3();
        p.segments.addAll(segments);
        return p;
    }

    public String joinSegments() {
        StringBuilder buf = new StringBuilder();
        for (String seg : segments) {
            buf.append("[").append(seg).append("]");
        }
        return buf.toString();
    }

    public String last(){
        if (!segments.isEmpty()){
            return segments.get(segments.size()-1);
        }
        // Returns null for an empty path, so callers must check before using the result.
        return null;
    }

    public void addSegment(String segment){
        segments.add(segment);
    }

    @Override
    public boolean equals(Object path) {
        if (path != null && path instanceof KeyPath3){
            KeyPath3 that = (KeyPath3) path;
            if (that.size() != size()){
                return false;
            }
            for (int i = 0; i < size(); i++) {
                if (!segmentEquals(getSegment(i),that.getSegment(i))){
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds case the same way segmentEquals compares, so equal paths hash alike.
        int h = 1;
        for (String seg : segments) {
            int s = 0;
            if (seg != null) {
                // Steps by code point rather than char, so a surrogate pair is folded as one
                // character.
                for (int i = 0; i < seg.length(); ) {
                    int cp = seg.codePointAt(i);
                    // Mapping each code point to upper case and then to lower case gives "AB" and
                    // "ab" the same value, 31 * 'a' + 'b'.
                    s = 31 * s + Character.toLowerCase(Character.toUpperCase(cp));
                    i += Character.charCount(cp);
                }
            }
            h = 31 * h + s;
        }
        return h;
    }

    public final boolean segmentEquals(String a, String b){
        return a.equalsIgnoreCase(b);
    }

    public void removeLast(){
        if (!segments.isEmpty()){
            segments.remove(segments.size()-1);
        }
    }

    public int size(){
        return segments.size();
    }

    @Override
    public String toString() {
        return joinSegments();
    }

    public String getSegment(int index) {
        return segments.get(index);
    }

    public List<String> toList(){
        // Returns a fresh list, so changes made by the caller do not reach this path.
        return new ArrayList<String>(segments);
    }
}

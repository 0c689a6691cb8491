package com.lanmelor;

import java.util.HashSet;
import java.util.Set;

/** Remembers which hyperlinks of which book were followed (visited links get their own colour). */
public class BookMatcher {
    public final Set<String> visited = new HashSet<>();

    public void markVisited(Object book, String reference) {
        visited.add(book + "\n" + reference);
    }

    public boolean matches(Object book, String reference) {
        return visited.contains(book + "\n" + reference);
    }
}

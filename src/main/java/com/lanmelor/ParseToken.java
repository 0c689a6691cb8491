package com.lanmelor;

/**
 * A hyperlink of the text: its kind (1 a link into a book, 2 an outside link) and what it points
 * at (the book reference).
 */
public class ParseToken {
    public int kind;
    public String bookReference;
}

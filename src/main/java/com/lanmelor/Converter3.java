package com.lanmelor;

/**
 * One link of a pattern layout's converter chain: turns an event into text and knows the next
 * converter.
 */
public abstract class Converter3<E> {
    public Converter3<E> next;

    public abstract String convert(E event);

    /**
     * Appends this converter's text for the event.
     */
    public void write(StringBuilder buf, E event) {
        buf.append(convert(event));
    }

    public final void setNext(Converter3<E> next) {
        if (this.next != null) {
            throw new IllegalStateException("Next converter has been already set");
        }
        this.next = next;
    }

    public final Converter3<E> getNext() {
        return next;
    }
}

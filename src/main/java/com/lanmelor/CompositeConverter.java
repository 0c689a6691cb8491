/*
 * Builds one string from a linked chain of child converters. convert lets each child append its
 * output for the event to a shared buffer, in list order. It then hands the joined text to the
 * subclass's combine.
 */
package com.lanmelor;

public abstract class CompositeConverter<E> extends Converter2<E> {

    public Converter3<E> children;

    public Converter3<E> getChildren() {
        return children;
    }

    public void setChildren(Converter3<E> child) {
        children = child;
    }

    @Override
    public String convert(E event) {
        StringBuilder sb = new StringBuilder();
        // Walks the singly linked list through next. With no children, combine receives an empty
        // string.
        for (Converter3<E> j = children; j != null; j = j.next) {
            j.write(sb, event);
        }
        return combine(event, sb.toString());
    }

    public abstract String combine(E event, String childValues);

    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("CompositeConverter<");
        // formatter and children are each printed only when set.
        if (formatter != null) {
            buf.append(formatter);
        }
        if (children != null) {
            buf.append(", children: ").append(children);
        }
        buf.append(">");
        return buf.toString();
    }
}

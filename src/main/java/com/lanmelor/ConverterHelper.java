package com.lanmelor;

/**
 * Walks a converter chain (composite converters' children included) to give each converter the
 * context or to start it.
 */
public final class ConverterHelper {
    private ConverterHelper() {
    }

    /** Gives the context to every converter of the chain that takes one. */
    public static <E> void linkContext(ScheduledTaskHost context, Converter3<E> head) {
        for (Converter3<E> c = head; c != null; c = c.getNext()) {
            if (c instanceof Logger4) {
                ((Logger4) c).setContext(context);
            }
            if (c instanceof CompositeConverter) {
                linkContext(context, ((CompositeConverter<E>) c).getChildren());
            }
        }
    }

    /** Starts every converter of the chain, a composite's children before the composite. */
    public static <E> void initialize(Converter3<E> head) {
        for (Converter3<E> c = head; c != null; c = c.getNext()) {
            if (c instanceof CompositeConverter) {
                initialize(((CompositeConverter<E>) c).getChildren());
            }
            if (c instanceof Converter2) {
                ((Converter2<E>) c).start();
            }
        }
    }
}

package com.lanmelor;

/** Bus event: The reader finished loading a book. */
public class BookLoadedEvent extends BusEvent {
}

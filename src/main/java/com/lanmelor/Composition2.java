package com.lanmelor;

public interface Composition2 {

    /** The layer with the given id, or null when the composition has none. */
    DrawLayer findLayer(long id);
}

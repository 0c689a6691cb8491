package com.lanmelor;

/**
 * The default reporter of {@link NovelConfig}: a plain {@link TypeMarker}.
 */
public class DefaultTypeMarker implements TypeMarker {
}

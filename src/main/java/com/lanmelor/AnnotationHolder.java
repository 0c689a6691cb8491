/*
 * Groups fifteen annotation types with no elements as nested members; none declares a retention or
 * target, so each keeps Java's default class-file retention and cannot be read through reflection
 * at run time.
 */
package com.lanmelor;

public class AnnotationHolder {

    public @interface Marker {}

    public @interface Hint {}

    public @interface Meta {}

    public @interface Flag {}

    public @interface Info {}

    public @interface Job {}

    public @interface Name {}

    public @interface Exclude {}

    public @interface Attach {}

    public @interface Bind {}

    public @interface Key {}

    public @interface Label {}

    public @interface Default {}

    public @interface Config {}

    public @interface Option {}
}

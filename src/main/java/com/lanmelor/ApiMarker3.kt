/*
 * Opt-in marker kept only in source, usable on classes, constructors, functions and property
 * accessors.
 */
package com.lanmelor

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.CLASS
)
@MustBeDocumented
public annotation class ExperimentalSubclassOptIn

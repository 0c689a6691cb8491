/*
 * Annotation for type uses and type parameters, kept at runtime, that carries a Checker Framework
 * unit Prefix and is registered as a subtype qualifier.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.checker.units.qual.Prefix;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeQualifier(TypeUseAnnotation21.class)
public @interface PrefixUnit {

	// When no prefix is given, Prefix.one is used.
	Prefix value() default Prefix.one;

}

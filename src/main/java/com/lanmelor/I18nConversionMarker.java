/*
 * Declares a type-use and type-parameter annotation, retained at runtime, that carries an array of
 * i18n conversion categories.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.checker.i18nformatter.qual.I18nConversionCategory;

/**
 * Lists the conversion categories of an i18n format.
 */
@JavaExpression(I18nConversionParent.class)
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface I18nConversionMarker {
    // This element is required and has no default, so every use must list its categories, even if
    // as an empty array.
    I18nConversionCategory[] value();
}

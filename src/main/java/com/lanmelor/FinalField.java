/*
 * Field annotation kept at runtime and tagged with ModifierConstraint naming the FINAL modifier;
 * it declares no elements.
 */
package com.lanmelor;

import com.google.errorprone.annotations.Modifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@ModifierConstraint(modifier = Modifier.FINAL)
@Target({ElementType.FIELD})
public @interface FinalField {
}

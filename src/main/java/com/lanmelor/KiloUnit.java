package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.checker.units.qual.Prefix;

/**
 * A units type qualifier for a quantity with the kilo prefix.
 */
@MultipleOf(prefix = Prefix.kilo, quantity = BaseUnit.class)
@SubtypeOf(NullableType.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
public @interface KiloUnit {
}

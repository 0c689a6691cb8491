/*
 * Runtime-visible annotation for types that lists classes in value; @Inherited makes subclasses of
 * an annotated class report it through reflection too.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface TypeRegistration {
    Class<?>[] value();
}

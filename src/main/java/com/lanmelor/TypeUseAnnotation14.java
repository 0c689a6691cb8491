/*
 * Documented marker annotation kept at runtime for type uses, linked to TypeUseContainer through
 * Container and to TypeUseCarrier through Carrier.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Container({TypeUseContainer.class})
@Carrier({TypeUseCarrier.class})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE_USE)
public @interface TypeUseAnnotation14 {
}

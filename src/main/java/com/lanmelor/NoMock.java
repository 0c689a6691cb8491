package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention and inheritance let reflection find this on subclasses of an annotated class.
 */
@Documented
@Inherited
@Retention( RetentionPolicy.RUNTIME )
@Target( {ElementType.TYPE, ElementType.ANNOTATION_TYPE} )
public @interface NoMock {

    /**
     * Reason why the class or interface should not be mocked.
     */
    String value() default "Create a real instance instead";

}

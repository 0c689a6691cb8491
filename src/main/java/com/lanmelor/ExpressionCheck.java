/*
 * A runtime annotation for methods and constructors that pairs one or more expressions with an
 * expected boolean result. It is tagged with AnnotationMarker and bound to ExpressionQualifier
 * through QualifiedBy, and it can be repeated on one element through ExpressionCheckList.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表达式检查注解
 */
@AnnotationMarker
@QualifiedBy(
    qualifier = ExpressionQualifier.class
)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(ExpressionCheck.ExpressionCheckList.class)
@Documented
public @interface ExpressionCheck {

    String[] expression();

    boolean result();

    // Java uses this container when ExpressionCheck appears more than once; its retention and
    // targets match ExpressionCheck's, as repeatable annotations need.
    @AnnotationMarker
    @QualifiedBy(
        qualifier = ExpressionQualifier.class
    )
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @Documented
    @interface ExpressionCheckList {
        ExpressionCheck[] value();
    }
}

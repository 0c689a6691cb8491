package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用来注释类型的使用
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Processor(DefaultProcessor.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeAnnotation3 {

}

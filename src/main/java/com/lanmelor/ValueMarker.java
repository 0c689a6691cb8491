package com.lanmelor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 值标记注解
 * 用于类型使用处的限定注解，可携带字符串值
 */
@RuntimeMarker
@QualifierSupertypes({})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ValueMarker {
    /**
     * 值标记，用于指定相关的标记信息
     * @return 标记值数组
     */
    String[] value() default {};
}

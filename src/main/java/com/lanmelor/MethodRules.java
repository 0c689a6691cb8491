package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法级别的包含/排除规则注解
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodRules {
 /**
  * 需要包含的项列表
  */
 PropertyBinding[] include() default {};

 /**
  * 需要排除的项列表
  */
 PropertyBinding[] exclude() default {};
}

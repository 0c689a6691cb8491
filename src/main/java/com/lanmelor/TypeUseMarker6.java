/*
 * Declares a documented annotation that is retained at runtime and can be placed on type uses and
 * type parameters. It is itself marked with QualifierFor naming TypeQualifierTarget.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierFor(TypeQualifierTarget.class)

// 注解的文档生成工具是否会将注解中的内容提取到文档中
@Documented

// 注解的生命周期，CLASS 表示注解在class中存在，JVM加载class时丢弃，RUNTIME 注解在运行时通过反射传递。
@Retention(RetentionPolicy.RUNTIME)

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseMarker6 {
}

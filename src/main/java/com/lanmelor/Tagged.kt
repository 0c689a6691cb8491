/*
 * A class annotation that is kept in class files but not visible at runtime, and carries a string
 * array read through b.
 */
package com.lanmelor

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class Tagged(@get:JvmName("b") val b: Array<String> = [])

package com.lanmelor

/**
 * Marks an SDK entry point that is kept for old callers; [message] says what replaces it.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class DeprecatedApi(val message: String)

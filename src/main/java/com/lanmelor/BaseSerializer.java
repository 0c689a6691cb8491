/*
 * Abstract class that adds nothing to LazySingleton except fixing its type parameter to Object.
 */
package com.lanmelor;

public abstract class BaseSerializer extends LazySingleton<Object> {}

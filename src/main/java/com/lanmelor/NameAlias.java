/*
 * Annotation carrying one required string, read through value().
 */
package com.lanmelor;

public @interface NameAlias {
    String value() ;
}

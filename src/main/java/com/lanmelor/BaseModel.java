/*
 * Empty abstract base type with no members, for subclasses to extend.
 */
package com.lanmelor;

public abstract class BaseModel {
}

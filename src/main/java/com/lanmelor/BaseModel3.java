/*
 * Empty abstract base type; declares no members for subclasses to inherit.
 */
package com.lanmelor;

public abstract class BaseModel3 {
}

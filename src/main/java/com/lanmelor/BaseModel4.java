/*
 * Empty abstract class with no members; it only serves as a supertype.
 */
package com.lanmelor;

public abstract class BaseModel4 {
}

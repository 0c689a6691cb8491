/*
 * Abstract base with no members, used only as a type.
 */
package com.lanmelor;

public abstract class BaseStore {
}

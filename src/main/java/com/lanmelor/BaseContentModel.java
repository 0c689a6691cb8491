/*
 * Abstract base type with no members; subclasses supply all state and behavior.
 */
package com.lanmelor;

public abstract class BaseContentModel {
}

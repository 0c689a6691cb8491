package com.lanmelor;

/**
 * Abstract base with no members; subclasses inherit nothing beyond Object.
 */
public abstract class AbstractBase {
}

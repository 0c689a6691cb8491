package com.lanmelor;

/**
 * An empty abstract base that exists only to be subclassed.
 */
public abstract class BaseModel {
}

package com.lanmelor;

/**
 * Base of the message builders; each builder holds its own fields and makes its message with
 * buildPartial.
 */
public abstract class BaseBuilder<BuilderType extends BaseBuilder> {
}

package com.lanmelor;

/**
 * The context handed to an {@link OrientationHelper}; the helper does not keep it.
 */
public interface ViewContext {
}

package com.lanmelor;

/**
 * An element that a {@link DelegatingWrapper} stands in for and hands on to.
 */
public class BaseElement {
}

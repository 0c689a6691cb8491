package com.lanmelor;

/**
 * Abstract subclass of BaseHolder that adds no members of its own.
 */
public abstract class BaseHolder3 extends BaseHolder {}

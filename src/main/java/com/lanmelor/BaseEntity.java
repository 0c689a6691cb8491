package com.lanmelor;

/**
 * Base of the data entities read from JSON or files.
 */
public class BaseEntity {
}

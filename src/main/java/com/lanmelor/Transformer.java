/*
 * Single-method contract that maps one ContentRequest to another.
 */
package com.lanmelor;

public interface Transformer{

	ContentRequest transform(ContentRequest request);
}

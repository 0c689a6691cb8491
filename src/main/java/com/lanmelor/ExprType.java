package com.lanmelor;

/**
 * The kind of an expression node: an operator, a bracket or comma, a method call, or a value.
 */
public interface ExprType {
}

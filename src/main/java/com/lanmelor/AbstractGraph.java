package com.lanmelor;

/**
 * The base of the network classes: a NetworkGraph whose queries its subclasses answer.
 */
public abstract class AbstractGraph<N, E> implements NetworkGraph<N, E> {
}

/*
 * Empty serializable abstract base, generic over a Comparable type.
 */
package com.lanmelor;

import java.io.Serializable;

@GwtCompatible(emulated = true)
public abstract class ComparableBound<C extends Comparable> implements Serializable {
}

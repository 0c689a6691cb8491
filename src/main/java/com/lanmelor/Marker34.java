/*
 * Interface with no methods, used only as a type that classes implement.
 */
package com.lanmelor;

public interface Marker34 {
}
